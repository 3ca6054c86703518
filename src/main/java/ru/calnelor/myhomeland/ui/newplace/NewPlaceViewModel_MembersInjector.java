/*
 * Fills four fields of a NewPlaceViewModel, namely userManager, placeRepository,
 * firebaseRepository and userRepository, each from its own provider. Construction stores the
 * providers without resolving them; each injectMembers call asks every provider once, in
 * constructor parameter order, and writes the values through one static method per field. Those
 * static methods can also be used directly to set a single field from a value the caller already
 * has.
 */
package ru.calnelor.myhomeland.ui.newplace;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository;
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository;
import ru.calnelor.myhomeland.repository.interfaces.UserRepository;

public final class NewPlaceViewModel_MembersInjector implements MembersInjector<NewPlaceViewModel> {
    /**
     * Declared alphabetically, unlike the constructor, which takes the user manager, place
     * repository, firebase repository and user repository providers in that order.
     */
    private final Provider<FirebaseRepository> firebaseRepositoryProvider;
    private final Provider<PlaceRepository> placeRepositoryProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * All four parameters have distinct provider types, so arguments passed in the wrong order
     * fail to compile instead of being silently swapped.
     */
    public NewPlaceViewModel_MembersInjector(Provider<UserManager> userManagerProvider, Provider<PlaceRepository> placeRepositoryProvider, Provider<FirebaseRepository> firebaseRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        this.userManagerProvider = userManagerProvider;
        this.placeRepositoryProvider = placeRepositoryProvider;
        this.firebaseRepositoryProvider = firebaseRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<NewPlaceViewModel> create(Provider<UserManager> userManagerProvider, Provider<PlaceRepository> placeRepositoryProvider, Provider<FirebaseRepository> firebaseRepositoryProvider, Provider<UserRepository> userRepositoryProvider) {
        return new NewPlaceViewModel_MembersInjector(userManagerProvider, placeRepositoryProvider, firebaseRepositoryProvider, userRepositoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(NewPlaceViewModel newPlaceViewModel) {
        // Injection follows constructor order; if a later provider throws, the fields already set
        // here keep their new values.
        injectUserManager(newPlaceViewModel, this.userManagerProvider.get());
        injectPlaceRepository(newPlaceViewModel, this.placeRepositoryProvider.get());
        injectFirebaseRepository(newPlaceViewModel, this.firebaseRepositoryProvider.get());
        injectUserRepository(newPlaceViewModel, this.userRepositoryProvider.get());
    }

    /**
     * Each static setter is a plain field assignment, so these fields must be reachable from this
     * package and receive the given value unchecked.
     */
    public static void injectUserManager(NewPlaceViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectPlaceRepository(NewPlaceViewModel instance, PlaceRepository placeRepository) {
        instance.placeRepository = placeRepository;
    }

    public static void injectFirebaseRepository(NewPlaceViewModel instance, FirebaseRepository firebaseRepository) {
        instance.firebaseRepository = firebaseRepository;
    }

    public static void injectUserRepository(NewPlaceViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
