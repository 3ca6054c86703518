/*
 * Fills the userManager field of a MapMarkerDescriptionFragment from a UserManager provider.
 * injectMembers takes a value from the provider on each call and passes it to the static setter,
 * which writes the field directly, so that field cannot be private.
 */
package ru.calnelor.myhomeland.ui.route.edit_route.map.description;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.di.UserManager;

public final class MapMarkerDescriptionFragment_MembersInjector implements MembersInjector<MapMarkerDescriptionFragment> {
    private final Provider<UserManager> userManagerProvider;

    public MapMarkerDescriptionFragment_MembersInjector(Provider<UserManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<MapMarkerDescriptionFragment> create(Provider<UserManager> userManagerProvider) {
        return new MapMarkerDescriptionFragment_MembersInjector(userManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(MapMarkerDescriptionFragment mapMarkerDescriptionFragment) {
        // The provider is asked anew on each injection, so injecting twice sets the field twice.
        injectUserManager(mapMarkerDescriptionFragment, this.userManagerProvider.get());
    }

    public static void injectUserManager(MapMarkerDescriptionFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
