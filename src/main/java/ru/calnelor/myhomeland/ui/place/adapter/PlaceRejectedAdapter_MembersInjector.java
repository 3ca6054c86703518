/*
 * Gives an existing PlaceRejectedAdapter its userManager field. The provider kept by create or the
 * constructor is queried in injectMembers, and the value goes through the static
 * injectUserManager.
 */
package ru.calnelor.myhomeland.ui.place.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class PlaceRejectedAdapter_MembersInjector implements MembersInjector<PlaceRejectedAdapter> {
    private final Provider<UserManager> userManagerProvider;

    public PlaceRejectedAdapter_MembersInjector(Provider<UserManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<PlaceRejectedAdapter> create(Provider<UserManager> userManagerProvider) {
        return new PlaceRejectedAdapter_MembersInjector(userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PlaceRejectedAdapter placeRejectedAdapter) {
        injectUserManager(placeRejectedAdapter, this.userManagerProvider.get());
    }

    /**
     * Writes the field directly, so userManager on the adapter must stay reachable from this
     * package; a null argument is stored as it is.
     */
    public static void injectUserManager(PlaceRejectedAdapter instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
