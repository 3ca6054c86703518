/*
 * Sets the single placeRepository field of an existing RatingViewModel from a provider kept by the
 * constructor or create; injectMembers asks the provider once per call.
 */
package ru.calnelor.myhomeland.ui.placedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository;

public final class RatingViewModel_MembersInjector implements MembersInjector<RatingViewModel> {
    private final Provider<PlaceRepository> placeRepositoryProvider;

    public RatingViewModel_MembersInjector(Provider<PlaceRepository> placeRepositoryProvider) {
        this.placeRepositoryProvider = placeRepositoryProvider;
    }

    public static MembersInjector<RatingViewModel> create(Provider<PlaceRepository> placeRepositoryProvider) {
        return new RatingViewModel_MembersInjector(placeRepositoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(RatingViewModel ratingViewModel) {
        injectPlaceRepository(ratingViewModel, this.placeRepositoryProvider.get());
    }

    /**
     * Writes the field directly, so it must stay visible from this package; calling this again
     * replaces the earlier repository.
     */
    public static void injectPlaceRepository(RatingViewModel instance, PlaceRepository placeRepository) {
        instance.placeRepository = placeRepository;
    }
}
