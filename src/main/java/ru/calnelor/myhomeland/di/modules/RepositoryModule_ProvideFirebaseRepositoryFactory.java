/*
 * Produces a FirebaseRepository for injection. On each get() it takes a UserManager and a
 * DatabaseReference from its providers and passes them, with the stored RepositoryModule, to
 * provideFirebaseRepository. That method calls the module and null-checks the result.
 */
package ru.calnelor.myhomeland.di.modules;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository;

public final class RepositoryModule_ProvideFirebaseRepositoryFactory implements Factory<FirebaseRepository> {
    private final RepositoryModule module;
    /**
     * Both dependencies are held as providers and resolved per call, so no value is fixed at
     * construction time.
     */
    private final Provider<UserManager> userManagerProvider;
    private final Provider<DatabaseReference> databaseProvider;

    public RepositoryModule_ProvideFirebaseRepositoryFactory(RepositoryModule module, Provider<UserManager> userManagerProvider, Provider<DatabaseReference> databaseProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public FirebaseRepository get() {
        return provideFirebaseRepository(module, userManagerProvider.get(), databaseProvider.get());
    }

    public static RepositoryModule_ProvideFirebaseRepositoryFactory create(RepositoryModule module, Provider<UserManager> userManagerProvider, Provider<DatabaseReference> databaseProvider) {
        return new RepositoryModule_ProvideFirebaseRepositoryFactory(module, userManagerProvider, databaseProvider);
    }

    public static FirebaseRepository provideFirebaseRepository(RepositoryModule instance, UserManager userManager, DatabaseReference database) {
        // A null repository from the module throws NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNull(instance.provideFirebaseRepository(userManager, database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
