/*
 * Sets the userManager field of a FragmentMapPoint from a Provider of UserManager. Each
 * injectMembers call resolves the provider once and passes the value to injectUserManager, which
 * can also be called directly with a ready value.
 */
package ru.calnelor.myhomeland.ui.newplace;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class FragmentMapPoint_MembersInjector implements MembersInjector<FragmentMapPoint> {
    private final Provider<UserManager> userManagerProvider;

    public FragmentMapPoint_MembersInjector(Provider<UserManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<FragmentMapPoint> create(Provider<UserManager> userManagerProvider) {
        return new FragmentMapPoint_MembersInjector(userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(FragmentMapPoint fragmentMapPoint) {
        injectUserManager(fragmentMapPoint, this.userManagerProvider.get());
    }

    /**
     * Direct assignment, so the fragment field must be accessible from this package; null is
     * stored like any other value.
     */
    public static void injectUserManager(FragmentMapPoint instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
