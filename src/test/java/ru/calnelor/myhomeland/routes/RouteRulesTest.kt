package ru.calnelor.myhomeland.routes

import android.graphics.Color
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.calnelor.myhomeland.R
import stubs.directions.DirectionsServer

/** The rules the route jobs rest on: opening hours along the route, starting a route, the Directions limit. */
class RouteRulesTest : RoutesTest() {

    /**
     * Route far → p1 → p3, from a start 1.5 hours' drive from "far". "far" is open now and closes
     * 20 minutes before the drive ends. The route page checks each place at the time its visit
     * ends: drive, 30 min at "far", 50 min to p1 and 60 min at p1 fall in p1's break; p3 is open
     * then. The editor checks each place on arrival, so "far" already fails there.
     */
    @Test
    fun hoursAreCheckedAfterTheLegsAndStays() {
        val uid = signIn().uid
        val (farLat, farLng) = 50.95 to 37.2
        val toFar = leg(START_LAT, START_LNG, farLat, farLng).second / 60L
        assertTrue("the drive to far must be longer than its stay", toFar > 60)
        putPlaces(mapOf(
            "p1" to hours("09:00", "23:00", breakFrom = inMinutes(toFar + 125), breakTo = inMinutes(toFar + 155)),
            "p3" to hours("09:00", "23:00"),
        ))
        put("place/far", mapOf("id" to "far", "placeId" to "far", "name" to "Дальнее место", "category" to PARKS,
            "latitude" to farLat, "longitude" to farLng, "recommendedTime" to 30, "schedule" to hours("09:00", inMinutes(toFar - 20))))
        put("matrix/far/p1", mapOf("distance" to 50000, "time" to 3000))
        put("matrix/p1/far", mapOf("distance" to 50000, "time" to 3000))
        putRoute(uid, "r1", "Выходные", listOf("far", "p1", "p3"))
        val main = openRoutes()
        val page = openRoutePage(main, "Выходные")
        val red = Color.rgb(255, 41, 41)
        val grey = Color.rgb(138, 138, 142)
        assertEquals(listOf(red, red, grey), rows(page.binding.recycler).drop(1).map { it.findViewById<TextView>(R.id.time).currentTextColor })
        waitFor("the closed-place notice") { page.binding.closedPlace.visibility == View.VISIBLE }

        tap(page.binding.edit)
        val editor = main.shown() as ru.calnelor.myhomeland.ui.route.edit_route.EditRouteFragment
        waitFor("the editor's hours check") { editor.binding.warning.visibility == View.VISIBLE }
    }

    @Test
    fun startNeedsPlacesAndGpsAndTakesTheStartAsLastStopWhenReturning() {
        val uid = signIn().uid
        putPlaces()
        putRoute(uid, "r1", "Пустой", listOf())
        putRoute(uid, "r2", "Один", listOf("p2"), returnable = true)
        val main = openRoutes()
        var page = openRoutePage(main, "Пустой") { it.binding.container.visibility == View.VISIBLE }
        tap(page.binding.startRoute)
        assertEquals(listOf("Нельзя начать пустой маршрут"), main.messages())
        assertNull(shadowOf(main).nextStartedActivity)

        tap(page.binding.toolbar.close)
        page = openRoutePage(main, "Один")
        gps(false)
        tap(page.binding.startRoute)
        assertTrue(main.messages().contains("Включите геолокацию"))
        assertNull(shadowOf(main).nextStartedActivity)

        gps(true)
        tap(page.binding.startRoute)
        val url = shadowOf(main).nextStartedActivity.data!!
        assertEquals(listOf("$START_LAT,$START_LNG"), url.getQueryParameters("destination"))
        assertEquals("${lat("p2")},${lng("p2")}", url.getQueryParameter("waypoints"))
    }

    /** Each place goes to Directions with the start after it, so 13 places need 26 waypoints. */
    @Test
    fun moreWaypointsThanDirectionsTakesIsReported() {
        val uid = signIn().uid
        putPlaces()
        val extra = (4..13).map { "p$it" }
        extra.forEachIndexed { i, id ->
            put("place/$id", mapOf("id" to id, "placeId" to id, "name" to "Место $i", "category" to PARKS,
                "latitude" to 50.4 + i * 0.03, "longitude" to 36.3 + i * 0.05, "aroundTheClock" to true))
        }
        val places = PLACES.keys + extra
        assertTrue(places.size * 2 > DirectionsServer.MAX_WAYPOINTS)
        putRoute(uid, "r1", "Длинный", places.toList())
        val main = openRoutes()
        val page = openRoutePage(main, "Длинный") { main.messages().isNotEmpty() }
        assertEquals(listOf("Проблема при получении дистанций"), main.messages())
        tap(page.binding.edit)
        assertEquals("Дождитесь загрузки данных", main.messages().last())
        assertEquals(page, main.shown())
    }
}
