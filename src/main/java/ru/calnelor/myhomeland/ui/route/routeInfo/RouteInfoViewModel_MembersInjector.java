/*
 * Fills the four injectable fields of a RouteInfoViewModel: a FirebaseRepository, a
 * RoutesRepository, a MatrixRepositoryImpl and a UserManager. The constructor and create take the
 * providers in that order, which is not the order in which the fields are declared. injectMembers
 * fetches one value from each provider per call and passes it to the matching static setter. Each
 * setter writes the view model's field directly.
 */
package ru.calnelor.myhomeland.ui.route.routeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.MatrixRepositoryImpl;
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository;
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository;

public final class RouteInfoViewModel_MembersInjector implements MembersInjector<RouteInfoViewModel> {
    private final Provider<FirebaseRepository> firebaseRepositoryProvider;
    /**
     * This provider is typed by the concrete MatrixRepositoryImpl class, so the field it fills
     * must accept that class.
     */
    private final Provider<MatrixRepositoryImpl> matrixRepositoryProvider;
    private final Provider<RoutesRepository> routesRepositoryProvider;
    private final Provider<UserManager> userManagerProvider;

    /**
     * The order is firebase, routes, matrix and then user manager, and create forwards its
     * arguments in the same order.
     */
    public RouteInfoViewModel_MembersInjector(Provider<FirebaseRepository> firebaseRepositoryProvider, Provider<RoutesRepository> routesRepositoryProvider, Provider<MatrixRepositoryImpl> matrixRepositoryProvider, Provider<UserManager> userManagerProvider) {
        this.firebaseRepositoryProvider = firebaseRepositoryProvider;
        this.routesRepositoryProvider = routesRepositoryProvider;
        this.matrixRepositoryProvider = matrixRepositoryProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<RouteInfoViewModel> create(Provider<FirebaseRepository> firebaseRepositoryProvider, Provider<RoutesRepository> routesRepositoryProvider, Provider<MatrixRepositoryImpl> matrixRepositoryProvider, Provider<UserManager> userManagerProvider) {
        return new RouteInfoViewModel_MembersInjector(firebaseRepositoryProvider, routesRepositoryProvider, matrixRepositoryProvider, userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(RouteInfoViewModel routeInfoViewModel) {
        // The fields are set in constructor order, and each provider is queried during this call.
        injectFirebaseRepository(routeInfoViewModel, this.firebaseRepositoryProvider.get());
        injectRoutesRepository(routeInfoViewModel, this.routesRepositoryProvider.get());
        injectMatrixRepository(routeInfoViewModel, this.matrixRepositoryProvider.get());
        injectUserManager(routeInfoViewModel, this.userManagerProvider.get());
    }

    public static void injectFirebaseRepository(RouteInfoViewModel instance, FirebaseRepository firebaseRepository) {
        instance.firebaseRepository = firebaseRepository;
    }

    public static void injectRoutesRepository(RouteInfoViewModel instance, RoutesRepository routesRepository) {
        instance.routesRepository = routesRepository;
    }

    public static void injectMatrixRepository(RouteInfoViewModel instance, MatrixRepositoryImpl matrixRepository) {
        instance.matrixRepository = matrixRepository;
    }

    public static void injectUserManager(RouteInfoViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
