/*
 * Opens a place's map tab and checks its single marker (title, position, camera zoom, and an icon
 * drawn in the category colour) and the intent that the route button starts. NATIVE graphics mode
 * makes Robolectric render real bitmap pixels, which the icon colour check reads.
 */
package ru.calnelor.myhomeland.placedetail

import android.content.Intent
import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailMapFragment

/** The map tab of a place, and navigation to it in the maps app. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaceMapTest : PlacePageTest() {

    @Test
    fun theMarkerHasTheCategoryColourAndRouteAsksTheMapsAppToNavigate() {
        putPlace("p1")
        val main = openFromRegion()
        tab(main, 1)
        // Gives the map time to load before its markers are read.
        idleFor(100)
        val mapTab = page<PlaceDetailMapFragment>(main)

        val marker = mapTab.map.markers.single()
        assertEquals("Парк Победы", marker.title)
        assertEquals(LatLng(50.605008, 36.58689), marker.position)
        assertEquals(15f, mapTab.map.cameraPosition.zoom)
        val icon = marker.icon!!.bitmap
        // The category colour 0.2/0.6/0.4 scaled to 0..255 gives 0.2 × 255 = 51, 0.6 × 255 = 153
        // and 0.4 × 255 = 102.
        val categoryColour = Color.rgb(51, 153, 102)
        // Passes if any pixel of the icon has exactly that colour.
        assertTrue((0 until icon.width).any { x -> (0 until icon.height).any { y -> icon.getPixel(x, y) == categoryColour } })

        click(mapTab.requireView().findViewById(R.id.route))
        val navigation = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, navigation.action)
        // The navigation URI carries the latitude and longitude joined by a comma and a space, and
        // the intent is limited to the maps app's package.
        assertEquals("google.navigation:q=50.605008, 36.58689", navigation.data.toString())
        assertEquals("com.google.android.apps.maps", navigation.`package`)
    }
}
