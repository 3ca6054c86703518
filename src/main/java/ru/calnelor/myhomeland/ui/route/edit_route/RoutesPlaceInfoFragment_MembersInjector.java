/*
 * Sets the userManager field of a RoutesPlaceInfoFragment from a single stored provider; create is
 * a static shortcut for the constructor.
 */
package ru.calnelor.myhomeland.ui.route.edit_route;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class RoutesPlaceInfoFragment_MembersInjector implements MembersInjector<RoutesPlaceInfoFragment> {
    private final Provider<UserManager> userManagerProvider;

    public RoutesPlaceInfoFragment_MembersInjector(Provider<UserManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<RoutesPlaceInfoFragment> create(Provider<UserManager> userManagerProvider) {
        return new RoutesPlaceInfoFragment_MembersInjector(userManagerProvider);
    }

    /**
     * Makes one get call per injection, and overwrites the fragment's field each time this runs.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(RoutesPlaceInfoFragment routesPlaceInfoFragment) {
        injectUserManager(routesPlaceInfoFragment, this.userManagerProvider.get());
    }

    /**
     * Writes the field directly, so a null fragment throws NullPointerException.
     */
    public static void injectUserManager(RoutesPlaceInfoFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
