/*
 * Fills the userManager field of a StartingPointSearch from a UserManager provider. injectMembers
 * takes one value from the provider per call and hands it to the static setter, which assigns the
 * field directly.
 */
package ru.calnelor.myhomeland.ui.route.edit_route.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class StartingPointSearch_MembersInjector implements MembersInjector<StartingPointSearch> {
    private final Provider<UserManager> userManagerProvider;

    public StartingPointSearch_MembersInjector(Provider<UserManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<StartingPointSearch> create(Provider<UserManager> userManagerProvider) {
        return new StartingPointSearch_MembersInjector(userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(StartingPointSearch startingPointSearch) {
        injectUserManager(startingPointSearch, this.userManagerProvider.get());
    }

    /**
     * The target is a lateinit property, so reading it before this runs throws.
     */
    public static void injectUserManager(StartingPointSearch instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
