/*
 * Injects five dependencies into a SuggestionAddViewModel: a user manager and the user, place,
 * Firebase and routes repositories. The constructor and create take the providers in an order that
 * differs from the field order here. injectMembers uses the constructor order and asks each
 * provider once per call. It passes each result to a static setter that writes the matching field,
 * and those setters also let a caller set one field without a provider.
 */
package ru.calnelor.myhomeland.ui.profile.suggestion.add;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository;
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository;
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository;
import ru.calnelor.myhomeland.repository.interfaces.UserRepository;

public final class SuggestionAddViewModel_MembersInjector implements MembersInjector<SuggestionAddViewModel> {
    private final Provider<FirebaseRepository> firebaseRepositoryProvider;
    private final Provider<PlaceRepository> placeRepositoryProvider;
    private final Provider<RoutesRepository> routesRepositoryProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * The parameter order is user manager, user, place, Firebase, routes, and create passes them
     * through in that same order.
     */
    public SuggestionAddViewModel_MembersInjector(Provider<UserManager> userManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<PlaceRepository> placeRepositoryProvider, Provider<FirebaseRepository> firebaseRepositoryProvider, Provider<RoutesRepository> routesRepositoryProvider) {
        this.userManagerProvider = userManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.placeRepositoryProvider = placeRepositoryProvider;
        this.firebaseRepositoryProvider = firebaseRepositoryProvider;
        this.routesRepositoryProvider = routesRepositoryProvider;
    }

    public static MembersInjector<SuggestionAddViewModel> create(Provider<UserManager> userManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<PlaceRepository> placeRepositoryProvider, Provider<FirebaseRepository> firebaseRepositoryProvider, Provider<RoutesRepository> routesRepositoryProvider) {
        return new SuggestionAddViewModel_MembersInjector(userManagerProvider, userRepositoryProvider, placeRepositoryProvider, firebaseRepositoryProvider, routesRepositoryProvider);
    }

    /**
     * Fields are written one at a time as each provider returns. If a get call throws, for example
     * the place repository provider's, the user manager and user repository are already set on the
     * target and the last two are not.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(SuggestionAddViewModel suggestionAddViewModel) {
        injectUserManager(suggestionAddViewModel, this.userManagerProvider.get());
        injectUserRepository(suggestionAddViewModel, this.userRepositoryProvider.get());
        injectPlaceRepository(suggestionAddViewModel, this.placeRepositoryProvider.get());
        injectFirebaseRepository(suggestionAddViewModel, this.firebaseRepositoryProvider.get());
        injectRoutesRepository(suggestionAddViewModel, this.routesRepositoryProvider.get());
    }

    /**
     * Each setter assigns the field directly with no null check, so a null instance throws
     * NullPointerException.
     */
    public static void injectUserManager(SuggestionAddViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectUserRepository(SuggestionAddViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectPlaceRepository(SuggestionAddViewModel instance, PlaceRepository placeRepository) {
        instance.placeRepository = placeRepository;
    }

    public static void injectFirebaseRepository(SuggestionAddViewModel instance, FirebaseRepository firebaseRepository) {
        instance.firebaseRepository = firebaseRepository;
    }

    public static void injectRoutesRepository(SuggestionAddViewModel instance, RoutesRepository routesRepository) {
        instance.routesRepository = routesRepository;
    }
}
