/*
 * Sets the database reference and user manager of a MapForRoutes from two stored providers. The
 * database provider comes first in the constructor, in create and in injectMembers. The reference
 * is therefore obtained and written before the user manager.
 */
package ru.calnelor.myhomeland.ui.route.edit_route;

import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class MapForRoutes_MembersInjector implements MembersInjector<MapForRoutes> {
    private final Provider<DatabaseReference> databaseProvider;
    private final Provider<UserManager> userManagerProvider;

    public MapForRoutes_MembersInjector(Provider<DatabaseReference> databaseProvider, Provider<UserManager> userManagerProvider) {
        this.databaseProvider = databaseProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<MapForRoutes> create(Provider<DatabaseReference> databaseProvider, Provider<UserManager> userManagerProvider) {
        return new MapForRoutes_MembersInjector(databaseProvider, userManagerProvider);
    }

    /**
     * Each call reads both providers again and overwrites both fields, so injecting the same
     * object twice replaces the first values.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(MapForRoutes mapForRoutes) {
        injectDatabase(mapForRoutes, this.databaseProvider.get());
        injectUserManager(mapForRoutes, this.userManagerProvider.get());
    }

    public static void injectDatabase(MapForRoutes instance, DatabaseReference database) {
        instance.database = database;
    }

    /**
     * A plain field write with no null check.
     */
    public static void injectUserManager(MapForRoutes instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
