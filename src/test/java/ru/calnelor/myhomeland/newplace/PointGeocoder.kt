package ru.calnelor.myhomeland.newplace

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The geocoder of these tests: every Geocoder the app creates answers a point with the address the
 * test gave for it (Robolectric's own shadow keeps its answers per instance).
 */
@Implements(Geocoder::class)
class PointGeocoder {

    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOfNotNull(addresses[latitude to longitude]).take(maxResults)

    companion object {
        val addresses = HashMap<Pair<Double, Double>, Address>()
    }
}
