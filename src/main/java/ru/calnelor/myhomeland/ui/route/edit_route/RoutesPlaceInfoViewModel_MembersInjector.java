/*
 * Gives a RoutesPlaceInfoViewModel its place repository, the only dependency this injector
 * handles, reading the stored provider once per injectMembers call.
 */
package ru.calnelor.myhomeland.ui.route.edit_route;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository;

public final class RoutesPlaceInfoViewModel_MembersInjector implements MembersInjector<RoutesPlaceInfoViewModel> {
    private final Provider<PlaceRepository> placeRepositoryProvider;

    public RoutesPlaceInfoViewModel_MembersInjector(Provider<PlaceRepository> placeRepositoryProvider) {
        this.placeRepositoryProvider = placeRepositoryProvider;
    }

    public static MembersInjector<RoutesPlaceInfoViewModel> create(Provider<PlaceRepository> placeRepositoryProvider) {
        return new RoutesPlaceInfoViewModel_MembersInjector(placeRepositoryProvider);
    }

    /**
     * No user manager is injected here, unlike the fragment beside it in this package; only
     * placeRepository changes on the target.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(RoutesPlaceInfoViewModel routesPlaceInfoViewModel) {
        injectPlaceRepository(routesPlaceInfoViewModel, this.placeRepositoryProvider.get());
    }

    /**
     * The value is stored exactly as passed, including null.
     */
    public static void injectPlaceRepository(RoutesPlaceInfoViewModel instance, PlaceRepository placeRepository) {
        instance.placeRepository = placeRepository;
    }
}
