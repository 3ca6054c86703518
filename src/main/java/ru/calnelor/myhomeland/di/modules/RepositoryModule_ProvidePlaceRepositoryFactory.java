/*
 * Produces a PlaceRepository by passing a UserManager and a DatabaseReference to
 * RepositoryModule.providePlaceRepository. The constructor and create only store the module and
 * the two providers, and nothing is resolved until get() runs. Each get() asks both providers for
 * a value and calls the module method again, so whether repeated calls return the same repository
 * depends on the providers and the module.
 */
package ru.calnelor.myhomeland.di.modules;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository;

public final class RepositoryModule_ProvidePlaceRepositoryFactory implements Factory<PlaceRepository> {
    private final RepositoryModule module;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<DatabaseReference> databaseProvider;

    public RepositoryModule_ProvidePlaceRepositoryFactory(RepositoryModule module, Provider<UserManager> userManagerProvider, Provider<DatabaseReference> databaseProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Resolves the user manager first and the database reference second, then goes through the
     * static method so the null check applies on this path too.
     */
    @Override
    public PlaceRepository get() {
        return providePlaceRepository(module, userManagerProvider.get(), databaseProvider.get());
    }

    public static RepositoryModule_ProvidePlaceRepositoryFactory create(RepositoryModule module, Provider<UserManager> userManagerProvider, Provider<DatabaseReference> databaseProvider) {
        return new RepositoryModule_ProvidePlaceRepositoryFactory(module, userManagerProvider, databaseProvider);
    }

    /**
     * Callable without a factory instance; if the module returns null, Preconditions.checkNotNull
     * throws a NullPointerException carrying the message below instead of passing null on.
     */
    public static PlaceRepository providePlaceRepository(RepositoryModule instance, UserManager userManager, DatabaseReference database) {
        return Preconditions.checkNotNull(instance.providePlaceRepository(userManager, database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
