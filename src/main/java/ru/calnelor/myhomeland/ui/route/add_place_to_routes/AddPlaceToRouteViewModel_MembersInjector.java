/*
 * Sets the routesRepository field of an AddPlaceToRouteViewModel from one provider, once per
 * injectMembers call.
 */
package ru.calnelor.myhomeland.ui.route.add_place_to_routes;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.repository.interfaces.RoutesRepository;

public final class AddPlaceToRouteViewModel_MembersInjector implements MembersInjector<AddPlaceToRouteViewModel> {
    private final Provider<RoutesRepository> routesRepositoryProvider;

    public AddPlaceToRouteViewModel_MembersInjector(Provider<RoutesRepository> routesRepositoryProvider) {
        this.routesRepositoryProvider = routesRepositoryProvider;
    }

    public static MembersInjector<AddPlaceToRouteViewModel> create(Provider<RoutesRepository> routesRepositoryProvider) {
        return new AddPlaceToRouteViewModel_MembersInjector(routesRepositoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(AddPlaceToRouteViewModel addPlaceToRouteViewModel) {
        // The view model's routes loader and its add and save methods all read this lateinit
        // field, so any of them used before injection throws UninitializedPropertyAccessException.
        injectRoutesRepository(addPlaceToRouteViewModel, this.routesRepositoryProvider.get());
    }

    /**
     * The value is stored as given. Because the property is lateinit, storing null makes later
     * reads throw rather than return null.
     */
    public static void injectRoutesRepository(AddPlaceToRouteViewModel instance, RoutesRepository routesRepository) {
        instance.routesRepository = routesRepository;
    }
}
