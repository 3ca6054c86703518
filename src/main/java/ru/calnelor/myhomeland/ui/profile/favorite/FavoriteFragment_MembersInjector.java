/*
 * Gives an existing FavoriteFragment its userManager field from a Provider kept by the constructor
 * or create. injectMembers fetches one value per call and passes it to the static
 * injectUserManager.
 */
package ru.calnelor.myhomeland.ui.profile.favorite;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class FavoriteFragment_MembersInjector implements MembersInjector<FavoriteFragment> {
    private final Provider<UserManager> userManagerProvider;

    public FavoriteFragment_MembersInjector(Provider<UserManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<FavoriteFragment> create(Provider<UserManager> userManagerProvider) {
        return new FavoriteFragment_MembersInjector(userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(FavoriteFragment favoriteFragment) {
        injectUserManager(favoriteFragment, this.userManagerProvider.get());
    }

    /**
     * This is a direct write with no null check; the field must stay visible from this package.
     */
    public static void injectUserManager(FavoriteFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
