/*
 * Finishes a PlaceDetailPhotoViewModel by setting three fields: a Firebase DatabaseReference in
 * database, a UserManager and a PictureRepository. Providers come in through the constructor or
 * create. injectMembers fetches each one once and passes it to a static setter that writes the
 * field directly.
 */
package ru.calnelor.myhomeland.ui.placedetail;

import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.PictureRepository;

public final class PlaceDetailPhotoViewModel_MembersInjector implements MembersInjector<PlaceDetailPhotoViewModel> {
    private final Provider<DatabaseReference> databaseProvider;
    private final Provider<PictureRepository> pictureRepositoryProvider;
    private final Provider<UserManager> userManagerProvider;

    /**
     * Arguments run database, user manager, picture repository, which differs from the
     * alphabetical field declarations; create uses the same order.
     */
    public PlaceDetailPhotoViewModel_MembersInjector(Provider<DatabaseReference> databaseProvider, Provider<UserManager> userManagerProvider, Provider<PictureRepository> pictureRepositoryProvider) {
        this.databaseProvider = databaseProvider;
        this.userManagerProvider = userManagerProvider;
        this.pictureRepositoryProvider = pictureRepositoryProvider;
    }

    public static MembersInjector<PlaceDetailPhotoViewModel> create(Provider<DatabaseReference> databaseProvider, Provider<UserManager> userManagerProvider, Provider<PictureRepository> pictureRepositoryProvider) {
        return new PlaceDetailPhotoViewModel_MembersInjector(databaseProvider, userManagerProvider, pictureRepositoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PlaceDetailPhotoViewModel placeDetailPhotoViewModel) {
        // Writes follow the constructor order: database, then user manager, then picture
        // repository. Each get call happens right before its own write.
        injectDatabase(placeDetailPhotoViewModel, this.databaseProvider.get());
        injectUserManager(placeDetailPhotoViewModel, this.userManagerProvider.get());
        injectPictureRepository(placeDetailPhotoViewModel, this.pictureRepositoryProvider.get());
    }

    /**
     * The reference is stored as given; which database node it addresses is decided by whoever
     * binds the provider.
     */
    public static void injectDatabase(PlaceDetailPhotoViewModel instance, DatabaseReference database) {
        instance.database = database;
    }

    public static void injectUserManager(PlaceDetailPhotoViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectPictureRepository(PlaceDetailPhotoViewModel instance, PictureRepository pictureRepository) {
        instance.pictureRepository = pictureRepository;
    }
}
