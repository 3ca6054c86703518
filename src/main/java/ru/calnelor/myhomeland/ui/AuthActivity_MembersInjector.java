/*
 * Fills three fields of an AuthActivity: a Google sign-in client, a FirebaseAuth instance and a
 * UserManager. Each comes from its own Dagger Provider, fixed at construction. Each injectMembers
 * call asks every provider for one value and hands it to a static setter, which can also be called
 * alone to set a single field. The target fields must be visible to this package, because the
 * setters assign them directly.
 */
package ru.calnelor.myhomeland.ui;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
    private final Provider<FirebaseAuth> mAuthProvider;
    private final Provider<GoogleSignInClient> mGoogleSignInClientProvider;
    private final Provider<UserManager> userManagerProvider;

    /**
     * Parameters come in a different order from the field declarations, and create must pass the
     * providers in this same order, sign-in client first.
     */
    public AuthActivity_MembersInjector(Provider<GoogleSignInClient> mGoogleSignInClientProvider, Provider<FirebaseAuth> mAuthProvider, Provider<UserManager> userManagerProvider) {
        this.mGoogleSignInClientProvider = mGoogleSignInClientProvider;
        this.mAuthProvider = mAuthProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<AuthActivity> create(Provider<GoogleSignInClient> mGoogleSignInClientProvider, Provider<FirebaseAuth> mAuthProvider, Provider<UserManager> userManagerProvider) {
        return new AuthActivity_MembersInjector(mGoogleSignInClientProvider, mAuthProvider, userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(AuthActivity authActivity) {
        // Each get() runs before its setter, so with a null activity the first provider is still
        // queried and then the assignment throws NullPointerException.
        injectMGoogleSignInClient(authActivity, this.mGoogleSignInClientProvider.get());
        injectMAuth(authActivity, this.mAuthProvider.get());
        injectUserManager(authActivity, this.userManagerProvider.get());
    }

    public static void injectMGoogleSignInClient(AuthActivity instance, GoogleSignInClient mGoogleSignInClient) {
        instance.mGoogleSignInClient = mGoogleSignInClient;
    }

    public static void injectMAuth(AuthActivity instance, FirebaseAuth mAuth) {
        instance.mAuth = mAuth;
    }

    public static void injectUserManager(AuthActivity instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
