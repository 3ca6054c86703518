/*
 * Injects a UserManager into a CompilationDescriptionFragment. The single Provider given at
 * construction is asked for a value in each injectMembers call, and a static setter writes the
 * result straight into the fragment's field.
 */
package ru.calnelor.myhomeland.ui.compilation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class CompilationDescriptionFragment_MembersInjector implements MembersInjector<CompilationDescriptionFragment> {
    private final Provider<UserManager> userManagerProvider;

    public CompilationDescriptionFragment_MembersInjector(Provider<UserManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<CompilationDescriptionFragment> create(Provider<UserManager> userManagerProvider) {
        return new CompilationDescriptionFragment_MembersInjector(userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(CompilationDescriptionFragment compilationDescriptionFragment) {
        injectUserManager(compilationDescriptionFragment, this.userManagerProvider.get());
    }

    /**
     * Writes the field directly, so the field must be non-private and reachable from this package.
     */
    public static void injectUserManager(CompilationDescriptionFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
