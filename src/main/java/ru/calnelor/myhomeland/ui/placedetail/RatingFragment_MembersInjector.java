/*
 * Gives an existing RatingFragment a UserManager and a Firebase StorageReference. The constructor
 * and create take the user manager provider first and the storage provider second, and
 * injectMembers fetches and writes them in that same order.
 */
package ru.calnelor.myhomeland.ui.placedetail;

import com.google.firebase.storage.StorageReference;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class RatingFragment_MembersInjector implements MembersInjector<RatingFragment> {
    private final Provider<StorageReference> sRefProvider;
    private final Provider<UserManager> userManagerProvider;

    public RatingFragment_MembersInjector(Provider<UserManager> userManagerProvider, Provider<StorageReference> sRefProvider) {
        this.userManagerProvider = userManagerProvider;
        this.sRefProvider = sRefProvider;
    }

    public static MembersInjector<RatingFragment> create(Provider<UserManager> userManagerProvider, Provider<StorageReference> sRefProvider) {
        return new RatingFragment_MembersInjector(userManagerProvider, sRefProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(RatingFragment ratingFragment) {
        // Order matters only when a provider fails: a failing user manager provider leaves sRef
        // untouched.
        injectUserManager(ratingFragment, this.userManagerProvider.get());
        injectSRef(ratingFragment, this.sRefProvider.get());
    }

    public static void injectUserManager(RatingFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    /**
     * This is the same sRef field name as on the photo fragment; the value is assigned as given.
     */
    public static void injectSRef(RatingFragment instance, StorageReference sRef) {
        instance.sRef = sRef;
    }
}
