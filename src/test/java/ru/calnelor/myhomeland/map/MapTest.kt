/*
 * Checks the map tab on the running app. Before each test the user is placed at LAT,LNG with
 * location permission, and two categories and four places at set distances north and south are
 * stored. openMap starts the app on the Карта tab and waits for the GoogleMap and its markers. The
 * tests then use chips, the distance bar, search, markers and the toolbar's plus, and read back
 * marker visibility, icon pixels, sheets, started intents and navigation destinations. The
 * top-level helpers after the class are shared: navHost, waitFor and waitForFragment are also used
 * by the events tests, and LAT, LNG and PARKS by their data.
 */
package ru.calnelor.myhomeland.map

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.MainActivity
import ru.calnelor.myhomeland.ui.auth.AuthDialogFragment
import ru.calnelor.myhomeland.ui.event.description.EventDescriptionFragment
import ru.calnelor.myhomeland.ui.map.MapFragment
import ru.calnelor.myhomeland.ui.map.MapMarkerDescriptionFragment
import ru.calnelor.myhomeland.model.MarkerItem
import ru.calnelor.myhomeland.model.MarkerType
import java.io.File

/** The map tab: markers, filters, the marker sheet, "+" and the time metric. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MapTest : AppTest() {

    @Before
    fun places() {
        // The location the app reads is set to LAT,LNG and both location permissions are granted,
        // so distances are measured from there without a prompt.
        System.setProperty("stubs.location", "$LAT,$LNG")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        put("category", mapOf(
            "c1" to mapOf("id" to PARKS, "name" to "Парки", "color" to mapOf("r" to 0, "g" to 1, "b" to 0)),
            "c2" to mapOf("id" to BEACHES, "name" to "Пляжи", "color" to mapOf("r" to 0, "g" to 0, "b" to 1))
        ))
        // Offsets are degrees of latitude at one longitude, about 111 km each, so 0.0405 gives the
        // 4.5 km shown on the sheet; p4 is hidden and never gets a marker.
        place("p1", "Парк Победы", PARKS, 0.0405, countStars = 3)  // 4.5 km north
        place("p2", "Городской пляж", BEACHES, -0.3)              // 33 km south
        place("p3", "Дальний парк", PARKS, 0.9)                   // ~100 km north
        place("p4", "Скрытый парк", PARKS, 0.01, hidden = true)
    }

    @Test
    fun markersOnePerShownPlaceTintedByCategoryFavouritesWithTheirOwnIcon() {
        val uid = signIn().uid
        put("users/$uid/favorites/p2", "p2")
        val map = openMap().second
        // Three markers, one per stored place that is not hidden; p4 is left out.
        assertEquals(setOf("Парк Победы", "Городской пляж", "Дальний парк"), map.markers.map { it.title }.toSet())
        val park = marker(map, "Парк Победы").icon!!.bitmap
        val beach = marker(map, "Городской пляж").icon!!.bitmap
        // Each icon is checked by exact pixel colours. The park carries its category's GREEN and
        // the plain BORDER, while the favourite beach carries its BLUE and FAV_BORDER instead.
        assertTrue(park.has(GREEN) && !park.has(BLUE) && park.has(BORDER) && !park.has(FAV_BORDER))
        assertTrue(beach.has(BLUE) && beach.has(FAV_BORDER) && !beach.has(BORDER))
    }

    @Test
    fun chipsTheDistanceBarAndSearchFilterTheMarkers() {
        val (mapFragment, map) = openMap()
        val b = mapFragment.binding
        chip(b.recycler, "Парки").performClick()
        // The Парки chip keeps the two shown parks; clearCategory brings back all three.
        waitFor { shown(map) == setOf("Парк Победы", "Дальний парк") }
        b.clearCategory.performClick()
        waitFor { shown(map).size == 3 }

        b.text20.performClick()
        // The 20 km option keeps only Парк Победы at 4.5 km, dropping the beach at 33 km and the
        // far park; viewMore lifts the limit again.
        waitFor { shown(map) == setOf("Парк Победы") }
        b.viewMore.performClick()
        waitFor { shown(map).size == 3 }

        // Search ignores case: upper-case ПЛЯЖ matches Городской пляж.
        b.search.setText("ПЛЯЖ")
        waitFor { shown(map) == setOf("Городской пляж") }
    }

    @Test
    fun markerTapShowsThePlaceSheetThatOpensThePlaceOrTheMapsAppAndEventMarkersOpenTheEvent() {
        photo("p1")
        val (mapFragment, map) = openMap()
        val main = mapFragment.requireActivity() as MainActivity
        map.clickMarker(marker(map, "Парк Победы"))
        val sheet = waitForFragment<MapMarkerDescriptionFragment> { mapFragment.parentFragmentManager.fragments }
        val v = sheet.requireView()
        waitFor { v.findViewById<TextView>(R.id.name).text == "Парк Победы" && v.findViewById<ImageView>(R.id.image).drawable != null }
        // 0.0405° × about 111.2 km per degree ≈ 4.50 km, shown as 4.5.
        assertEquals("4.5 км", v.findViewById<TextView>(R.id.distance).text.toString())
        assertEquals(
            listOf(true, true, true, false, false),
            listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5).map {
                shadowOf(v.findViewById<ImageView>(it).drawable).createdFromResId == R.drawable.star_fill_blue
            }
        )
        v.findViewById<View>(R.id.route).performClick()
        val nav = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, nav.action)
        assertEquals("com.google.android.apps.maps", nav.`package`)
        // The route button hands p1's coordinates to the Google Maps app as a navigation intent;
        // the expected URI has a space after the comma.
        assertEquals(Uri.parse("google.navigation:q=${LAT + 0.0405}, $LNG"), nav.data)

        v.findViewById<View>(R.id.name).performClick()
        idle()
        assertEquals(R.id.placeDetailFragment, navHost(main).navController.currentDestination!!.id)
        // Tapping the name opens the place detail destination with p1 recorded in the user
        // manager.
        assertEquals("p1", app.appComponent.userManager().placeId)

        put("eventsDescrip/e1", mapOf("name" to "Фестиваль", "dateStart" to "01.06.2030"))
        // An event marker's sheet is shown directly with MarkerType.EVENT. Tapping its name opens
        // the event page, filled from eventsDescrip/e1.
        MapMarkerDescriptionFragment.newInstance(MarkerItem(id = "e1", type = MarkerType.EVENT)) {}
            .show(main.supportFragmentManager, "myBottomSheet")
        idle()
        val eventSheet = waitForFragment<MapMarkerDescriptionFragment> { main.supportFragmentManager.fragments }
        eventSheet.requireView().findViewById<View>(R.id.name).performClick()
        val event = waitForFragment<EventDescriptionFragment> { main.supportFragmentManager.fragments }
        waitFor { event.requireView().findViewById<TextView>(R.id.name).text == "Фестиваль" }
    }

    @Test
    fun thePlaceSheetComesBackWhenTheScreenIsRecreated() {
        val (mapFragment, map) = openMap()
        map.clickMarker(marker(map, "Парк Победы"))
        waitForFragment<MapMarkerDescriptionFragment> { mapFragment.parentFragmentManager.fragments }
        val main = recreate(mapFragment.requireActivity() as MainActivity)
        // The sheet lived in MapFragment's parent manager, which is the nav host's child manager,
        // so after recreation it is looked for there.
        val sheet = waitForFragment<MapMarkerDescriptionFragment> { navHost(main).childFragmentManager.fragments }
        waitFor { sheet.requireView().findViewById<TextView>(R.id.name).text == "Парк Победы" }
    }

    @Test
    fun plusOpensTheSignInForAGuest() {
        val mapFragment = openMap().first
        mapFragment.binding.toolbar.menu.performIdentifierAction(R.id.action_add, 0)
        idle()
        // A guest tapping plus gets the sign-in dialog under the tag AuthFragment.
        assertTrue(mapFragment.requireActivity().supportFragmentManager.findFragmentByTag("AuthFragment") is AuthDialogFragment)
    }

    @Test
    fun plusOpensTheSuggestionFormWhenSignedInAndTheTimeOnTheMapIsSaved() {
        val uid = signIn().uid
        val mapFragment = openMap().first
        val until = System.currentTimeMillis() + 2600
        // About 2.6 s of real time passes with the main looper kept running. The saved value is
        // expected in 2..10, which fits whole seconds of that stay plus the time the test itself
        // takes.
        while (System.currentTimeMillis() < until) { Thread.sleep(50); idle() }
        mapFragment.binding.toolbar.menu.performIdentifierAction(R.id.action_add, 0)
        idle()
        // Signed in, plus opens the suggestion form instead of the sign-in dialog, and by then the
        // time on the map has been written under metrics.
        assertEquals(R.id.newPlaceFragment, navHost(mapFragment.requireActivity() as MainActivity).navController.currentDestination!!.id)
        assertTrue((read("metrics/$uid/map/time") as Number).toLong() in 2L..10L)
    }

    // --- rules ---

    @Test
    fun distanceBarKeepsPlacesCloserThanItsKilometresAndMoreKeepsAll() {
        // 9.95 km and 10.5 km sit on either side of 10 km: step 0 is expected to keep the first
        // and drop the second.
        place("p5", "Девять км", PARKS, 0.0895)   // 9.95 km
        place("p6", "Одиннадцать км", PARKS, 0.0945)  // 10.5 km
        val (mapFragment, map) = openMap()
        val bar = mapFragment.binding.seekBar
        drag(bar, 0)
        waitFor { shown(map) == setOf("Парк Победы", "Девять км") }
        // Step 2 also reaches 10.5 km, step 5 reaches the beach at 33 km, and step 6 shows all
        // five places that are not hidden, the one about 100 km away included.
        drag(bar, 2)
        waitFor { shown(map) == setOf("Парк Победы", "Девять км", "Одиннадцать км") }
        drag(bar, 5)
        waitFor { shown(map) == setOf("Парк Победы", "Девять км", "Одиннадцать км", "Городской пляж") }
        drag(bar, 6)
        waitFor { shown(map).size == 5 }
    }

    @Test
    fun titlesShowOnlyOnMarkersFarEnoughFromTheirNearestNeighbour() {
        // 0.0003° apart gives the 33 m. With both that close, neither gets a title, while the two
        // places far from any other do.
        place("p5", "Сосед", PARKS, 0.0408)   // 33 m from Парк Победы
        val map = openMap().second
        waitFor { titled(map, "Городской пляж") && titled(map, "Дальний парк") }
        assertFalse(titled(map, "Парк Победы"))
        assertFalse(titled(map, "Сосед"))
    }

    /**
     * Each place lies due north or south of LAT,LNG by dLat degrees, so its distance follows from
     * dLat alone.
     */
    private fun place(id: String, name: String, category: String, dLat: Double, countStars: Int = 0, hidden: Boolean = false) =
        put("place/$id", mapOf(
            "id" to id, "name" to name, "category" to category, "latitude" to LAT + dLat, "longitude" to LNG,
            "countStars" to countStars, "isHidden" to hidden, "location" to "Белгородский", "image" to ""
        ))

    /** Gives [placeId] an image file, as a stored photo URL. */
    private fun photo(placeId: String) {
        // A 40×40 PNG on disk, stored as a file URI, gives the sheet an image it can load locally.
        val file = File.createTempFile("photo", ".png")
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(BLUE) }
            .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        put("place/$placeId/image", Uri.fromFile(file).toString())
    }

    private fun titled(map: GoogleMap, title: String) =
        marker(map, title).icon!!.bitmap.height > 40 * app.resources.displayMetrics.density
}

