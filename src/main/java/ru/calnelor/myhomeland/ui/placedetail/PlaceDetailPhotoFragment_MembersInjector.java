/*
 * Gives an existing PlaceDetailPhotoFragment a Firebase StorageReference in sRef and a UserManager
 * in userManager. Both providers are kept by the constructor or create. injectMembers asks each
 * one once, storage reference first.
 */
package ru.calnelor.myhomeland.ui.placedetail;

import com.google.firebase.storage.StorageReference;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class PlaceDetailPhotoFragment_MembersInjector implements MembersInjector<PlaceDetailPhotoFragment> {
    private final Provider<StorageReference> sRefProvider;
    private final Provider<UserManager> userManagerProvider;

    public PlaceDetailPhotoFragment_MembersInjector(Provider<StorageReference> sRefProvider, Provider<UserManager> userManagerProvider) {
        this.sRefProvider = sRefProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<PlaceDetailPhotoFragment> create(Provider<StorageReference> sRefProvider, Provider<UserManager> userManagerProvider) {
        return new PlaceDetailPhotoFragment_MembersInjector(sRefProvider, userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PlaceDetailPhotoFragment placeDetailPhotoFragment) {
        // The storage reference is fetched and written before the user manager, so a failing
        // provider here leaves userManager unset.
        injectSRef(placeDetailPhotoFragment, this.sRefProvider.get());
        injectUserManager(placeDetailPhotoFragment, this.userManagerProvider.get());
    }

    /**
     * sRef is taken as it stands from the provider; this class does not choose which storage path
     * it points at.
     */
    public static void injectSRef(PlaceDetailPhotoFragment instance, StorageReference sRef) {
        instance.sRef = sRef;
    }

    public static void injectUserManager(PlaceDetailPhotoFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
