/*
 * Supplies a SuggestionRejectedViewModel with its user manager, user repository and place
 * repository. One injector instance can serve many targets, since it keeps only the three
 * providers. Each injectMembers call pulls a value from every provider, whatever that provider
 * returns, and stores it through the matching static setter.
 */
package ru.calnelor.myhomeland.ui.profile.suggestion.reject;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository;
import ru.calnelor.myhomeland.repository.interfaces.UserRepository;

public final class SuggestionRejectedViewModel_MembersInjector implements MembersInjector<SuggestionRejectedViewModel> {
    private final Provider<PlaceRepository> placeRepositoryProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public SuggestionRejectedViewModel_MembersInjector(Provider<UserManager> userManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<PlaceRepository> placeRepositoryProvider) {
        this.userManagerProvider = userManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.placeRepositoryProvider = placeRepositoryProvider;
    }

    public static MembersInjector<SuggestionRejectedViewModel> create(Provider<UserManager> userManagerProvider, Provider<UserRepository> userRepositoryProvider, Provider<PlaceRepository> placeRepositoryProvider) {
        return new SuggestionRejectedViewModel_MembersInjector(userManagerProvider, userRepositoryProvider, placeRepositoryProvider);
    }

    /**
     * The writes go in the order user manager, user repository, place repository. If the same
     * target is injected twice, its fields are overwritten, not merged.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(SuggestionRejectedViewModel suggestionRejectedViewModel) {
        injectUserManager(suggestionRejectedViewModel, this.userManagerProvider.get());
        injectUserRepository(suggestionRejectedViewModel, this.userRepositoryProvider.get());
        injectPlaceRepository(suggestionRejectedViewModel, this.placeRepositoryProvider.get());
    }

    public static void injectUserManager(SuggestionRejectedViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectUserRepository(SuggestionRejectedViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    /**
     * Like the other setters, this is a bare field assignment that a caller can use directly when
     * it already holds the repository.
     */
    public static void injectPlaceRepository(SuggestionRejectedViewModel instance, PlaceRepository placeRepository) {
        instance.placeRepository = placeRepository;
    }
}
