/*
 * Exercises the actions on each row of the places list on the region screen, plus the time metric
 * saved when the user leaves the tab, with the backend seeded and checked through AppTest's put
 * and read. Each test calls start first. It signs in unless told not to (filling uid), seeds the
 * places, launches MainActivity and returns the shown RegionFragment. The route helper then writes
 * a route and links it to uid, so it needs a signed-in start. openSheet taps a row's add-to-route
 * button and waits until the sheet lists the expected number of routes. routeNames reads the title
 * views of those rows for checks on order, colour and search.
 */
package ru.calnelor.myhomeland.places

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.ItemPlaceBinding
import ru.calnelor.myhomeland.ui.MainActivity
import ru.calnelor.myhomeland.ui.auth.AuthDialogFragment
import ru.calnelor.myhomeland.ui.region.RegionFragment
import ru.calnelor.myhomeland.ui.route.add_place_to_routes.AcceptDialogFragment
import ru.calnelor.myhomeland.ui.route.add_place_to_routes.AddPlaceToRouteFragment
import ru.calnelor.myhomeland.ui.route.add_place_to_routes.NewRouteDialogFragment

/** The row actions of the places list: favourite, add to a route, a new route; the time metric. */
class PlaceRowActionsTest : AppTest() {

    /**
     * Replaced by the result of recreate in the recreation test, so later lookups go through the
     * new activity rather than the destroyed one.
     */
    private lateinit var main: MainActivity
    /**
     * Left uninitialised when start runs with signedIn = false; calling route or reading
     * users/$uid in that case would throw.
     */
    private lateinit var uid: String

    private fun start(signedIn: Boolean = true): RegionFragment {
        // Signing in and seeding both happen before startApp, so the app opens with a member
        // session and its first list load already sees the places.
        if (signedIn) uid = signIn().uid
        putPlaces()
        main = startApp()
        return main.current() as RegionFragment
    }

    /**
     * getValue throws when no laid-out row carries that name, so a filtered-out row fails the test
     * at once.
     */
    private fun RegionFragment.row(name: String): ItemPlaceBinding = placeRows(binding.recyclerRegion).getValue(name)

    private fun route(id: String, name: String, date: String, vararg places: String) {
        // places is written as an ordered list, so adding p1 to a route holding p2 is later
        // checked as ["p2", "p1"]: new places go to the end.
        put("routes/$id", mapOf("id" to id, "name" to name, "creationDate" to date, "places" to places.toList()))
        // The second write links the route to the user, which is what makes it one of "my routes"
        // in the sheet.
        put("users/$uid/routesID/$id", id)
    }

