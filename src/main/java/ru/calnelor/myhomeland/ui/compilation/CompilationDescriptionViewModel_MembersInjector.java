/*
 * Fills five fields of a CompilationDescriptionViewModel: user, place, routes and Firebase
 * repositories, each typed by its interface, and a UserManager. A Dagger Provider for each is kept
 * in a final field, set once by the constructor or the create factory. injectMembers calls get()
 * on each provider once, in the constructor's parameter order, and hands the value to a matching
 * static setter. Each setter only assigns one field, so it can be used alone, for example to set
 * one repository in a test. The fields must be visible to this package for the direct assignments
 * to compile.
 */
package ru.calnelor.myhomeland.ui.compilation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository;
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository;
import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository;
import ru.calnelor.myhomeland.repository.interfaces.UserRepository;

public final class CompilationDescriptionViewModel_MembersInjector implements MembersInjector<CompilationDescriptionViewModel> {
    private final Provider<FirebaseRepository> firebaseRepositoryProvider;
    private final Provider<PlaceRepository> placeRepositoryProvider;
    private final Provider<RoutesRepository> routesRepositoryProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * The constructor and create take the providers in the same order; as all five types differ, a
     * misplaced provider is a compile error rather than a wrong binding.
     */
    public CompilationDescriptionViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider, Provider<PlaceRepository> placeRepositoryProvider, Provider<RoutesRepository> routesRepositoryProvider, Provider<FirebaseRepository> firebaseRepositoryProvider, Provider<UserManager> userManagerProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.placeRepositoryProvider = placeRepositoryProvider;
        this.routesRepositoryProvider = routesRepositoryProvider;
        this.firebaseRepositoryProvider = firebaseRepositoryProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<CompilationDescriptionViewModel> create(Provider<UserRepository> userRepositoryProvider, Provider<PlaceRepository> placeRepositoryProvider, Provider<RoutesRepository> routesRepositoryProvider, Provider<FirebaseRepository> firebaseRepositoryProvider, Provider<UserManager> userManagerProvider) {
        return new CompilationDescriptionViewModel_MembersInjector(userRepositoryProvider, placeRepositoryProvider, routesRepositoryProvider, firebaseRepositoryProvider, userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(CompilationDescriptionViewModel compilationDescriptionViewModel) {
        // Values are fetched and assigned one at a time, so if, say, the routes provider throws,
        // userRepository and placeRepository are already set while firebaseRepository and
        // userManager are not.
        injectUserRepository(compilationDescriptionViewModel, this.userRepositoryProvider.get());
        injectPlaceRepository(compilationDescriptionViewModel, this.placeRepositoryProvider.get());
        injectRoutesRepository(compilationDescriptionViewModel, this.routesRepositoryProvider.get());
        injectFirebaseRepository(compilationDescriptionViewModel, this.firebaseRepositoryProvider.get());
        injectUserManager(compilationDescriptionViewModel, this.userManagerProvider.get());
    }

    public static void injectUserRepository(CompilationDescriptionViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectPlaceRepository(CompilationDescriptionViewModel instance, PlaceRepository placeRepository) {
        instance.placeRepository = placeRepository;
    }

    public static void injectRoutesRepository(CompilationDescriptionViewModel instance, RoutesRepository routesRepository) {
        instance.routesRepository = routesRepository;
    }

    /**
     * Like the other setters, this does no checking and leaves the instance's other fields
     * unchanged.
     */
    public static void injectFirebaseRepository(CompilationDescriptionViewModel instance, FirebaseRepository firebaseRepository) {
        instance.firebaseRepository = firebaseRepository;
    }

    public static void injectUserManager(CompilationDescriptionViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
