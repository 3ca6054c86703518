/*
 * Completes a PlaceDetailInfoViewModel by filling four fields: user manager, place repository,
 * routes repository and user repository. The constructor or create stores one provider per field.
 * injectMembers then asks each provider once and passes the value to its static setter, which
 * assigns the field directly. Nothing happens to the view model until injectMembers or one of the
 * setters is called.
 */
package ru.calnelor.myhomeland.ui.placedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository;
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository;
import ru.calnelor.myhomeland.repository.interfaces.UserRepository;

public final class PlaceDetailInfoViewModel_MembersInjector implements MembersInjector<PlaceDetailInfoViewModel> {
    private final Provider<PlaceRepository> placeRepositoryProvider;
    private final Provider<RoutesRepository> routesRepositoryProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Argument order is manager, place, routes, user, not the alphabetical order of the fields;
     * create forwards them in that same order.
     */
    public PlaceDetailInfoViewModel_MembersInjector(Provider<UserManager> userManagerProvider, Provider<PlaceRepository> placeRepositoryProvider, Provider<RoutesRepository> routesRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        this.userManagerProvider = userManagerProvider;
        this.placeRepositoryProvider = placeRepositoryProvider;
        this.routesRepositoryProvider = routesRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<PlaceDetailInfoViewModel> create(Provider<UserManager> userManagerProvider, Provider<PlaceRepository> placeRepositoryProvider, Provider<RoutesRepository> routesRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        return new PlaceDetailInfoViewModel_MembersInjector(userManagerProvider, placeRepositoryProvider, routesRepositoryProvider, userRepositoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PlaceDetailInfoViewModel placeDetailInfoViewModel) {
        // Providers are queried in argument order, one at a time. A provider that throws leaves
        // the fields after it unset, while the ones before it are already written.
        injectUserManager(placeDetailInfoViewModel, this.userManagerProvider.get());
        injectPlaceRepository(placeDetailInfoViewModel, this.placeRepositoryProvider.get());
        injectRoutesRepository(placeDetailInfoViewModel, this.routesRepositoryProvider.get());
        injectUserRepository(placeDetailInfoViewModel, this.userRepositoryProvider.get());
    }

    public static void injectUserManager(PlaceDetailInfoViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectPlaceRepository(PlaceDetailInfoViewModel instance, PlaceRepository placeRepository) {
        instance.placeRepository = placeRepository;
    }

    /**
     * The routes repository is the one dependency this view model takes beyond the comment view
     * model's set.
     */
    public static void injectRoutesRepository(PlaceDetailInfoViewModel instance, RoutesRepository routesRepository) {
        instance.routesRepository = routesRepository;
    }

    public static void injectUserRepository(PlaceDetailInfoViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
