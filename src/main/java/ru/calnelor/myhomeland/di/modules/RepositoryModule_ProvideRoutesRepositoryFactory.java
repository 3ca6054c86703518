/*
 * Produces a RoutesRepository from RepositoryModule.provideRoutesRepository, fed by a UserManager
 * provider and a DatabaseReference provider. Building the factory through create or the
 * constructor resolves nothing; the providers are asked for values on each get(), which then calls
 * the module method again. Whether the same repository comes back across calls is decided by the
 * providers and the module.
 */
package ru.calnelor.myhomeland.di.modules;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository;

public final class RepositoryModule_ProvideRoutesRepositoryFactory implements Factory<RoutesRepository> {
    private final RepositoryModule module;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<DatabaseReference> databaseProvider;

    public RepositoryModule_ProvideRoutesRepositoryFactory(RepositoryModule module, Provider<UserManager> userManagerProvider, Provider<DatabaseReference> databaseProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Asks for the user manager before the database reference and delegates to the static method,
     * so get() and direct static callers share one null check.
     */
    @Override
    public RoutesRepository get() {
        return provideRoutesRepository(module, userManagerProvider.get(), databaseProvider.get());
    }

    public static RepositoryModule_ProvideRoutesRepositoryFactory create(RepositoryModule module, Provider<UserManager> userManagerProvider, Provider<DatabaseReference> databaseProvider) {
        return new RepositoryModule_ProvideRoutesRepositoryFactory(module, userManagerProvider, databaseProvider);
    }

    /**
     * Lets callers that already hold a module and both dependencies skip the factory; a null
     * result from the module makes Preconditions.checkNotNull throw a NullPointerException with
     * the message below.
     */
    public static RoutesRepository provideRoutesRepository(RepositoryModule instance, UserManager userManager, DatabaseReference database) {
        return Preconditions.checkNotNull(instance.provideRoutesRepository(userManager, database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
