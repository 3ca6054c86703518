/*
 * Produces a UserRepository through RepositoryModule.provideUserRepository, given a UserManager
 * and a DatabaseReference. The module and providers are only stored at construction; each get()
 * resolves both providers and calls the module method anew. Reuse of a single repository across
 * get() calls, if any, comes from the providers or the module rather than from this class.
 */
package ru.calnelor.myhomeland.di.modules;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.UserRepository;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
    private final RepositoryModule module;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<DatabaseReference> databaseProvider;

    public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module, Provider<UserManager> userManagerProvider, Provider<DatabaseReference> databaseProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Takes the user manager first, then the database reference, and routes through the static
     * method so the module result is null-checked here as well.
     */
    @Override
    public UserRepository get() {
        return provideUserRepository(module, userManagerProvider.get(), databaseProvider.get());
    }

    public static RepositoryModule_ProvideUserRepositoryFactory create(RepositoryModule module, Provider<UserManager> userManagerProvider, Provider<DatabaseReference> databaseProvider) {
        return new RepositoryModule_ProvideUserRepositoryFactory(module, userManagerProvider, databaseProvider);
    }

    /**
     * Works on any module instance without building a factory; if the module returns null,
     * Preconditions.checkNotNull raises a NullPointerException with the message below.
     */
    public static UserRepository provideUserRepository(RepositoryModule instance, UserManager userManager, DatabaseReference database) {
        return Preconditions.checkNotNull(instance.provideUserRepository(userManager, database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
