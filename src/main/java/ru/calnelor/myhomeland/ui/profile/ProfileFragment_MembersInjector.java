/*
 * Gives an existing ProfileFragment three fields: a UserManager, a GoogleSignInClient in
 * mGoogleSignInClient and a FirebaseAuth in mAuth. The constructor or create keeps one provider
 * for each. injectMembers asks each once and writes through static setters whose names follow the
 * field names, including the leading m.
 */
package ru.calnelor.myhomeland.ui.profile;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
    private final Provider<FirebaseAuth> mAuthProvider;
    private final Provider<GoogleSignInClient> mGoogleSignInClientProvider;
    private final Provider<UserManager> userManagerProvider;

    /**
     * Argument order is user manager, sign-in client, auth. The fields are declared in a different
     * order, and create forwards them in this one.
     */
    public ProfileFragment_MembersInjector(Provider<UserManager> userManagerProvider, Provider<GoogleSignInClient> mGoogleSignInClientProvider, Provider<FirebaseAuth> mAuthProvider) {
        this.userManagerProvider = userManagerProvider;
        this.mGoogleSignInClientProvider = mGoogleSignInClientProvider;
        this.mAuthProvider = mAuthProvider;
    }

    public static MembersInjector<ProfileFragment> create(Provider<UserManager> userManagerProvider, Provider<GoogleSignInClient> mGoogleSignInClientProvider, Provider<FirebaseAuth> mAuthProvider) {
        return new ProfileFragment_MembersInjector(userManagerProvider, mGoogleSignInClientProvider, mAuthProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ProfileFragment profileFragment) {
        // Each provider is queried just before its own field is set, so a failure partway through
        // leaves the later fields unset.
        injectUserManager(profileFragment, this.userManagerProvider.get());
        injectMGoogleSignInClient(profileFragment, this.mGoogleSignInClientProvider.get());
        injectMAuth(profileFragment, this.mAuthProvider.get());
    }

    public static void injectUserManager(ProfileFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectMGoogleSignInClient(ProfileFragment instance, GoogleSignInClient mGoogleSignInClient) {
        instance.mGoogleSignInClient = mGoogleSignInClient;
    }

    public static void injectMAuth(ProfileFragment instance, FirebaseAuth mAuth) {
        instance.mAuth = mAuth;
    }
}
