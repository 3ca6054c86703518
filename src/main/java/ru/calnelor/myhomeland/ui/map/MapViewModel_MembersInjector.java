/*
 * Fills four fields of a MapViewModel, namely userManager, metricRepository, userRepository and
 * firebaseRepository, each from its own provider. The providers are stored at construction and
 * resolved only inside injectMembers, once each per call, in the same order as the constructor
 * parameters. Each static inject method writes one field, so a caller can set any of them from a
 * value it already holds.
 */
package ru.calnelor.myhomeland.ui.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository;
import ru.calnelor.myhomeland.repository.interfaces.MetricRepository;
import ru.calnelor.myhomeland.repository.interfaces.UserRepository;

public final class MapViewModel_MembersInjector implements MembersInjector<MapViewModel> {
    /**
     * Fields are declared alphabetically, while the constructor and create take the providers in
     * another order.
     */
    private final Provider<FirebaseRepository> firebaseRepositoryProvider;
    private final Provider<MetricRepository> metricRepositoryProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Parameter order is user manager, metric repository, user repository, firebase repository;
     * because the last three are distinct types, passing them in the wrong order fails to compile
     * rather than being silently swapped.
     */
    public MapViewModel_MembersInjector(Provider<UserManager> userManagerProvider, Provider<MetricRepository> metricRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<FirebaseRepository> firebaseRepositoryProvider) {
        this.userManagerProvider = userManagerProvider;
        this.metricRepositoryProvider = metricRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    }

    public static MembersInjector<MapViewModel> create(Provider<UserManager> userManagerProvider, Provider<MetricRepository> metricRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<FirebaseRepository> firebaseRepositoryProvider) {
        return new MapViewModel_MembersInjector(userManagerProvider, metricRepositoryProvider, userRepositoryProvider, firebaseRepositoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(MapViewModel mapViewModel) {
        // Fields are set one at a time in this order; if a later provider throws, the fields set
        // before it keep their new values.
        injectUserManager(mapViewModel, this.userManagerProvider.get());
        injectMetricRepository(mapViewModel, this.metricRepositoryProvider.get());
        injectUserRepository(mapViewModel, this.userRepositoryProvider.get());
        injectFirebaseRepository(mapViewModel, this.firebaseRepositoryProvider.get());
    }

    /**
     * Plain field write, so the target field must be reachable from this package; the value is
     * stored as given.
     */
    public static void injectUserManager(MapViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectMetricRepository(MapViewModel instance, MetricRepository metricRepository) {
        instance.metricRepository = metricRepository;
    }

    public static void injectUserRepository(MapViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectFirebaseRepository(MapViewModel instance, FirebaseRepository firebaseRepository) {
        instance.firebaseRepository = firebaseRepository;
    }
}
