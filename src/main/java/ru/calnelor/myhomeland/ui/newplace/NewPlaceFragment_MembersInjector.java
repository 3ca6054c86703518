/*
 * Fills the database, sRef and userManager fields of a NewPlaceFragment, the first two being a
 * DatabaseReference and a StorageReference. Construction only stores the three providers;
 * injectMembers asks each once per call and writes the values through one static method per field,
 * which callers may also call directly with values they hold.
 */
package ru.calnelor.myhomeland.ui.newplace;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.StorageReference;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class NewPlaceFragment_MembersInjector implements MembersInjector<NewPlaceFragment> {
    private final Provider<DatabaseReference> databaseProvider;
    private final Provider<StorageReference> sRefProvider;
    private final Provider<UserManager> userManagerProvider;

    /**
     * Provider order is database, storage reference, user manager, matching the field order and
     * the order of injection below.
     */
    public NewPlaceFragment_MembersInjector(Provider<DatabaseReference> databaseProvider, Provider<StorageReference> sRefProvider, Provider<UserManager> userManagerProvider) {
        this.databaseProvider = databaseProvider;
        this.sRefProvider = sRefProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<NewPlaceFragment> create(Provider<DatabaseReference> databaseProvider, Provider<StorageReference> sRefProvider, Provider<UserManager> userManagerProvider) {
        return new NewPlaceFragment_MembersInjector(databaseProvider, sRefProvider, userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(NewPlaceFragment newPlaceFragment) {
        // Fields are assigned in sequence; if a provider throws, the fields set earlier stay
        // assigned and the rest keep their previous values.
        injectDatabase(newPlaceFragment, this.databaseProvider.get());
        injectSRef(newPlaceFragment, this.sRefProvider.get());
        injectUserManager(newPlaceFragment, this.userManagerProvider.get());
    }

    public static void injectDatabase(NewPlaceFragment instance, DatabaseReference database) {
        instance.database = database;
    }

    /**
     * Assigns the storage reference field directly, so it must be visible from this package.
     */
    public static void injectSRef(NewPlaceFragment instance, StorageReference sRef) {
        instance.sRef = sRef;
    }

    public static void injectUserManager(NewPlaceFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
