/*
 * Sets the userManager field of a MapFragment, asking the stored provider for a value each time
 * injectMembers runs.
 */
package ru.calnelor.myhomeland.ui.route.edit_route.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
    private final Provider<UserManager> userManagerProvider;

    public MapFragment_MembersInjector(Provider<UserManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<MapFragment> create(Provider<UserManager> userManagerProvider) {
        return new MapFragment_MembersInjector(userManagerProvider);
    }

    /**
     * Nothing else on the fragment is touched, and repeated injection replaces the user manager
     * with the provider's latest result.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(MapFragment mapFragment) {
        injectUserManager(mapFragment, this.userManagerProvider.get());
    }

    /**
     * A direct assignment with no checks.
     */
    public static void injectUserManager(MapFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
