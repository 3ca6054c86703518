/*
 * Each map screen carries its own encoded-polyline decoder, and every one is run on the same input
 * and compared with the same expected points. Two of the screens expose the decoder and are called
 * directly; the other two keep it private and are reached by reflection through privateDecode,
 * looked up by name with a String parameter.
 */
package ru.calnelor.myhomeland.rules

import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailMapFragment
import ru.calnelor.myhomeland.ui.route.edit_route.MapForRoutes
import ru.calnelor.myhomeland.ui.route.edit_route.map.MapFragment
import ru.calnelor.myhomeland.ui.route.routeInfo.RouteInfoOnMap

/** The encoded-polyline decoders each map screen draws its Directions steps with. */
class PolylineTest : AppTest() {

    /**
     * The encoded input; the expected list below holds the points every decoder must return for
     * it.
     */
    private val encoded = "_p~iF~ps|U_ulLnnqC_mqNvxq`@"
    private val expected = listOf(38.5 to -120.2, 40.7 to -120.95, 43.252 to -126.453)

    /**
     * The owner label names the failing screen; the point count is checked first, then each
     * coordinate within 1e-9.
     */
    private fun check(owner: String, points: List<LatLng>) {
        assertEquals(owner, expected.size, points.size)
        expected.zip(points).forEach { (e, p) ->
            assertEquals(owner, e.first, p.latitude, 1e-9)
            assertEquals(owner, e.second, p.longitude, 1e-9)
        }
    }

    /** The two screens that keep their decoder private. */
    @Suppress("UNCHECKED_CAST")
    private fun privateDecode(owner: Any): List<LatLng> =
        owner.javaClass.getDeclaredMethod("decodePolyline", String::class.java)
            .apply { isAccessible = true }.invoke(owner, encoded) as List<LatLng>

    @Test
    fun everyMapDecodesTheSamePoints() {
        check("place map", PlaceDetailMapFragment().decodePolyline(encoded))
        check("route editor map", MapFragment().decodePolyline(encoded))
        check("route info map", privateDecode(RouteInfoOnMap()))
        check("route save map", privateDecode(MapForRoutes()))
        // An empty string decodes to no points.
        assertEquals(emptyList<LatLng>(), PlaceDetailMapFragment().decodePolyline(""))
    }
}
