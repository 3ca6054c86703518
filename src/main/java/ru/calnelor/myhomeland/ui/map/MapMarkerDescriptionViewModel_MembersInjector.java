/*
 * Fills the userManager and placeRepository fields of a MapMarkerDescriptionViewModel from two
 * providers. Construction only stores the providers, and injectMembers asks each for one value per
 * call before writing it through the matching static method.
 */
package ru.calnelor.myhomeland.ui.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository;

public final class MapMarkerDescriptionViewModel_MembersInjector implements MembersInjector<MapMarkerDescriptionViewModel> {
    private final Provider<PlaceRepository> placeRepositoryProvider;
    private final Provider<UserManager> userManagerProvider;

    /**
     * Takes the user manager provider first and the place repository provider second, the reverse
     * of the field declaration order, so callers must pass arguments in this parameter order.
     */
    public MapMarkerDescriptionViewModel_MembersInjector(Provider<UserManager> userManagerProvider, Provider<PlaceRepository> placeRepositoryProvider) {
        this.userManagerProvider = userManagerProvider;
        this.placeRepositoryProvider = placeRepositoryProvider;
    }

    public static MembersInjector<MapMarkerDescriptionViewModel> create(Provider<UserManager> userManagerProvider, Provider<PlaceRepository> placeRepositoryProvider) {
        return new MapMarkerDescriptionViewModel_MembersInjector(userManagerProvider, placeRepositoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(MapMarkerDescriptionViewModel mapMarkerDescriptionViewModel) {
        // The user manager is set before the place repository; a provider that throws leaves any
        // field set before it already assigned.
        injectUserManager(mapMarkerDescriptionViewModel, this.userManagerProvider.get());
        injectPlaceRepository(mapMarkerDescriptionViewModel, this.placeRepositoryProvider.get());
    }

    public static void injectUserManager(MapMarkerDescriptionViewModel instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    /**
     * Direct field assignment, so the view model field must be visible from this package.
     */
    public static void injectPlaceRepository(MapMarkerDescriptionViewModel instance, PlaceRepository placeRepository) {
        instance.placeRepository = placeRepository;
    }
}
