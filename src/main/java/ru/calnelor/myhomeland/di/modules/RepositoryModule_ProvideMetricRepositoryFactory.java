/*
 * Supplies a MetricRepository for injection. get() resolves a UserManager and a DatabaseReference
 * from their providers and passes them, with the stored RepositoryModule, to
 * provideMetricRepository. That method calls the module and throws if it returns null.
 */
package ru.calnelor.myhomeland.di.modules;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.MetricRepository;

public final class RepositoryModule_ProvideMetricRepositoryFactory implements Factory<MetricRepository> {
    private final RepositoryModule module;
    /**
     * The database reference comes from its provider on each call, so this factory holds no
     * DatabaseReference of its own.
     */
    private final Provider<UserManager> userManagerProvider;
    private final Provider<DatabaseReference> databaseProvider;

    public RepositoryModule_ProvideMetricRepositoryFactory(RepositoryModule module, Provider<UserManager> userManagerProvider, Provider<DatabaseReference> databaseProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public MetricRepository get() {
        return provideMetricRepository(module, userManagerProvider.get(), databaseProvider.get());
    }

    public static RepositoryModule_ProvideMetricRepositoryFactory create(RepositoryModule module, Provider<UserManager> userManagerProvider, Provider<DatabaseReference> databaseProvider) {
        return new RepositoryModule_ProvideMetricRepositoryFactory(module, userManagerProvider, databaseProvider);
    }

    public static MetricRepository provideMetricRepository(RepositoryModule instance, UserManager userManager, DatabaseReference database) {
        // If the module returns null, a NullPointerException with this message is thrown here.
        return Preconditions.checkNotNull(instance.provideMetricRepository(userManager, database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
