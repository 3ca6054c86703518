/*
 * Supplies a MainViewModel with four dependencies: a UserManager, a PlaceRepository, a
 * UserRepository and a concrete MatrixRepositoryImpl rather than an interface. Each comes from its
 * own Dagger Provider stored at construction. injectMembers reads the providers in a fixed order
 * and passes each value to a static setter that writes one package-visible field; the setters can
 * also be called directly to set a single field. No field depends on another, so the order matters
 * only for which fields are already set if a provider throws.
 */
package ru.calnelor.myhomeland.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.MatrixRepositoryImpl;
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository;
import ru.calnelor.myhomeland.repository.interfaces.UserRepository;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
    private final Provider<MatrixRepositoryImpl> matrixRepositoryImplProvider;
    private final Provider<PlaceRepository> placeRepositoryProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Fields are declared alphabetically but filled from parameters in this order; because the
     * four types differ, a swapped argument fails to compile.
     */
    public MainViewModel_MembersInjector(Provider<UserManager> userManagerProvider, Provider<PlaceRepository> placeRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<MatrixRepositoryImpl> matrixRepositoryImplProvider) {
        this.userManagerProvider = userManagerProvider;
        this.placeRepositoryProvider = placeRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.matrixRepositoryImplProvider = matrixRepositoryImplProvider;
    }

    public static MembersInjector<MainViewModel> create(Provider<UserManager> userManagerProvider, Provider<PlaceRepository> placeRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<MatrixRepositoryImpl> matrixRepositoryImplProvider) {
        return new MainViewModel_MembersInjector(userManagerProvider, placeRepositoryProvider, userRepositoryProvider, matrixRepositoryImplProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(MainViewModel mainViewModel) {
        // If the second provider throws, userManager stays set and the later three fields keep
        // their previous values.
        injectUserManager(mainViewModel, this.userManagerProvider.get());
        injectPlaceRepository(mainViewModel, this.placeRepositoryProvider.get());
        injectUserRepository(mainViewModel, this.userRepositoryProvider.get());
        injectMatrixRepositoryImpl(mainViewModel, this.matrixRepositoryImplProvider.get());
    }

    public static void injectUserManager(MainViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectPlaceRepository(MainViewModel instance, PlaceRepository placeRepository) {
        instance.placeRepository = placeRepository;
    }

    public static void injectUserRepository(MainViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectMatrixRepositoryImpl(MainViewModel instance, MatrixRepositoryImpl matrixRepositoryImpl) {
        instance.matrixRepositoryImpl = matrixRepositoryImpl;
    }
}
