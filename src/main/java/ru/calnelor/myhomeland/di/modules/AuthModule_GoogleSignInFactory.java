/*
 * Supplies a GoogleSignInClient for injection. get() fetches a Context from its provider and hands
 * it, with the stored module, to googleSignIn. That method calls AuthModule.googleSignIn and
 * rejects a null result.
 */
package ru.calnelor.myhomeland.di.modules;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_GoogleSignInFactory implements Factory<GoogleSignInClient> {
    private final AuthModule module;
    private final Provider<Context> contextProvider;

    public AuthModule_GoogleSignInFactory(AuthModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public GoogleSignInClient get() {
        // The Context is fetched on every call, so each client is built from whatever context the
        // provider returns at that moment.
        return googleSignIn(module, contextProvider.get());
    }

    public static AuthModule_GoogleSignInFactory create(AuthModule module, Provider<Context> contextProvider) {
        return new AuthModule_GoogleSignInFactory(module, contextProvider);
    }

    public static GoogleSignInClient googleSignIn(AuthModule instance, Context context) {
        // A null client from the module throws NullPointerException here.
        return Preconditions.checkNotNull(instance.googleSignIn(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
