/*
 * Gives a CompilationViewModel its FirebaseRepository. One Dagger Provider is held from
 * construction and queried in every injectMembers call, and the value is stored through a static
 * setter that can also set the field directly.
 */
package ru.calnelor.myhomeland.ui.compilation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.repository.interfaces.FirebaseRepository;

public final class CompilationViewModel_MembersInjector implements MembersInjector<CompilationViewModel> {
    private final Provider<FirebaseRepository> firebaseRepositoryProvider;

    public CompilationViewModel_MembersInjector(Provider<FirebaseRepository> firebaseRepositoryProvider) {
        this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    }

    public static MembersInjector<CompilationViewModel> create(Provider<FirebaseRepository> firebaseRepositoryProvider) {
        return new CompilationViewModel_MembersInjector(firebaseRepositoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(CompilationViewModel compilationViewModel) {
        // get() is called on each injection, so whether view models share one repository depends
        // on the provider's binding, not on this class.
        injectFirebaseRepository(compilationViewModel, this.firebaseRepositoryProvider.get());
    }

    public static void injectFirebaseRepository(CompilationViewModel instance, FirebaseRepository firebaseRepository) {
        instance.firebaseRepository = firebaseRepository;
    }
}
