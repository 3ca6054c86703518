/*
 * Supplies a StorageReference for injection. Each get() calls provideFirebaseStorage() on the
 * stored DatabaseModule through the static helper, which also null-checks the result.
 */
package ru.calnelor.myhomeland.di.modules;

import com.google.firebase.storage.StorageReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideFirebaseStorageFactory implements Factory<StorageReference> {
    private final DatabaseModule module;

    public DatabaseModule_ProvideFirebaseStorageFactory(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public StorageReference get() {
        return provideFirebaseStorage(module);
    }

    public static DatabaseModule_ProvideFirebaseStorageFactory create(DatabaseModule module) {
        return new DatabaseModule_ProvideFirebaseStorageFactory(module);
    }

    public static StorageReference provideFirebaseStorage(DatabaseModule instance) {
        // If the module returns null, this throws NullPointerException with the message shown.
        return Preconditions.checkNotNull(instance.provideFirebaseStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
