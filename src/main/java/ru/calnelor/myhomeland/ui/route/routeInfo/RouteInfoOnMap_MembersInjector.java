/*
 * Fills the userManager field of a RouteInfoOnMap from a UserManager provider. injectMembers
 * fetches one value from the provider and hands it to the static setter, which assigns the field
 * directly.
 */
package ru.calnelor.myhomeland.ui.route.routeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class RouteInfoOnMap_MembersInjector implements MembersInjector<RouteInfoOnMap> {
    private final Provider<UserManager> userManagerProvider;

    public RouteInfoOnMap_MembersInjector(Provider<UserManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<RouteInfoOnMap> create(Provider<UserManager> userManagerProvider) {
        return new RouteInfoOnMap_MembersInjector(userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(RouteInfoOnMap routeInfoOnMap) {
        // A new provider lookup happens on each call.
        injectUserManager(routeInfoOnMap, this.userManagerProvider.get());
    }

    public static void injectUserManager(RouteInfoOnMap instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
