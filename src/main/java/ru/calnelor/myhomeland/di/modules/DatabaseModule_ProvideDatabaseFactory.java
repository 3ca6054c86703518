/*
 * Supplies the DatabaseReference from DatabaseModule.provideDatabase() to injection sites. get()
 * calls the static helper, which checks that the result is not null.
 */
package ru.calnelor.myhomeland.di.modules;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<DatabaseReference> {
    private final DatabaseModule module;

    public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public DatabaseReference get() {
        return provideDatabase(module);
    }

    public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module) {
        return new DatabaseModule_ProvideDatabaseFactory(module);
    }

    public static DatabaseReference provideDatabase(DatabaseModule instance) {
        // A null reference from the module fails here with NullPointerException, rather than
        // reaching the repository factories that take it.
        return Preconditions.checkNotNull(instance.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
