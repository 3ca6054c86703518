/*
 * Supplies a PictureRepository for injection. Each get() fetches a UserManager and a
 * DatabaseReference from their providers and passes them, with the stored RepositoryModule, to
 * providePictureRepository. That method calls the module and rejects a null result.
 */
package ru.calnelor.myhomeland.di.modules;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.PictureRepository;

public final class RepositoryModule_ProvidePictureRepositoryFactory implements Factory<PictureRepository> {
    private final RepositoryModule module;
    /**
     * The user manager is resolved on every get(), so each repository receives whatever the
     * provider yields at that call.
     */
    private final Provider<UserManager> userManagerProvider;
    private final Provider<DatabaseReference> databaseProvider;

    public RepositoryModule_ProvidePictureRepositoryFactory(RepositoryModule module, Provider<UserManager> userManagerProvider, Provider<DatabaseReference> databaseProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public PictureRepository get() {
        return providePictureRepository(module, userManagerProvider.get(), databaseProvider.get());
    }

    public static RepositoryModule_ProvidePictureRepositoryFactory create(RepositoryModule module, Provider<UserManager> userManagerProvider, Provider<DatabaseReference> databaseProvider) {
        return new RepositoryModule_ProvidePictureRepositoryFactory(module, userManagerProvider, databaseProvider);
    }

    public static PictureRepository providePictureRepository(RepositoryModule instance, UserManager userManager, DatabaseReference database) {
        // A null repository from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providePictureRepository(userManager, database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
