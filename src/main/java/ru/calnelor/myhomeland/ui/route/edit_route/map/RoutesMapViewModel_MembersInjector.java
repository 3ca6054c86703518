/*
 * Fills the two injectable fields of a RoutesMapViewModel, its FirebaseRepository and its
 * UserManager, from the providers handed to the constructor or to create. injectMembers asks each
 * provider for a value and passes it to the matching static setter. Each setter assigns the field
 * directly, so those fields must be reachable from this package and not private.
 */
package ru.calnelor.myhomeland.ui.route.edit_route.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository;

public final class RoutesMapViewModel_MembersInjector implements MembersInjector<RoutesMapViewModel> {
    private final Provider<FirebaseRepository> firebaseRepositoryProvider;
    private final Provider<UserManager> userManagerProvider;

    public RoutesMapViewModel_MembersInjector(Provider<FirebaseRepository> firebaseRepositoryProvider, Provider<UserManager> userManagerProvider) {
        this.firebaseRepositoryProvider = firebaseRepositoryProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<RoutesMapViewModel> create(Provider<FirebaseRepository> firebaseRepositoryProvider, Provider<UserManager> userManagerProvider) {
        return new RoutesMapViewModel_MembersInjector(firebaseRepositoryProvider, userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(RoutesMapViewModel routesMapViewModel) {
        // The providers are asked again on every call, and the repository is set before the user
        // manager.
        injectFirebaseRepository(routesMapViewModel, this.firebaseRepositoryProvider.get());
        injectUserManager(routesMapViewModel, this.userManagerProvider.get());
    }

    public static void injectFirebaseRepository(RoutesMapViewModel instance, FirebaseRepository firebaseRepository) {
        instance.firebaseRepository = firebaseRepository;
    }

    public static void injectUserManager(RoutesMapViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
