/*
 * Completes a FavoriteViewModel by setting four repositories: user, place, Firebase and routes.
 * The constructor or create keeps one provider per repository. injectMembers asks each once, in
 * that order, and hands the value to the matching static setter, which writes the field directly.
 * No UserManager is supplied here.
 */
package ru.calnelor.myhomeland.ui.profile.favorite;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository;
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository;
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository;
import ru.calnelor.myhomeland.repository.interfaces.UserRepository;

public final class FavoriteViewModel_MembersInjector implements MembersInjector<FavoriteViewModel> {
    private final Provider<FirebaseRepository> firebaseRepositoryProvider;
    private final Provider<PlaceRepository> placeRepositoryProvider;
    private final Provider<RoutesRepository> routesRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Parameters run user, place, Firebase, routes rather than the alphabetical field order;
     * create forwards them in the same sequence.
     */
    public FavoriteViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider, Provider<PlaceRepository> placeRepositoryProvider, Provider<FirebaseRepository> firebaseRepositoryProvider, Provider<RoutesRepository> routesRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.placeRepositoryProvider = placeRepositoryProvider;
        this.firebaseRepositoryProvider = firebaseRepositoryProvider;
        this.routesRepositoryProvider = routesRepositoryProvider;
    }

    public static MembersInjector<FavoriteViewModel> create(Provider<UserRepository> userRepositoryProvider, Provider<PlaceRepository> placeRepositoryProvider, Provider<FirebaseRepository> firebaseRepositoryProvider, Provider<RoutesRepository> routesRepositoryProvider) {
        return new FavoriteViewModel_MembersInjector(userRepositoryProvider, placeRepositoryProvider, firebaseRepositoryProvider, routesRepositoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(FavoriteViewModel favoriteViewModel) {
        // Each get happens immediately before its write. If one provider throws, the repositories
        // after it stay unset while the earlier ones are already stored.
        injectUserRepository(favoriteViewModel, this.userRepositoryProvider.get());
        injectPlaceRepository(favoriteViewModel, this.placeRepositoryProvider.get());
        injectFirebaseRepository(favoriteViewModel, this.firebaseRepositoryProvider.get());
        injectRoutesRepository(favoriteViewModel, this.routesRepositoryProvider.get());
    }

    public static void injectUserRepository(FavoriteViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectPlaceRepository(FavoriteViewModel instance, PlaceRepository placeRepository) {
        instance.placeRepository = placeRepository;
    }

    /**
     * firebaseRepository is the one dependency here that none of the other view model setters in
     * this set take.
     */
    public static void injectFirebaseRepository(FavoriteViewModel instance, FirebaseRepository firebaseRepository) {
        instance.firebaseRepository = firebaseRepository;
    }

    /**
     * Calling any setter again simply replaces the stored repository.
     */
    public static void injectRoutesRepository(FavoriteViewModel instance, RoutesRepository routesRepository) {
        instance.routesRepository = routesRepository;
    }
}
