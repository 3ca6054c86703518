/*
 * Fills the userManager and firebaseRepository fields of a SuggestionViewModel from two stored
 * providers. Each injectMembers call asks each provider once, user manager first and then the
 * repository. It writes each result straight into the target's field through the matching static
 * setter.
 */
package ru.calnelor.myhomeland.ui.profile.suggestion;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository;

public final class SuggestionViewModel_MembersInjector implements MembersInjector<SuggestionViewModel> {
    private final Provider<FirebaseRepository> firebaseRepositoryProvider;
    private final Provider<UserManager> userManagerProvider;

    public SuggestionViewModel_MembersInjector(Provider<UserManager> userManagerProvider, Provider<FirebaseRepository> firebaseRepositoryProvider) {
        this.userManagerProvider = userManagerProvider;
        this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    }

    public static MembersInjector<SuggestionViewModel> create(Provider<UserManager> userManagerProvider, Provider<FirebaseRepository> firebaseRepositoryProvider) {
        return new SuggestionViewModel_MembersInjector(userManagerProvider, firebaseRepositoryProvider);
    }

    /**
     * Nothing is checked here. A null target makes the first setter throw NullPointerException
     * after userManagerProvider.get() has already run, and a provider that returns null leaves
     * that field null.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(SuggestionViewModel suggestionViewModel) {
        injectUserManager(suggestionViewModel, this.userManagerProvider.get());
        injectFirebaseRepository(suggestionViewModel, this.firebaseRepositoryProvider.get());
    }

    /**
     * Lets a caller that already holds a value set the field without a provider.
     */
    public static void injectUserManager(SuggestionViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectFirebaseRepository(SuggestionViewModel instance, FirebaseRepository firebaseRepository) {
        instance.firebaseRepository = firebaseRepository;
    }
}
