/*
 * Gives a LogoActivity its FirebaseAuth and UserManager. It holds one Dagger Provider for each,
 * and injectMembers reads both and assigns the activity's fields through two static setters, which
 * can also be used on their own.
 */
package ru.calnelor.myhomeland.ui;

import com.google.firebase.auth.FirebaseAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class LogoActivity_MembersInjector implements MembersInjector<LogoActivity> {
    private final Provider<FirebaseAuth> mAuthProvider;
    private final Provider<UserManager> userManagerProvider;

    public LogoActivity_MembersInjector(Provider<FirebaseAuth> mAuthProvider, Provider<UserManager> userManagerProvider) {
        this.mAuthProvider = mAuthProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<LogoActivity> create(Provider<FirebaseAuth> mAuthProvider, Provider<UserManager> userManagerProvider) {
        return new LogoActivity_MembersInjector(mAuthProvider, userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(LogoActivity logoActivity) {
        // FirebaseAuth is set before UserManager; the two steps are independent, so if the second
        // provider fails, the first field is already assigned.
        injectMAuth(logoActivity, this.mAuthProvider.get());
        injectUserManager(logoActivity, this.userManagerProvider.get());
    }

    public static void injectMAuth(LogoActivity instance, FirebaseAuth mAuth) {
        instance.mAuth = mAuth;
    }

    public static void injectUserManager(LogoActivity instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
