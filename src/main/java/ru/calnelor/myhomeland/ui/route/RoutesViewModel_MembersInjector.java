/*
 * Injects a RoutesViewModel with its routes repository, Firebase repository and user manager.
 * Unlike the suggestion injectors, the providers come in the order routes, Firebase, user manager.
 * injectMembers reads them in that order, so the user manager is obtained last. Each value is
 * written straight into the target's field through one of three static setters.
 */
package ru.calnelor.myhomeland.ui.route;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository;
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository;

public final class RoutesViewModel_MembersInjector implements MembersInjector<RoutesViewModel> {
    private final Provider<FirebaseRepository> firebaseRepositoryProvider;
    private final Provider<RoutesRepository> routesRepositoryProvider;
    private final Provider<UserManager> userManagerProvider;

    public RoutesViewModel_MembersInjector(Provider<RoutesRepository> routesRepositoryProvider, Provider<FirebaseRepository> firebaseRepositoryProvider, Provider<UserManager> userManagerProvider) {
        this.routesRepositoryProvider = routesRepositoryProvider;
        this.firebaseRepositoryProvider = firebaseRepositoryProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<RoutesViewModel> create(Provider<RoutesRepository> routesRepositoryProvider, Provider<FirebaseRepository> firebaseRepositoryProvider, Provider<UserManager> userManagerProvider) {
        return new RoutesViewModel_MembersInjector(routesRepositoryProvider, firebaseRepositoryProvider, userManagerProvider);
    }

    /**
     * Each call asks every provider once. If the routes repository provider throws, no field on
     * the target changes; a failure in the user manager provider leaves the two repositories set.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(RoutesViewModel routesViewModel) {
        injectRoutesRepository(routesViewModel, this.routesRepositoryProvider.get());
        injectFirebaseRepository(routesViewModel, this.firebaseRepositoryProvider.get());
        injectUserManager(routesViewModel, this.userManagerProvider.get());
    }

    public static void injectRoutesRepository(RoutesViewModel instance, RoutesRepository routesRepository) {
        instance.routesRepository = routesRepository;
    }

    public static void injectFirebaseRepository(RoutesViewModel instance, FirebaseRepository firebaseRepository) {
        instance.firebaseRepository = firebaseRepository;
    }

    /**
     * A direct field write, so the target's userManager must be reachable from this package.
     */
    public static void injectUserManager(RoutesViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
