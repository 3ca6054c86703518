/*
 * Sets the userManager field of an AddScheduleFragment from a Provider of UserManager.
 * injectMembers asks the provider once per call and stores the value through injectUserManager,
 * which also serves callers that already hold a UserManager.
 */
package ru.calnelor.myhomeland.ui.newplace;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class AddScheduleFragment_MembersInjector implements MembersInjector<AddScheduleFragment> {
    private final Provider<UserManager> userManagerProvider;

    public AddScheduleFragment_MembersInjector(Provider<UserManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<AddScheduleFragment> create(Provider<UserManager> userManagerProvider) {
        return new AddScheduleFragment_MembersInjector(userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(AddScheduleFragment addScheduleFragment) {
        injectUserManager(addScheduleFragment, this.userManagerProvider.get());
    }

    /**
     * Writes the field directly, so it must be visible from this package; the argument is stored
     * unchecked.
     */
    public static void injectUserManager(AddScheduleFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
