/*
 * Fills a ProfileViewModel that already exists with a UserManager, a Firebase StorageReference and
 * a UserRepository. Providers arrive through the constructor or create in that order.
 * injectMembers fetches each one once, in the same order, and hands the value to a static setter
 * that assigns the field directly.
 */
package ru.calnelor.myhomeland.ui.profile;

import com.google.firebase.storage.StorageReference;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.UserRepository;

public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
    private final Provider<StorageReference> storageReferenceProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Field declarations are alphabetical, while parameters are manager, storage, repository;
     * create and this constructor share the parameter order.
     */
    public ProfileViewModel_MembersInjector(Provider<UserManager> userManagerProvider, Provider<StorageReference> storageReferenceProvider, Provider<UserRepository> userRepositoryProvider) {
        this.userManagerProvider = userManagerProvider;
        this.storageReferenceProvider = storageReferenceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<ProfileViewModel> create(Provider<UserManager> userManagerProvider, Provider<StorageReference> storageReferenceProvider, Provider<UserRepository> userRepositoryProvider) {
        return new ProfileViewModel_MembersInjector(userManagerProvider, storageReferenceProvider, userRepositoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ProfileViewModel profileViewModel) {
        // A failing provider stops the rest, leaving the later fields unset.
        injectUserManager(profileViewModel, this.userManagerProvider.get());
        injectStorageReference(profileViewModel, this.storageReferenceProvider.get());
        injectUserRepository(profileViewModel, this.userRepositoryProvider.get());
    }

    public static void injectUserManager(ProfileViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    /**
     * The field is named storageReference here, while the place detail fragments call the same
     * type sRef; each setter keeps its own class's field name.
     */
    public static void injectStorageReference(ProfileViewModel instance, StorageReference storageReference) {
        instance.storageReference = storageReference;
    }

    public static void injectUserRepository(ProfileViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
