/*
 * Gives an EditRouteFragment its user manager and a Firebase Realtime Database reference. The
 * constructor and create keep the two providers, user manager first. injectMembers reads them in
 * that order, once each per call, and writes each value into the fragment's field through a static
 * setter.
 */
package ru.calnelor.myhomeland.ui.route.edit_route;

import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class EditRouteFragment_MembersInjector implements MembersInjector<EditRouteFragment> {
    private final Provider<DatabaseReference> databaseProvider;
    private final Provider<UserManager> userManagerProvider;

    public EditRouteFragment_MembersInjector(Provider<UserManager> userManagerProvider, Provider<DatabaseReference> databaseProvider) {
        this.userManagerProvider = userManagerProvider;
        this.databaseProvider = databaseProvider;
    }

    public static MembersInjector<EditRouteFragment> create(Provider<UserManager> userManagerProvider, Provider<DatabaseReference> databaseProvider) {
        return new EditRouteFragment_MembersInjector(userManagerProvider, databaseProvider);
    }

    /**
     * If the database provider throws, the user manager has already been written to the fragment.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(EditRouteFragment editRouteFragment) {
        injectUserManager(editRouteFragment, this.userManagerProvider.get());
        injectDatabase(editRouteFragment, this.databaseProvider.get());
    }

    public static void injectUserManager(EditRouteFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    /**
     * Stores the DatabaseReference as given; whoever supplies the provider decides which database
     * location it points at.
     */
    public static void injectDatabase(EditRouteFragment instance, DatabaseReference database) {
        instance.database = database;
    }
}
