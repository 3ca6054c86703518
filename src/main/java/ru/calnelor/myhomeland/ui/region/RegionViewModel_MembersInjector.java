/*
 * Injects five dependencies into a RegionViewModel: the user manager and the favorite, metric,
 * Firebase and routes repositories. The injector holds only providers, which the constructor or
 * create take in that order. injectMembers asks each provider once, in the same order, and hands
 * each value to a static setter that assigns the target's field of the same name. Nothing is
 * cached here, so every injected view model gets whatever its providers return at that moment.
 */
package ru.calnelor.myhomeland.ui.region;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.FavoriteRepository;
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository;
import ru.calnelor.myhomeland.repository.interfaces.MetricRepository;
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository;

public final class RegionViewModel_MembersInjector implements MembersInjector<RegionViewModel> {
    private final Provider<FavoriteRepository> favoriteRepositoryProvider;
    private final Provider<FirebaseRepository> firebaseRepositoryProvider;
    private final Provider<MetricRepository> metricRepositoryProvider;
    private final Provider<RoutesRepository> routesRepositoryProvider;
    private final Provider<UserManager> userManagerProvider;

    /**
     * The provider arguments are positional, and all five must be non-null for injectMembers to
     * finish. A null provider throws NullPointerException at its get call, after the earlier
     * fields have been written.
     */
    public RegionViewModel_MembersInjector(Provider<UserManager> userManagerProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<MetricRepository> metricRepositoryProvider, Provider<FirebaseRepository> firebaseRepositoryProvider, Provider<RoutesRepository> routesRepositoryProvider) {
        this.userManagerProvider = userManagerProvider;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
        this.metricRepositoryProvider = metricRepositoryProvider;
        this.firebaseRepositoryProvider = firebaseRepositoryProvider;
        this.routesRepositoryProvider = routesRepositoryProvider;
    }

    public static MembersInjector<RegionViewModel> create(Provider<UserManager> userManagerProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<MetricRepository> metricRepositoryProvider, Provider<FirebaseRepository> firebaseRepositoryProvider, Provider<RoutesRepository> routesRepositoryProvider) {
        return new RegionViewModel_MembersInjector(userManagerProvider, favoriteRepositoryProvider, metricRepositoryProvider, firebaseRepositoryProvider, routesRepositoryProvider);
    }

    /**
     * For example, injecting the same view model twice calls each of the five providers twice and
     * replaces all five fields with the second results.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(RegionViewModel regionViewModel) {
        injectUserManager(regionViewModel, this.userManagerProvider.get());
        injectFavoriteRepository(regionViewModel, this.favoriteRepositoryProvider.get());
        injectMetricRepository(regionViewModel, this.metricRepositoryProvider.get());
        injectFirebaseRepository(regionViewModel, this.firebaseRepositoryProvider.get());
        injectRoutesRepository(regionViewModel, this.routesRepositoryProvider.get());
    }

    public static void injectUserManager(RegionViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    /**
     * Assigns without checks, so passing null stores null in the field.
     */
    public static void injectFavoriteRepository(RegionViewModel instance, FavoriteRepository favoriteRepository) {
        instance.favoriteRepository = favoriteRepository;
    }

    public static void injectMetricRepository(RegionViewModel instance, MetricRepository metricRepository) {
        instance.metricRepository = metricRepository;
    }

    public static void injectFirebaseRepository(RegionViewModel instance, FirebaseRepository firebaseRepository) {
        instance.firebaseRepository = firebaseRepository;
    }

    public static void injectRoutesRepository(RegionViewModel instance, RoutesRepository routesRepository) {
        instance.routesRepository = routesRepository;
    }
}
