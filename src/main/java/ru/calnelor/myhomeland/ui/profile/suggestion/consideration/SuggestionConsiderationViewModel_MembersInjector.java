/*
 * Injects a user manager, a user repository and a place repository into a
 * SuggestionConsiderationViewModel. The providers are kept from construction and read once each
 * per injectMembers call, in that order. Each value goes through its own static setter into the
 * target's field.
 */
package ru.calnelor.myhomeland.ui.profile.suggestion.consideration;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository;
import ru.calnelor.myhomeland.repository.interfaces.UserRepository;

public final class SuggestionConsiderationViewModel_MembersInjector implements MembersInjector<SuggestionConsiderationViewModel> {
    private final Provider<PlaceRepository> placeRepositoryProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * The fields are declared alphabetically, but the constructor and create take the providers as
     * user manager, user repository, place repository. That is also the order injectMembers reads
     * them.
     */
    public SuggestionConsiderationViewModel_MembersInjector(Provider<UserManager> userManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<PlaceRepository> placeRepositoryProvider) {
        this.userManagerProvider = userManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.placeRepositoryProvider = placeRepositoryProvider;
    }

    public static MembersInjector<SuggestionConsiderationViewModel> create(Provider<UserManager> userManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<PlaceRepository> placeRepositoryProvider) {
        return new SuggestionConsiderationViewModel_MembersInjector(userManagerProvider, userRepositoryProvider, placeRepositoryProvider);
    }

    /**
     * A partial failure leaves the earlier fields set: if the place repository provider throws,
     * userManager and userRepository are already written.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(SuggestionConsiderationViewModel suggestionConsiderationViewModel) {
        injectUserManager(suggestionConsiderationViewModel, this.userManagerProvider.get());
        injectUserRepository(suggestionConsiderationViewModel, this.userRepositoryProvider.get());
        injectPlaceRepository(suggestionConsiderationViewModel, this.placeRepositoryProvider.get());
    }

    public static void injectUserManager(SuggestionConsiderationViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectUserRepository(SuggestionConsiderationViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectPlaceRepository(SuggestionConsiderationViewModel instance, PlaceRepository placeRepository) {
        instance.placeRepository = placeRepository;
    }
}
