/*
 * Drives the route editor's preview map and the saved route's map, and checks the coloured
 * polylines and markers each draws. Legs are compared as sets of point lists rounded to 1e-5
 * degree steps, so small float differences between drawn and expected coordinates do not fail the
 * equality, and black lines are left out of the comparison. The first test removes a place, ticks
 * the return box, checks the preview against the editor's totals, saves it, then reads back the
 * stored sums and lists. The second opens a returnable saved route and expects the leg back to the
 * start.
 */
package ru.calnelor.myhomeland.routes

import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.route.edit_route.MapForRoutes
import ru.calnelor.myhomeland.ui.route.routeInfo.RouteInfoFragment
import ru.calnelor.myhomeland.ui.route.routeInfo.RouteInfoOnMap
import kotlin.math.roundToLong

/** The edited route previewed on the map and saved; a saved route on the map. */
class RouteMapsTest : RoutesTest() {

    /**
     * Every route here starts at the user manager's default coordinates.
     */
    private val start = LatLng(START_LAT, START_LNG)
    private fun at(id: String) = LatLng(lat(id), lng(id))

    /** A point as the 1e-5 degree steps an encoded polyline carries. */
    private fun LatLng.steps() = (latitude * 1e5).roundToLong() to (longitude * 1e5).roundToLong()

    /** Each leg drawn in its own colour, as the list of its points. */
    private fun legs(map: GoogleMap) = map.polylines.filter { it.color != Color.BLACK }.map { line -> line.points.map { it.steps() } }.toSet()

    /**
     * Each neighbouring pair of stops becomes a two-point leg, so start, p1, p3, start gives three
     * legs; the tests therefore expect each coloured line to hold just its two ends.
     */
    private fun legsBetween(vararg stops: LatLng) = stops.toList().zipWithNext { a, b -> listOf(a.steps(), b.steps()) }.toSet()

    @Test
    fun previewAndSaveTheEditedRoute() {
        val uid = signIn().uid
        putPlaces()
        putRoute(uid, "r1", "Выходные", listOf("p1", "p2", "p3"))
        putRoute(uid, "r2", "Река", listOf("p3"))
        // All three places start out in placeForRoutes; after saving the edited r1 only p1 and p3
        // are expected there, even though r2 also uses p3.
        put("users/$uid/placeForRoutes", mapOf("p1" to "p1", "p2" to "p2", "p3" to "p3"))
        val main = openRoutes()
        val editor = openEditor(main, "Выходные").binding
        // Row 0 is the start, so row 2 is p2, the middle place.
        tap(rows(editor.places)[2].findViewById(R.id.remove))
        idleFor(500)
        // With return ticked, the route gets a last leg from p3 back to the start.
        tap(editor.returnBox)
        // The editor's totals are kept to check that the preview shows the same text.
        val distance = editor.textDistance.text.toString()
        val time = editor.textTime.text.toString()

        tap(editor.nextStep)
        val preview = main.shown() as MapForRoutes
        // Reading the map before the preview has it ready may throw, which counts as not ready
        // yet.
        waitFor("the preview's legs") { runCatching { legs(preview.map).size == 3 }.getOrDefault(false) }
        assertEquals(legsBetween(start, at("p1"), at("p3"), start), legs(preview.map))
        // Markers are a set here: the start appears once even though the route ends there too.
        assertEquals(setOf(start, at("p1"), at("p3")).map { it.steps() }.toSet(), preview.map.markers.map { it.position.steps() }.toSet())
        assertEquals(distance, preview.requireView().findViewById<android.widget.TextView>(R.id.distance).text.toString())
        assertEquals(time, preview.requireView().findViewById<android.widget.TextView>(R.id.time).text.toString())

        waitFor("the preview's sums") { preview.distance > 0 }
        tap(preview.requireView().findViewById(R.id.new_routes))
        waitFor("the route's places for routes") { read("users/$uid/placeForRoutes") == mapOf("p1" to "p1", "p3" to "p3") }
        val saved = read("routes/r1") as Map<*, *>
        val toP1 = legFromStart("p1")
        val back = legFromStart("p3")
        // Distance is start→p1 from Directions, p1→p3 14000 m from the matrix, then p3→start,
        // stored in km; duration adds p1→p3 1500 s and the stays of 60 min at p1 and 45 min at p3.
        assertEquals((toP1.first + 14000 + back.first) / 1000.0, (saved["distance"] as Number).toDouble(), 1e-9)
        assertEquals(toP1.second + 1500 + 60 * 60 + back.second + 45 * 60, (saved["durationTime"] as Number).toInt())
        assertEquals(listOf("p1", "p3"), saved["places"])
        // Both route ids are still listed, so saving the edit writes over routes/r1 instead of
        // adding a route.
        assertEquals(mapOf("r1" to "r1", "r2" to "r2"), read("users/$uid/routesID"))

        val page = main.shown() as RouteInfoFragment
        // The page lists the start first, then the two places left after the removal.
        waitFor("the saved route's page") { rows(page.binding.recycler).map { text(it, R.id.name) } == listOf("Текущее местоположение", "Парк Победы", "Парк у реки") }
    }

    @Test
    fun savedRouteOnTheMapWithTheLegBack() {
        val uid = signIn().uid
        putPlaces()
        putRoute(uid, "r1", "Выходные", listOf("p1", "p2", "p3"), returnable = true)
        val main = openRoutes()
        val page = openRoutePage(main, "Выходные")
        tap(page.binding.textMap)
        val onMap = main.shown() as RouteInfoOnMap
        waitFor("the route's legs") { runCatching { legs(onMap.map).size == 4 }.getOrDefault(false) }
        assertEquals(legsBetween(start, at("p1"), at("p2"), at("p3"), start), legs(onMap.map))
        // Unlike the preview, markers are compared as an ordered list, in route order, with the
        // start once.
        assertEquals(listOf(start, at("p1"), at("p2"), at("p3")).map { it.steps() }, onMap.map.markers.map { it.position.steps() })
    }
}