    /** Opens the "add to route" sheet from the row of [place] and waits for my routes. */
    private fun RegionFragment.openSheet(place: String, routes: Int): View {
        tap(row(place).addRoutes)
        // The lookup depends on the exact tag spelling used when the sheet is shown; the cast
        // fails if no fragment carries that tag.
        val sheet = main.supportFragmentManager.findFragmentByTag("AddPLaceToRouteFragment") as AddPlaceToRouteFragment
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerRoutes)
        // Routes arrive asynchronously, so the count of attached rows is polled until it equals
        // the number of routes seeded.
        waitFor("my routes") { list.childCount == routes }
        return sheet.requireView()
    }

    private fun View.routeNames(): List<TextView> {
        val list = findViewById<RecyclerView>(R.id.recyclerRoutes)
        // Only attached children are read, in on-screen order, which the order and search
        // assertions rely on.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.name) }
    }

    @Test
    fun favourite() {
        val region = start()
        tap(region.row("Парк Победы").favorite)
        // The seeded countFavor is 3, so the first tap must raise it to 4 and the second must
        // bring it back to 3.
        waitFor("the favourite") { read("place/p1/countFavor") == 4L }
        assertTrue(read("users/$uid/favorites/p1") is String)
        // The row is looked up afresh, so the icon check sees the row as it is laid out after the
        // data changed.
        assertEquals(R.drawable.ic_fav, shadowOf(region.row("Парк Победы").favorite.drawable).createdFromResId)

        tap(region.row("Парк Победы").favorite)
        waitFor("the favourite removed") { read("place/p1/countFavor") == 3L }
        assertNull(read("users/$uid/favorites/p1"))
        assertEquals(R.drawable.ic_fav_stroke, shadowOf(region.row("Парк Победы").favorite.drawable).createdFromResId)
    }

    @Test
    fun guestIsAskedToSignIn() {
        val region = start(signedIn = false)
        tap(region.row("Парк Победы").favorite)
        // For a guest, the star opens the sign-in dialog instead of writing anything.
        assertTrue(main.supportFragmentManager.findFragmentByTag("AuthFragment") is AuthDialogFragment)
        (main.supportFragmentManager.findFragmentByTag("AuthFragment") as AuthDialogFragment).dismiss()
        // Lets the dismissal run before the next tap, so the following assertion checks the dialog
        // shown by the route button.
        idle()
        tap(region.row("Парк Победы").addRoutes)
        assertTrue(main.supportFragmentManager.findFragmentByTag("AuthFragment") is AuthDialogFragment)
        // The route sheet must not open for a guest.
        assertNull(main.supportFragmentManager.findFragmentByTag("AddPLaceToRouteFragment"))
        assertEquals(3L, read("place/p1/countFavor"))
        (main.supportFragmentManager.findFragmentByTag("AuthFragment") as AuthDialogFragment).dismiss()
        // A second is spent on the tab before switching, so the empty users and metrics nodes show
        // that nothing is written for a guest, rather than nothing yet being due.
        waitFor("a second on the tab") { region.time >= 1 }
        tap(main.findViewById(R.id.navigation_compilation))
        assertNull(read("users"))
        assertNull(read("metrics"))
    }

    @Test
    fun addToMyRoute() {
        val region = start()
        // The 2024 route must be listed above the 2023 one, so the list is ordered newest first by
        // creationDate.
        route("rOld", "Старый маршрут", "01/01/2023, 10:00", "p1")
        route("rNew", "Новый маршрут", "01/06/2024, 10:00", "p2")
        val sheet = region.openSheet("Парк Победы", routes = 2)
        val names = sheet.routeNames()
        assertEquals(listOf("Новый маршрут", "Старый маршрут"), names.map { it.text.toString() })
        // rOld already holds p1, the place the sheet was opened for, and its name is drawn grey.
        assertEquals(Color.parseColor("#8a8a8e"), names[1].currentTextColor)

        // the search keeps the matching routes, and the chosen one is still added to
        sheet.findViewById<TextView>(R.id.search).text = "нов"
        // The search text "нов" keeps "Новый маршрут", whose first letter is upper case, so
        // matching ignores case.
        waitFor("the search") { sheet.routeNames().map { it.text.toString() } == listOf("Новый маршрут") }
        tap(sheet.findViewById(R.id.add_to_route))
        // The route chosen before the search is the one written to.
        assertEquals(listOf("p2", "p1"), read("routes/rNew/places"))
        // The user's placeForRoutes entry is keyed and valued by the place id.
        assertEquals("p1", read("users/$uid/placeForRoutes/p1"))
        // single() fails if the confirmation dialog is missing or shown twice.
        val accept = main.supportFragmentManager.fragments.filterIsInstance<AcceptDialogFragment>().single()
        assertEquals("Новый маршрут", accept.requireView().findViewById<TextView>(R.id.extra).text)
        // The row's route icon switches to the blue drawable once the place is in a route.
        assertEquals(R.drawable.ic_add_to_routes_blue, shadowOf(region.row("Парк Победы").addRoutes.drawable).createdFromResId)
    }

    @Test
    fun theSheetAndItsMessageComeBackWhenTheScreenIsRecreated() {
        val region = start()
        // Eight places fill the route, so adding one more is refused with the limit message.
        route("rFull", "Полный маршрут", "01/06/2024, 10:00", "a", "b", "c", "d", "e", "f", "g", "h")
        tap(region.openSheet("Парк Победы", routes = 1).findViewById(R.id.add_to_route))
        main = recreate(main)
        // Exactly one sheet after recreation: it is restored, not shown a second time.
        assertEquals(1, main.supportFragmentManager.fragments.filterIsInstance<AddPlaceToRouteFragment>().size)
        assertEquals("Добавлено максимальное количество мест", main.dialogMessage())
    }

    @Test
    fun aMessageLeavesNoThreadRunningOnceItHasClosedItself() {
        val region = start()
        route("rFull", "Полный маршрут", "01/06/2024, 10:00", "a", "b", "c", "d", "e", "f", "g", "h")
        val sheet = region.openSheet("Парк Победы", routes = 1)
        // Threads alive before the tap are recorded, so only threads started for the message are
        // checked afterwards.
        val before = Thread.getAllStackTraces().keys
        tap(sheet.findViewById(R.id.add_to_route))
        waitFor("the message to close itself") { main.supportFragmentManager.findFragmentByTag("DialogTopMessage") == null }
        // Passes once every new thread has ended or is a daemon; a lingering non-daemon thread
        // makes waitFor fail.
        waitFor("the message's threads to end") { Thread.getAllStackTraces().keys.none { it !in before && it.isAlive && !it.isDaemon } }
    }

    @Test
    fun routeLimits() {
        val region = start()
        route("rFull", "Полный маршрут", "01/06/2024, 10:00", "a", "b", "c", "d", "e", "f", "g", "h")
        var sheet = region.openSheet("Парк Победы", routes = 1)
        tap(sheet.findViewById(R.id.add_to_route))
        assertEquals("Добавлено максимальное количество мест", main.dialogMessage())
        // The refused add writes nothing: the route keeps its eight places and no placeForRoutes
        // node appears.
        assertEquals(8, (read("routes/rFull/places") as List<*>).size)
        assertNull(read("users/$uid/placeForRoutes"))
        // The sheet is dismissed and the looper idled so the next openSheet finds the new sheet by
        // its tag.
        main.supportFragmentManager.fragments.filterIsInstance<AddPlaceToRouteFragment>().single().dismiss()
        idle()

        // every route of mine already holds "Преображенский собор": nothing is selected
        route("rHolds", "С собором", "01/07/2024, 10:00", "p2")
        // rFull now holds only p2, so both routes contain the cathedral and the sheet opened for
        // it has no route to select.
        put("routes/rFull/places", listOf("p2"))
        sheet = region.openSheet("Преображенский собор", routes = 2)
        tap(sheet.findViewById(R.id.add_to_route))
        // With no route selected, the add button shows a toast and writes nothing.
        assertEquals("Выберите маршрут", ShadowToast.getTextOfLatestToast())
        assertNull(read("users/$uid/placeForRoutes"))
    }

    @Test
    fun newRoute() {
        val region = start()
        route("rOld", "Старый маршрут", "01/01/2023, 10:00", "p2")
        val sheet = region.openSheet("Парк Победы", routes = 1)
        tap(sheet.findViewById(R.id.create_new_route))
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<NewRouteDialogFragment>().single()
        val name = dialog.requireView().findViewById<TextView>(R.id.name)
        val save = dialog.requireView().findViewById<View>(R.id.save)

        // A three-letter name is refused as too short.
        name.text = "Мой"
        tap(save)
        assertEquals("Короткое название", main.dialogMessage())
        name.text = "Старый маршрут"
        tap(save)
        // A name equal to an existing route's is refused, and the route-id check below shows that
        // no route was created.
        assertEquals("Маршрут с таким названием уже есть", main.dialogMessage())
        assertEquals(listOf("rOld"), (read("users/$uid/routesID") as Map<*, *>).keys.toList())

        name.text = "Мой маршрут"
        tap(save)
        // The new route's id is generated by the app, so it is found as the only key other than
        // rOld.
        val id = (read("users/$uid/routesID") as Map<*, *>).keys.single { it != "rOld" } as String
        val saved = read("routes/$id") as Map<*, *>
        assertEquals("Мой маршрут", saved["name"])
        // The new route starts with the place the sheet was opened for.
        assertEquals(listOf("p1"), saved["places"])
        assertEquals("p1", read("users/$uid/placeForRoutes/p1"))
        assertEquals("Маршрут создан!", main.dialogMessage())
    }

    @Test
    fun timeOnPlacesIsSavedWhenTheTabStops() {
        val region = start()
        waitFor("a second on the tab") { region.time >= 1 }
        // Moving to another tab is what triggers the save of the time spent on the places tab.
        tap(main.findViewById(R.id.navigation_compilation))
        // The time is read as a Long; at least one second was waited, so it must be at least 1.
        val time = (read("metrics/$uid/place") as Map<*, *>)["time"] as Long
        assertTrue("time $time", time >= 1)
    }
}
