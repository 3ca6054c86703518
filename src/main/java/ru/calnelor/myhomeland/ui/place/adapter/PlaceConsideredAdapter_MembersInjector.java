/*
 * Fills the userManager field of an existing PlaceConsideredAdapter from a stored Provider of
 * UserManager. create and the constructor only keep the provider, and nothing is fetched until
 * injectMembers runs.
 */
package ru.calnelor.myhomeland.ui.place.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class PlaceConsideredAdapter_MembersInjector implements MembersInjector<PlaceConsideredAdapter> {
    private final Provider<UserManager> userManagerProvider;

    public PlaceConsideredAdapter_MembersInjector(Provider<UserManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<PlaceConsideredAdapter> create(Provider<UserManager> userManagerProvider) {
        return new PlaceConsideredAdapter_MembersInjector(userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PlaceConsideredAdapter placeConsideredAdapter) {
        // The provider is asked at this moment, once per call, so injecting two adapters asks it
        // twice.
        injectUserManager(placeConsideredAdapter, this.userManagerProvider.get());
    }

    public static void injectUserManager(PlaceConsideredAdapter instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
