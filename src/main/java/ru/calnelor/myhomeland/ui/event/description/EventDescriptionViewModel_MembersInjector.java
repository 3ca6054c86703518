/*
 * Sets the userManager field of an EventDescriptionViewModel from a Provider of UserManager.
 * injectMembers asks the provider once per call and hands the value to injectUserManager, which
 * also serves callers that already hold a UserManager.
 */
package ru.calnelor.myhomeland.ui.event.description;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class EventDescriptionViewModel_MembersInjector implements MembersInjector<EventDescriptionViewModel> {
    private final Provider<UserManager> userManagerProvider;

    public EventDescriptionViewModel_MembersInjector(Provider<UserManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<EventDescriptionViewModel> create(Provider<UserManager> userManagerProvider) {
        return new EventDescriptionViewModel_MembersInjector(userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(EventDescriptionViewModel eventDescriptionViewModel) {
        injectUserManager(eventDescriptionViewModel, this.userManagerProvider.get());
    }

    /**
     * Writes the field directly, so it must be visible from this package, and stores the argument
     * unchecked, null included.
     */
    public static void injectUserManager(EventDescriptionViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
