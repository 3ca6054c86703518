package ru.calnelor.myhomeland.routes

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.custom_view.dialog.DialogMessage
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.ui.MainActivity
import stubs.directions.DirectionsServer
import java.net.URL
import java.util.Locale
import java.util.TimeZone

const val PARKS = "086BD82C-9B5B-4DD7-BE1F-7476C964589"
const val CHURCHES = "15ed059f-2798-4edb-b24c-fb5d49916f7a"
const val START_LAT = UserManager.DEFAULT_LATITUDE
const val START_LNG = UserManager.DEFAULT_LONGITUDE

/** The places the tests build routes of: id to (name, category, lat, lng, stay in minutes). */
val PLACES = mapOf(
    "p1" to listOf("Парк Победы", PARKS, 50.6, 36.6, 60),
    "p2" to listOf("Преображенский собор", CHURCHES, 50.65, 36.5, 30),
    "p3" to listOf("Парк у реки", PARKS, 50.5, 36.7, 45),
)

/** The place-to-place matrix: metres and seconds between two places, both ways. */
val MATRIX = mapOf(
    setOf("p1", "p2") to (9000 to 900),
    setOf("p2", "p3") to (20000 to 1800),
    setOf("p1", "p3") to (14000 to 1500),
)

/** Answers every Geocoder lookup with one address in [adminArea] (none when it is null). */
@Implements(Geocoder::class)
class RegionGeocoder {
    companion object {
        var adminArea: String? = null
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOfNotNull(adminArea?.let { area -> Address(Locale("ru")).apply { this.adminArea = area } })
}

/**
 * Routes tests: the Directions stand-in serves the app, the user may use location with GPS on,
 * and the local clock reads between 10:00 and 11:00 (the time zone is picked for it), so opening
 * hours can be written as plain times.
 */
@Config(shadows = [RegionGeocoder::class])
abstract class RoutesTest : AppTest() {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startDirections() {
            DirectionsServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopDirections() {
            DirectionsServer.stop()
        }
    }

    private val zone = TimeZone.getDefault()

    @Before
    fun routesWorld() {
        val utcHour = (System.currentTimeMillis() / 3_600_000 % 24).toInt()
        val offset = ((10 - utcHour) % 24 + 24) % 24
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", if (offset > 14) offset - 24 else offset)))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        gps(true)
        RegionGeocoder.adminArea = "Белгородская область"
    }

    @After
    fun restoreZone() {
        TimeZone.setDefault(zone)
    }

    fun gps(on: Boolean) =
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, on)

    /**
     * Today's hours from..to, with a break when [breakFrom] is given; [today] false puts them on
     * another day, so the place is closed today.
     */
    fun hours(from: String, to: String, today: Boolean = true, breakFrom: String? = null, breakTo: String? = null): Map<String, Any> {
        val keys = listOf("mon", "tue", "wed", "thu", "fri", "sat", "sun")
        val day = org.threeten.bp.LocalDate.now().dayOfWeek.ordinal
        val hours = mapOf("start" to from, "end" to to) + (breakFrom?.let { mapOf("breakStart" to it, "breakEnd" to breakTo) } ?: mapOf())
        return mapOf(keys[if (today) day else (day + 1) % 7] to hours)
    }

    fun inMinutes(minutes: Long): String = LocalTime.now().plusMinutes(minutes).format(DateTimeFormatter.ofPattern("HH:mm"))

    /** Categories, the three places (p2 open today 09:00–20:00, p3 closed today) and their matrix. */
    fun putPlaces(schedules: Map<String, Map<String, Any>> = mapOf("p2" to hours("09:00", "20:00"), "p3" to hours("09:00", "20:00", today = false))) {
        put("category", mapOf(
            "c1" to mapOf("id" to PARKS, "name" to "Парки", "color" to mapOf("r" to 0.2, "g" to 0.6, "b" to 0.4)),
            "c2" to mapOf("id" to CHURCHES, "name" to "Религиозные", "color" to mapOf("r" to 1.0, "g" to 0.8, "b" to 0.0)),
        ))
        put("place", PLACES.mapValues { (id, p) ->
            mapOf(
                "id" to id, "placeId" to id, "name" to p[0], "category" to p[1], "categories" to listOf(p[1]),
                "latitude" to p[2], "longitude" to p[3], "recommendedTime" to p[4], "location" to "Белгородский",
                "aroundTheClock" to (id !in schedules), "schedule" to (schedules[id] ?: mapOf<String, Any>()),
            )
        })
        put("matrix", PLACES.keys.associateWith { a ->
            (PLACES.keys - a).associateWith { b -> MATRIX.getValue(setOf(a, b)).let { mapOf("distance" to it.first, "time" to it.second) } }
        })
    }

    /** A route of the signed-in user [uid]. */
    fun putRoute(uid: String, id: String, name: String, places: List<String>, returnable: Boolean = false, distance: Double = 0.0) {
        put("routes/$id", mapOf(
            "id" to id, "name" to name, "creationDate" to "01/06/2024, 10:00", "places" to places,
            "returnable" to returnable, "distance" to distance, "durationTime" to 0,
        ))
        put("users/$uid/routesID/$id", id)
    }

    fun place(id: String) = PLACES.getValue(id)
    fun lat(id: String) = place(id)[2] as Double
    fun lng(id: String) = place(id)[3] as Double

    /** The leg the Directions stand-in answers between two points: (metres, seconds, text). */
    fun leg(fromLat: Double, fromLng: Double, toLat: Double, toLng: Double): Triple<Int, Int, String> {
        val body = URL("${DirectionsServer.start()}directions/json?origin=$fromLat,$fromLng&destination=$toLat,$toLng&key=k").readText()
        val leg = JSONObject(body).getJSONArray("routes").getJSONObject(0).getJSONArray("legs").getJSONObject(0)
        val distance = leg.getJSONObject("distance")
        return Triple(distance.getInt("value"), leg.getJSONObject("duration").getInt("value"), distance.getString("text"))
    }

    fun legFromStart(id: String) = leg(START_LAT, START_LNG, lat(id), lng(id))

    /** Starts the app and opens the routes tab. */
    fun openRoutes(): MainActivity {
        val main = startApp()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_routes
        idle()
        return main
    }

    fun tap(view: View) {
        assertTrue("$view is not shown", view.isShown)
        view.performClick()
        idle()
    }

    /** The rows of [recycler], laid out tall enough to hold them all. */
    fun rows(recycler: RecyclerView): List<View> {
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(10_000, View.MeasureSpec.EXACTLY)
        )
        recycler.layout(0, 0, 1080, 10_000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    fun text(row: View, id: Int): String = row.findViewById<android.widget.TextView>(id).text.toString()

    /** The fragment shown in the nav host. */
    fun MainActivity.shown(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** The message of every top message dialog now added. */
    fun MainActivity.messages(): List<String?> =
        supportFragmentManager.fragments.filterIsInstance<DialogMessage>().map { it.message }
}
