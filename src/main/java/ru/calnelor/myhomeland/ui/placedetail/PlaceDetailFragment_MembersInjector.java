/*
 * Gives an existing PlaceDetailFragment its userManager field from a Provider of UserManager kept
 * by create or the constructor. injectMembers fetches one value and hands it to the static
 * injectUserManager, which assigns it directly.
 */
package ru.calnelor.myhomeland.ui.placedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class PlaceDetailFragment_MembersInjector implements MembersInjector<PlaceDetailFragment> {
    private final Provider<UserManager> userManagerProvider;

    public PlaceDetailFragment_MembersInjector(Provider<UserManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<PlaceDetailFragment> create(Provider<UserManager> userManagerProvider) {
        return new PlaceDetailFragment_MembersInjector(userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PlaceDetailFragment placeDetailFragment) {
        injectUserManager(placeDetailFragment, this.userManagerProvider.get());
    }

    public static void injectUserManager(PlaceDetailFragment instance, UserManager userManager) {
        // A second injection overwrites whatever the fragment already held.
        instance.userManager = userManager;
    }
}
