/*
 * Supplies FirebaseAuth for injection by calling firebaseAuth() on the stored AuthModule each time
 * get() runs.
 */
package ru.calnelor.myhomeland.di.modules;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_FirebaseAuthFactory implements Factory<FirebaseAuth> {
    private final AuthModule module;

    public AuthModule_FirebaseAuthFactory(AuthModule module) {
        this.module = module;
    }

    @Override
    public FirebaseAuth get() {
        return firebaseAuth(module);
    }

    public static AuthModule_FirebaseAuthFactory create(AuthModule module) {
        return new AuthModule_FirebaseAuthFactory(module);
    }

    public static FirebaseAuth firebaseAuth(AuthModule instance) {
        // A null from the module throws NullPointerException with this message instead of being
        // injected.
        return Preconditions.checkNotNull(instance.firebaseAuth(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
