/*
 * Fills the userManager field of a PlaceAdapter that already exists, using a Provider of
 * UserManager. The constructor or create keeps the provider. Each injectMembers call asks it for a
 * value once and passes that value to the static injectUserManager, which can also be called
 * directly with a value in hand.
 */
package ru.calnelor.myhomeland.ui.place.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class PlaceAdapter_MembersInjector implements MembersInjector<PlaceAdapter> {
    private final Provider<UserManager> userManagerProvider;

    public PlaceAdapter_MembersInjector(Provider<UserManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<PlaceAdapter> create(Provider<UserManager> userManagerProvider) {
        return new PlaceAdapter_MembersInjector(userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PlaceAdapter placeAdapter) {
        injectUserManager(placeAdapter, this.userManagerProvider.get());
    }

    public static void injectUserManager(PlaceAdapter instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
