/*
 * Exercises the start-point chooser that opens from the route editor's first row, setting the
 * start by search, by tapping the map and by "my location". The RegionGeocoder stub decides which
 * region a tapped point is in, and the chooser only accepts a point in the Belgorod region.
 * openChooser taps the start row and waits for both the map and the chooser's places; accept taps
 * accept and waits until the editor shows its places again. Each pass reopens the chooser from the
 * editor it returned to, so the steps must run in that order.
 */
package ru.calnelor.myhomeland.routes

import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.MainActivity
import ru.calnelor.myhomeland.ui.route.edit_route.EditRouteFragment
import ru.calnelor.myhomeland.ui.route.edit_route.map.RoutesMapFragment
import ru.calnelor.myhomeland.ui.route.edit_route.map.StartingPointSearch

/** The start point chosen on the map by search, by tap (only in the Belgorod region) or "my location". */
class StartPointTest : RoutesTest() {

    @Test
    fun startPointBySearchTapAndMyLocation() {
        val uid = signIn().uid
        putPlaces()
        putRoute(uid, "r1", "Выходные", listOf("p1", "p2"))
        val main = openRoutes()
        var editor = openEditor(main, "Выходные")

        // Declared var so that later passes can swap in a newly opened chooser and map.
        var (chooser, map) = openChooser(main, editor)
        tap(chooser.requireView().findViewById(R.id.search))
        // The search screen is added beside the chooser in its parent's fragment manager.
        val search = chooser.parentFragmentManager.fragments.filterIsInstance<StartingPointSearch>().single()
        // "собор" matches only p2's name, so one result is expected.
        search.requireView().findViewById<TextView>(R.id.search).text = "собор"
        idle()
        val found = rows(search.requireView().findViewById(R.id.recyclerView))
        assertEquals(listOf("Преображенский собор"), found.map { text(it, R.id.name) })
        tap(found.single())
        // Picking the result leaves a single marker, at p2.
        assertEquals(listOf(LatLng(lat("p2"), lng("p2"))), map.markers.map { it.position })
        editor = accept(main, chooser)
        assertEquals("Преображенский собор", startRow(editor))

        openChooser(main, editor).let { chooser = it.first; map = it.second }
        // A point in another region; the stub's area is switched only after the tap, so the check
        // made on accept sees that region.
        val kursk = LatLng(51.73, 36.19)
        map.clickMap(kursk)
        idle()
        assertEquals("Точка на карте", chooser.requireView().findViewById<TextView>(R.id.pointOfDeparture).text.toString())
        RegionGeocoder.adminArea = "Курская область"
        tap(chooser.requireView().findViewById(R.id.acceptButton))
        assertEquals("Выберите место в Белгородской области", ShadowToast.getTextOfLatestToast())
        // The rejected point keeps the chooser on screen.
        assertEquals(chooser, main.shown())

        val point = LatLng(50.62, 36.65)
        map.clickMap(point)
        // Switched back before accept, so this point passes the region check.
        RegionGeocoder.adminArea = "Белгородская область"
        editor = accept(main, chooser)
        assertEquals("Точка на карте", startRow(editor))
        val toP1 = leg(point.latitude, point.longitude, lat("p1"), lng("p1")).third.replace("km", "км").replace("m", "м")
        // The first row's leg has to be recomputed from the new start, which takes a moment, so
        // the test waits instead of asserting.
        waitFor("the leg from the new start") { text(rows(editor.binding.places)[0], R.id.distance) == toP1 }

        chooser = openChooser(main, editor).first
        tap(chooser.requireView().findViewById(R.id.myLocationButton))
        assertEquals("Мое местоположение", chooser.requireView().findViewById<TextView>(R.id.pointOfDeparture).text.toString())
        editor = accept(main, chooser)
        // The chooser calls it "Мое местоположение" but the editor's start row shows "Текущее
        // местоположение".
        assertEquals("Текущее местоположение", startRow(editor))
    }

    private fun startRow(editor: EditRouteFragment) = text(rows(editor.binding.places)[0], R.id.name)
}

/** Taps the editor's start row and waits for the map and its places. */
fun RoutesTest.openChooser(main: MainActivity, editor: EditRouteFragment): Pair<RoutesMapFragment, GoogleMap> {
    // Row 0 is the start row.
    tap(rows(editor.binding.places)[0].findViewById(R.id.item))
    val chooser = main.shown() as RoutesMapFragment
    var map: GoogleMap? = null
    (chooser.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(object : OnMapReadyCallback {
        override fun onMapReady(googleMap: GoogleMap) {
            map = googleMap
        }
    })
    // A click listener on the search field is taken as the sign that the chooser's places have
    // loaded.
    waitFor("the map and its places") { map != null && chooser.requireView().findViewById<TextView>(R.id.search).hasOnClickListeners() }
    // Once the wait passes, map is no longer null.
    return chooser to map!!
}

fun RoutesTest.accept(main: MainActivity, chooser: RoutesMapFragment): EditRouteFragment {
    tap(chooser.requireView().findViewById(R.id.acceptButton))
    waitFor("the editor") { main.shown() is EditRouteFragment }
    val editor = main.shown() as EditRouteFragment
    // More than one row means the start row plus at least one place.
    waitFor("the editor's places") { editor.binding.places.adapter!!.itemCount > 1 }
    return editor
}
