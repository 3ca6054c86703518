/*
 * Supplies a PlaceDetailCommentViewModel with its place repository, user repository and user
 * manager after the object exists. Three providers are kept from the constructor or create.
 * injectMembers asks each one once and writes the results through the matching static setters.
 */
package ru.calnelor.myhomeland.ui.placedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository;
import ru.calnelor.myhomeland.repository.interfaces.UserRepository;

public final class PlaceDetailCommentViewModel_MembersInjector implements MembersInjector<PlaceDetailCommentViewModel> {
    private final Provider<PlaceRepository> placeRepositoryProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Parameters arrive as place repository, user repository, user manager, which differs from the
     * field order above; create takes the same order.
     */
    public PlaceDetailCommentViewModel_MembersInjector(Provider<PlaceRepository> placeRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<UserManager> userManagerProvider) {
        this.placeRepositoryProvider = placeRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<PlaceDetailCommentViewModel> create(Provider<PlaceRepository> placeRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<UserManager> userManagerProvider) {
        return new PlaceDetailCommentViewModel_MembersInjector(placeRepositoryProvider, userRepositoryProvider, userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PlaceDetailCommentViewModel placeDetailCommentViewModel) {
        // Fields are set in the order place repository, user repository, user manager, and each
        // provider is asked at the moment its own field is set.
        injectPlaceRepository(placeDetailCommentViewModel, this.placeRepositoryProvider.get());
        injectUserRepository(placeDetailCommentViewModel, this.userRepositoryProvider.get());
        injectUserManager(placeDetailCommentViewModel, this.userManagerProvider.get());
    }

    /**
     * Each static setter assigns the field directly with no check, so the target field must be
     * visible from this package.
     */
    public static void injectPlaceRepository(PlaceDetailCommentViewModel instance, PlaceRepository placeRepository) {
        instance.placeRepository = placeRepository;
    }

    public static void injectUserRepository(PlaceDetailCommentViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectUserManager(PlaceDetailCommentViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
