/*
 * Sets the userManager field of an AuthViewModel from a single Dagger Provider, asking it for a
 * value on every injectMembers call; the static setter can also assign that field on its own.
 */
package ru.calnelor.myhomeland.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class AuthViewModel_MembersInjector implements MembersInjector<AuthViewModel> {
    private final Provider<UserManager> userManagerProvider;

    public AuthViewModel_MembersInjector(Provider<UserManager> userManager) {
        this.userManagerProvider = userManager;
    }

    public static MembersInjector<AuthViewModel> create(Provider<UserManager> userManager) {
        return new AuthViewModel_MembersInjector(userManager);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(AuthViewModel authViewModel) {
        // A fresh get() happens on each call, so injecting the same view model twice reassigns the
        // field.
        injectUserManager(authViewModel, this.userManagerProvider.get());
    }

    public static void injectUserManager(AuthViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