/**
 * The user's position, and the base of every place's coordinates.
 */
internal const val LAT = 50.591508
internal const val LNG = 36.58689
/**
 * PARKS is shared with the events tests as the category of their place.
 */
internal const val PARKS = "086BD82C-9B5B-4DD7-BE1F-7476C964589"
private const val BEACHES = "8292e57b-4702-4d1b-956a-6d7b3c428463"
/**
 * Exact ARGB values that has looks for in marker bitmaps.
 */
private const val GREEN = 0xFF00FF00.toInt()
private const val BLUE = 0xFF0000FF.toInt()
private const val BORDER = 0xFF7F0000.toInt()
private const val FAV_BORDER = 0xFF6D4C00.toInt()

/**
 * The app's nav host sits in R.id.content, the activity's own container, not android.R.id.content.
 */
internal fun navHost(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment

/** Starts the app, opens the Карта tab and waits for its markers; gives the tab and its map. */
private fun AppTest.openMap(): Pair<MapFragment, GoogleMap> {
    val main = startApp()
    main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_map
    idle()
    // Once the map tab is selected, the map tab is the nav host's primary navigation fragment.
    val fragment = navHost(main).childFragmentManager.primaryNavigationFragment as MapFragment
    var map: GoogleMap? = null
    (fragment.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(object : OnMapReadyCallback {
        override fun onMapReady(googleMap: GoogleMap) { map = googleMap }
    })
    // Markers are added after the map is ready and the data has loaded; the progress view being
    // gone shows that loading has finished.
    waitFor { map != null && map!!.markers.isNotEmpty() && fragment.binding.progress.visibility == View.GONE }
    return fragment to map!!
}

/** Idles the main looper, letting real time pass for background work, until [done]. */
internal fun AppTest.waitFor(done: () -> Boolean) {
    waitFor("the condition", done)
    // The extra 100 ms lets work triggered by the condition's last change settle before the test
    // reads the screen.
    idleFor(100)
}

internal inline fun <reified T : Fragment> AppTest.waitForFragment(crossinline fragments: () -> List<Fragment>): T {
    waitFor { fragments().any { it is T && it.view != null } }
    // The last matching fragment is returned, which is the newest when an earlier instance is
    // still in the list.
    return fragments().filterIsInstance<T>().last()
}

/**
 * single fails the test when no marker, or more than one, has the title.
 */
private fun marker(map: GoogleMap, title: String): Marker = map.markers.single { it.title == title }

/**
 * Filters are judged by marker visibility, not by the marker list.
 */
private fun shown(map: GoogleMap) = map.markers.filter { it.isVisible }.map { it.title }.toSet()

/** A user's drag of the distance bar to [progress]. */
private fun drag(bar: SeekBar, progress: Int) {
    // The listener is taken from the shadow and called around the progress change as a touch drag
    // would call it, so code run when tracking stops sees the new value.
    val listener = shadowOf(bar).onSeekBarChangeListener
    listener.onStartTrackingTouch(bar)
    bar.progress = progress
    listener.onStopTrackingTouch(bar)
}

private fun chip(recycler: RecyclerView, name: String): View =
    (0 until recycler.childCount).map { recycler.getChildAt(it) }
        .single { it.findViewById<TextView>(R.id.text).text == name }

private fun Bitmap.has(color: Int): Boolean {
    // Every pixel is copied and compared as an exact ARGB value, so an anti-aliased shade does not
    // count.
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    return color in pixels
}
