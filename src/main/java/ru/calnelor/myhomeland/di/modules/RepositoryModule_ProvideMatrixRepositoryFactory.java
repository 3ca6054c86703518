/*
 * Produces the concrete MatrixRepositoryImpl, not an interface type, from the stored
 * RepositoryModule. get() pulls a UserManager and a DatabaseReference from their providers on
 * every call and passes them to provideMatrixRepository. That method delegates to the module and
 * rejects null.
 */
package ru.calnelor.myhomeland.di.modules;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.MatrixRepositoryImpl;

/**
 * The bound type is the class MatrixRepositoryImpl, so only injection points asking for that class
 * are served by this factory.
 */
public final class RepositoryModule_ProvideMatrixRepositoryFactory implements Factory<MatrixRepositoryImpl> {
    private final RepositoryModule module;
    /**
     * Both providers are queried on each get(), so nothing is cached here.
     */
    private final Provider<UserManager> userManagerProvider;
    private final Provider<DatabaseReference> databaseProvider;

    public RepositoryModule_ProvideMatrixRepositoryFactory(RepositoryModule module, Provider<UserManager> userManagerProvider, Provider<DatabaseReference> databaseProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public MatrixRepositoryImpl get() {
        return provideMatrixRepository(module, userManagerProvider.get(), databaseProvider.get());
    }

    public static RepositoryModule_ProvideMatrixRepositoryFactory create(RepositoryModule module, Provider<UserManager> userManagerProvider, Provider<DatabaseReference> databaseProvider) {
        return new RepositoryModule_ProvideMatrixRepositoryFactory(module, userManagerProvider, databaseProvider);
    }

    public static MatrixRepositoryImpl provideMatrixRepository(RepositoryModule instance, UserManager userManager, DatabaseReference database) {
        // A null result from the module throws NullPointerException with the message shown.
        return Preconditions.checkNotNull(instance.provideMatrixRepository(userManager, database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
