/*
 * Exercises the info tab of a place page end to end. Each test seeds data with the inherited put
 * and putPlace helpers, opens the page as a user would (from the region list or from a
 * notification intent), then taps views and checks both the screen and the values written back,
 * read with read. The tests cover the fields and counters, the hours line and its expanding week
 * list, copying the coordinates, a page for a deleted place, favourites and route marks for guests
 * and members, and a rename that arrives after the app returns from the background.
 */
package ru.calnelor.myhomeland.placedetail

import android.Manifest
import android.content.ClipboardManager
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailInfoFragment
import ru.calnelor.myhomeland.ui.region.RegionFragment

/** The info tab of a place. */
class PlaceInfoTest : PlacePageTest() {

    @Test
    fun infoTabShowsThePlaceCountsTheVisitAndCopiesTheCoordinates() {
        // Location permission is granted so the page can measure the distance asserted below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Hours are given only for today: 00:00 to 23:59 with a break from 12:00 to 13:00.
        // aroundTheClock is false so that this schedule is used.
        putPlace("p1", "aroundTheClock" to false,
            "schedule" to mapOf(dayKey() to mapOf("start" to "00:00", "end" to "23:59", "breakStart" to "12:00", "breakEnd" to "13:00")))
        val main = openFromRegion()

        assertEquals("Парк Победы", detail(main).requireView().findViewById<TextView>(R.id.toolbarTitle).text.toString())
        val info = page<PlaceDetailInfoFragment>(main).binding
        // putPlace seeds countViews as 7, and opening the page adds one visit, giving 8 both in
        // the database and on screen.
        assertEquals(8L, read("place/p1/countViews"))
        // recommendedTime 90 is shown as 1 hour 30 minutes, and 1.5 km is the distance from the
        // default position to the seeded coordinates.
        assertEquals(listOf("Парк Победы", "Парк с аллеями", "Заложен в 1950 году", "Вход свободный", "8", "3", "1 час 30 минут", "1.5 км"),
            listOf(info.name, info.info, info.history, info.extra, info.countViews, info.countFavor, info.time, info.distance).map { it.text.toString() })
        assertEquals("Сегодня 00:00 — 23:59", info.schedule.text)
        assertEquals("Перерыв 12:00 — 13:00", info.breakTime.text)
        // With today's hours set, the marker is tinted green; the day-off test expects red
        // instead.
        assertEquals(Color.parseColor("#50B915"), info.circle.imageTintList!!.defaultColor)
        // The full week list stays hidden until the hours row is tapped.
        assertEquals(View.GONE, info.full.visibility)
        click(info.scheduleLayout)
        assertEquals(View.VISIBLE, info.full.visibility)
        assertTrue(info.full.text.contains("Перерыв 12:00 — 13:00"))

        // For the latitude 50.605008, 0.605008 × 60 = 36.30 minutes and 0.30048 × 60 = 18.03
        // seconds. For the longitude 36.58689, 0.58689 × 60 = 35.21 minutes and 0.2134 × 60 = 12.8
        // seconds, shown as 12, so seconds are cut rather than rounded.
        assertEquals("50º36'18\"N 36º35'12\"E", info.coords.text)
        // The tap copies exactly the shown text to the clipboard and confirms with a toast.
        click(info.coords)
        assertEquals("Координаты скопированы", lastToast())
        assertEquals(info.coords.text, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun aPlaceRemovedByTheAdministratorClosesItsPage() {
        signIn()
        putPlace("p1")
        // The intent asks for place id gone while only p1 exists, as when a notification points at
        // a deleted place.
        val main = startApp({ putExtra("type", "place"); putExtra("place_id", "gone") })
        // Waits for the lookup to fail before checking the toast and the return to the region
        // screen.
        idleFor(500)
        assertEquals("Это место было удалено администратором", lastToast())
        // The place page is not left behind: the region screen is the only fragment in the
        // navigation host.
        assertTrue(fragments(main).single() is RegionFragment)
    }

    @Test
    fun aGuestIsAskedToSignInBeforeAFavourite() {
        putPlace("p1")
        val main = openFromRegion()
        // imageView2 is the favourite button; a guest's tap opens the sign-in dialog instead of
        // writing anything.
        click(page<PlaceDetailInfoFragment>(main).binding.imageView2)
        assertNotNull(main.supportFragmentManager.findFragmentByTag("AuthFragment"))
        // countFavor stays at the seeded 3.
        assertEquals(3L, read("place/p1/countFavor"))
    }

    @Test
    fun aMemberTogglesTheFavouriteAndTheRouteMark() {
        val uid = signIn().uid
        putPlace("p1")
        // The place is already marked for routes, so the route button starts in its remove state.
        put("users/$uid/placeForRoutes/p1", "p1")
        val main = openFromRegion()
        val info = page<PlaceDetailInfoFragment>(main).binding
        // Reads the resource id that the favourite drawable was created from.
        fun favouriteIcon() = shadowOf(info.imageView2.drawable).createdFromResId

        assertEquals(R.drawable.favorite_button_white, favouriteIcon())
        // The first tap writes the favourite, raises countFavor from 3 to 4 and swaps in the blue
        // icon; the second tap reverses all three.
        click(info.imageView2)
        assertNotNull(read("users/$uid/favorites/p1"))
        assertEquals(4L, read("place/p1/countFavor"))
        assertEquals(R.drawable.favorite_button_blue, favouriteIcon())
        click(info.imageView2)
        assertNull(read("users/$uid/favorites/p1"))
        assertEquals(3L, read("place/p1/countFavor"))

        assertEquals("Убрать из маршрута", info.newRoutes.text)
        // Removing deletes the user's route mark; adding writes the place id back and confirms
        // with a toast, and the button text follows each change.
        click(info.newRoutes)
        assertNull(read("users/$uid/placeForRoutes/p1"))
        assertEquals("Добавить в маршрут", info.newRoutes.text)
        click(info.newRoutes)
        assertEquals("Добавлено в маршрут", lastToast())
        assertEquals("p1", read("users/$uid/placeForRoutes/p1"))
        assertEquals("Убрать из маршрута", info.newRoutes.text)
    }

    @Test
    fun aPlaceRenamedAfterTheAppReturnsFromTheBackgroundShowsItsNewNameOnItsPage() {
        putPlace("p1")
        val main = openFromRegion()
        // Drives the activity through stop, restart and start, as when the app leaves the
        // foreground and comes back.
        InstrumentationRegistry.getInstrumentation().apply {
            callActivityOnStop(main)
            callActivityOnRestart(main)
            callActivityOnStart(main)
        }
        idle()
        // The rename is written only after the return, and the toolbar title must show it, so the
        // page must still observe the place after the restart.
        put("place/p1/name", "Парк Дружбы")
        assertEquals("Парк Дружбы", detail(main).requireView().findViewById<TextView>(R.id.toolbarTitle).text.toString())
    }
}
