/*
 * Supplies a MapViewModel with a Firebase database reference and the user manager. The two
 * providers are kept from construction, database first. injectMembers reads them in that order and
 * writes each result through its static setter into the view model's field of the same name.
 */
package ru.calnelor.myhomeland.ui.route.edit_route.map;

import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class MapViewModel_MembersInjector implements MembersInjector<MapViewModel> {
    private final Provider<DatabaseReference> databaseProvider;
    private final Provider<UserManager> userManagerProvider;

    public MapViewModel_MembersInjector(Provider<DatabaseReference> databaseProvider, Provider<UserManager> userManagerProvider) {
        this.databaseProvider = databaseProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<MapViewModel> create(Provider<DatabaseReference> databaseProvider, Provider<UserManager> userManagerProvider) {
        return new MapViewModel_MembersInjector(databaseProvider, userManagerProvider);
    }

    /**
     * If the user manager provider throws, the database field has already been replaced.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(MapViewModel mapViewModel) {
        injectDatabase(mapViewModel, this.databaseProvider.get());
        injectUserManager(mapViewModel, this.userManagerProvider.get());
    }

    /**
     * Either setter can be called on its own to place a known value without a provider.
     */
    public static void injectDatabase(MapViewModel instance, DatabaseReference database) {
        instance.database = database;
    }

    public static void injectUserManager(MapViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
