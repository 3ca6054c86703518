/*
 * Sets the metricRepository and placeRepository fields of an existing PlaceDetailViewModel. The
 * constructor or create keeps one provider for each. injectMembers asks each once, metrics first
 * and then places, and passes the values to static setters that can also be used on their own.
 */
package ru.calnelor.myhomeland.ui.placedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calnelor.myhomeland.repository.interfaces.MetricRepository;
import ru.calnelor.myhomeland.repository.interfaces.PlaceRepository;

public final class PlaceDetailViewModel_MembersInjector implements MembersInjector<PlaceDetailViewModel> {
    private final Provider<MetricRepository> metricRepositoryProvider;
    private final Provider<PlaceRepository> placeRepositoryProvider;

    public PlaceDetailViewModel_MembersInjector(Provider<MetricRepository> metricRepositoryProvider, Provider<PlaceRepository> placeRepositoryProvider) {
        this.metricRepositoryProvider = metricRepositoryProvider;
        this.placeRepositoryProvider = placeRepositoryProvider;
    }

    public static MembersInjector<PlaceDetailViewModel> create(Provider<MetricRepository> metricRepositoryProvider, Provider<PlaceRepository> placeRepositoryProvider) {
        return new PlaceDetailViewModel_MembersInjector(metricRepositoryProvider, placeRepositoryProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PlaceDetailViewModel placeDetailViewModel) {
        // If the metric provider throws, placeRepository is never set, because its provider is not
        // reached.
        injectMetricRepository(placeDetailViewModel, this.metricRepositoryProvider.get());
        injectPlaceRepository(placeDetailViewModel, this.placeRepositoryProvider.get());
    }

    /**
     * These are direct field writes, so both fields on the view model must be reachable from this
     * package, and a null value is stored without complaint.
     */
    public static void injectMetricRepository(PlaceDetailViewModel instance, MetricRepository metricRepository) {
        instance.metricRepository = metricRepository;
    }

    public static void injectPlaceRepository(PlaceDetailViewModel instance, PlaceRepository placeRepository) {
        instance.placeRepository = placeRepository;
    }
}
