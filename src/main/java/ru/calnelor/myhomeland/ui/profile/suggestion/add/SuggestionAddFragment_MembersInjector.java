/*
 * Sets the userManager field of a SuggestionAddFragment, taking one value from the stored provider
 * on each injectMembers call.
 */
package ru.calnelor.myhomeland.ui.profile.suggestion.add;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class SuggestionAddFragment_MembersInjector implements MembersInjector<SuggestionAddFragment> {
    private final Provider<UserManager> userManagerProvider;

    public SuggestionAddFragment_MembersInjector(Provider<UserManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<SuggestionAddFragment> create(Provider<UserManager> userManagerProvider) {
        return new SuggestionAddFragment_MembersInjector(userManagerProvider);
    }

    /**
     * Running this again on the same fragment asks the provider again and overwrites the field;
     * whether that gives the same manager depends on the provider.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(SuggestionAddFragment suggestionAddFragment) {
        injectUserManager(suggestionAddFragment, this.userManagerProvider.get());
    }

    /**
     * A plain field write with no null check on either argument.
     */
    public static void injectUserManager(SuggestionAddFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
