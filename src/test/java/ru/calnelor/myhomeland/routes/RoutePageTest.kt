package ru.calnelor.myhomeland.routes

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.MainActivity
import ru.calnelor.myhomeland.ui.route.edit_route.MapForRoutes
import ru.calnelor.myhomeland.ui.route.routeInfo.RouteInfoFragment
import ru.calnelor.myhomeland.utils.format

/** A route's page, its places, hours on arrival, legs and totals, and the start in the maps app. */
class RoutePageTest : RoutesTest() {

    @Test
    fun routePageAndStart() {
        val uid = signIn().uid
        putPlaces()
        putRoute(uid, "r1", "Выходные", listOf("p1", "p2", "p3"))
        // openRoutePage returns once the total time text is filled, that is once the distances
        // have loaded.
        val page = openRoutePage(openRoutes(), "Выходные")
        val b = page.binding
        assertEquals("Выходные", b.routeName.text.toString())
        assertEquals("01/06/2024, 10:00", b.creationDate.text.toString())

        val rows = rows(b.recycler)
        assertEquals(listOf("Текущее местоположение", "Парк Победы", "Преображенский собор", "Парк у реки"), rows.map { text(it, R.id.name) })
        val toP1 = legFromStart("p1")
        assertEquals(toP1.third.replace("km", "км").replace("m", "м"), text(rows[0], R.id.distance))
        // Rows 1 and 2 show the matrix leg to the next place: p1→p2 9000 m is "9 км", p2→p3 20000
        // m is "20 км".
        assertEquals(listOf("9 км", "20 км"), rows.subList(1, 3).map { text(it, R.id.distance) })
        // The last place has no next leg in a route without return, so its distance is hidden.
        assertEquals(View.GONE, rows[3].findViewById<View>(R.id.distance).visibility)
        // p1 has no schedule, so it counts as around the clock; p2 is open until 20:00 today and
        // p3 is closed today.
        assertEquals(listOf("Круглосуточно", "До 20:00", "Закрыто"), rows.drop(1).map { text(it, R.id.time) })
        val grey = Color.rgb(138, 138, 142)
        val red = Color.rgb(255, 41, 41)
        // Only the closed place, p3, is drawn in red.
        assertEquals(listOf(grey, grey, red), rows.drop(1).map { it.findViewById<TextView>(R.id.time).currentTextColor })
        // Category colours are stored as 0..1 fractions and scaled to 255: parks 0.2, 0.6, 0.4
        // give 51, 153, 102, and churches 1.0, 0.8, 0.0 give 255, 204, 0.
        assertEquals(
            listOf(Color.rgb(51, 153, 102), Color.rgb(255, 204, 0), Color.rgb(51, 153, 102)).map { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP) },
            rows.drop(1).map { it.findViewById<ImageView>(R.id.category).colorFilter }
        )
        waitFor("the closed-place notice") { b.closedPlace.visibility == View.VISIBLE }

        // start → p1, p1 → p2 and p2 → p3 from the matrix, with the stays at p1 (60), p2 (30) and p3 (45 min)
        assertEquals("${format((toP1.first + 9000 + 20000) / 1000.0)} км", b.distance.text.toString())
        // Integer division truncates: the stays give 135 min and the two matrix legs 45 min, so
        // the total is 180 min plus start→p1, shown as hours and leftover minutes.
        val minutes = (toP1.second + 900 + 1800 + (60 + 30 + 45) * 60) / 60
        assertEquals("${minutes / 60} ч ${minutes % 60} мин", b.time.text.toString())

        tap(b.startRoute)
        // Robolectric records the started activity instead of opening the maps app.
        val maps = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        assertEquals("com.google.android.apps.maps", maps.component?.packageName)
        val url = maps.data!!
        // Origin is the start, destination the last place, and the places in between go as
        // pipe-separated waypoints.
        assertEquals("$START_LAT,$START_LNG", url.getQueryParameter("origin"))
        assertEquals("${lat("p3")},${lng("p3")}", url.getQueryParameter("destination"))
        assertEquals("${lat("p1")},${lng("p1")}|${lat("p2")},${lng("p2")}", url.getQueryParameter("waypoints"))
        assertEquals("driving", url.getQueryParameter("travelmode"))
    }

    @Test
    fun afterAnEditIsSavedThePageShowsTheSavedRoute() {
        val uid = signIn().uid
        putPlaces()
        putRoute(uid, "r1", "Выходные", listOf("p1", "p2"))
        val main = openRoutes()
        val (chooser, map) = openChooser(main, openEditor(main, "Выходные"))
        // A point inside the region the geocoder stub reports by default, so the chooser accepts
        // it.
        val point = LatLng(50.62, 36.65)
        map.clickMap(point)
        idle()
        tap(accept(main, chooser).binding.nextStep)
        val preview = main.shown() as MapForRoutes
        waitFor("the preview map") { runCatching { preview.map }.isSuccess }
        tap(preview.requireView().findViewById(R.id.new_routes))
        waitFor("the route's page") { main.shown() is RouteInfoFragment }
        val b = (main.shown() as RouteInfoFragment).binding
        val toP1 = leg(point.latitude, point.longitude, lat("p1"), lng("p1"))
        waitFor("the leg from the saved start") { text(rows(b.recycler)[0], R.id.distance) == toP1.third.replace("km", "км").replace("m", "м") }
        // The total now holds only the new start→p1 leg and p1→p2 9000 m; the route does not
        // return, so no leg back is added.
        assertEquals("${format((toP1.first + 9000) / 1000.0)} км", b.distance.text.toString())
    }

    @Test
    fun aRemovedPlaceKeepsTheNoticeShownAndTheStartDisabled() {
        val uid = signIn().uid
        putPlaces()
        // "gone" has no place record behind it.
        putRoute(uid, "r1", "Выходные", listOf("p1", "gone"))
        val b = openRoutePage(openRoutes(), "Выходные").binding
        // the hours check that runs once the distances arrive
        Thread.sleep(200)
        idle()
        // Row 2 is the missing place, shown with a fixed name instead of its own.
        assertEquals("Место было удалено из приложения", text(rows(b.recycler)[2], R.id.name))
        assertEquals(false, b.startRoute.isEnabled)
        assertEquals(View.VISIBLE, b.closedPlace.visibility)
    }
}

/** Taps the route [name] in my routes and waits for its page to show its distances (or [loaded]). */
fun RoutesTest.openRoutePage(
    main: MainActivity,
    name: String,
    loaded: (RouteInfoFragment) -> Boolean = { it.binding.time.text.isNotEmpty() }
): RouteInfoFragment {
    val list = main.findViewById<RecyclerView>(R.id.recycler_routes)
    // A missing adapter counts as zero rows; the elvis binds before the comparison.
    waitFor("my routes") { list.adapter?.itemCount ?: 0 > 0 }
    // single fails if the name matches no row or more than one.
    tap(rows(list).single { text(it, R.id.name) == name }.findViewById(R.id.item))
    val page = main.shown() as RouteInfoFragment
    waitFor("the route's page") { loaded(page) }
    return page
}
