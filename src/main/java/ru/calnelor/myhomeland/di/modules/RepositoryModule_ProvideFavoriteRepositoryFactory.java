/*
 * Builds a FavoriteRepository for injection by pairing the stored RepositoryModule with a
 * UserManager and a DatabaseReference taken from their providers. get() fetches both on each call
 * and passes them to provideFavoriteRepository, which calls the module and rejects a null result.
 * create only wraps the constructor.
 */
package ru.calnelor.myhomeland.di.modules;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.FavoriteRepository;

public final class RepositoryModule_ProvideFavoriteRepositoryFactory implements Factory<FavoriteRepository> {
    private final RepositoryModule module;
    /**
     * Providers are held rather than values, so the UserManager and DatabaseReference are resolved
     * on each get(), not at construction.
     */
    private final Provider<UserManager> userManagerProvider;
    private final Provider<DatabaseReference> databaseProvider;

    public RepositoryModule_ProvideFavoriteRepositoryFactory(RepositoryModule module, Provider<UserManager> userManagerProvider, Provider<DatabaseReference> databaseProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public FavoriteRepository get() {
        // The user manager is fetched before the database reference, matching the module method's
        // parameter order.
        return provideFavoriteRepository(module, userManagerProvider.get(), databaseProvider.get());
    }

    public static RepositoryModule_ProvideFavoriteRepositoryFactory create(RepositoryModule module, Provider<UserManager> userManagerProvider, Provider<DatabaseReference> databaseProvider) {
        return new RepositoryModule_ProvideFavoriteRepositoryFactory(module, userManagerProvider, databaseProvider);
    }

    public static FavoriteRepository provideFavoriteRepository(RepositoryModule instance, UserManager userManager, DatabaseReference database) {
        // This throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(instance.provideFavoriteRepository(userManager, database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
