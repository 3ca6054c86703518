/*
 * Drives the compilations tab on the app started as a user starts it. Places are stored with
 * putPlaces and compilations are written under prod/compilation. The tests tap cards, favourite
 * buttons and the route button, then check the screen, toasts, dialogs and what lands in the
 * database. openList must run first in each test, because it stores the places and sets main,
 * which open and the assertions rely on; open builds on it and returns the description page's
 * binding.
 */
package ru.calnelor.myhomeland.compilation

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.databinding.DataBindingUtil
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.FragmentCompilationDescriptionBinding
import ru.calnelor.myhomeland.places.current
import ru.calnelor.myhomeland.places.dialogMessage
import ru.calnelor.myhomeland.places.placeRows
import ru.calnelor.myhomeland.places.putPlaces
import ru.calnelor.myhomeland.places.tap
import ru.calnelor.myhomeland.ui.MainActivity
import ru.calnelor.myhomeland.ui.auth.AuthDialogFragment
import ru.calnelor.myhomeland.ui.compilation.CompilationDescriptionFragment
import ru.calnelor.myhomeland.ui.compilation.CompilationFragment
import ru.calnelor.myhomeland.ui.compilation.adapter.CompilationAdapter

class CompilationTest : AppTest() {

    private lateinit var main: MainActivity

    /**
     * Dates are written as dd.MM.yyyy relative to today, e.g. day(-1) is yesterday and day(0) is
     * today.
     */
    private fun day(plus: Long) = LocalDate.now().plusDays(plus).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))

    /**
     * One compilation's record. expires defaults to 30 days ahead and hidden to false, so a plain
     * call gives a compilation the list should show.
     */
    private fun compilation(name: String, content: String, places: List<String>, expires: String = day(30), hidden: Boolean = false) =
        mapOf(
            "name" to name, "content" to content, "info" to "", "history" to "История храмов", "extra" to "",
            "image" to "", "listPlace" to places, "expirationDate" to expires, "isHidden" to hidden
        )

    private fun openList(): CompilationFragment {
        putPlaces()
        main = startApp()
        tap(main.findViewById(R.id.navigation_compilation))
        return main.current() as CompilationFragment
    }

    private fun CompilationFragment.cards(): Map<String, CompilationAdapter.ViewHolder> {
        val recycler = binding.recycler
        // Only rows attached to the recycler are seen, keyed by their shown name; two cards with
        // one name would keep the later holder.
        return (0 until recycler.childCount).associate {
            val holder = recycler.getChildViewHolder(recycler.getChildAt(it)) as CompilationAdapter.ViewHolder
            holder.binding.name.text.toString() to holder
        }
    }

    private fun open(name: String): FragmentCompilationDescriptionBinding {
        tap(openList().cards().getValue(name).itemView)
        val fragment = main.current() as CompilationDescriptionFragment
        // The description fragment's root was inflated through data binding, so its binding is
        // fetched from the view; the !! fails the test if there is none.
        return DataBindingUtil.getBinding<FragmentCompilationDescriptionBinding>(fragment.requireView())!!
    }

    @Test
    fun listShowsCompilationsNotExpired() {
        put("compilation", mapOf(
            "c1" to compilation("Храмы города", "Подборка храмов", listOf("p2")),
            "c2" to compilation("Прошлое лето", "Устарела", listOf("p1"), expires = day(-1)),
            "c3" to compilation("Скрытая", "Скрыта", listOf("p1"), hidden = true),
            "c4" to compilation("Последний день", "Сегодня", listOf("p1"), expires = day(0))
        ))
        val list = openList()
        val cards = list.cards()
        // c2 expired yesterday and c3 is hidden, so both are left out, while c4 expiring today is
        // still listed: the expiry day itself counts as valid.
        assertEquals(setOf("Храмы города", "Последний день"), cards.keys)
        assertEquals("Подборка храмов", cards.getValue("Храмы города").binding.info.text)

        // offline a tap opens nothing
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        tap(cards.getValue("Храмы города").itemView)
        // Offline, the tap is refused with a toast and the list stays the current screen.
        assertEquals("Не удалось установить соединение", ShadowToast.getTextOfLatestToast())
        assertTrue(main.current() is CompilationFragment)
    }

    @Test
    fun emptyNoticeHidesWhenACompilationArrives() {
        val list = openList()
        // clearStandIns emptied the database, so with no compilation the empty notice shows; the
        // put below reaches the open list through its live listener, without reopening it.
        assertEquals(View.VISIBLE, list.binding.empty.visibility)
        put("compilation/c1", compilation("Храмы города", "Подборка храмов", listOf("p2")))
        assertEquals(View.GONE, list.binding.empty.visibility)
        assertEquals(setOf("Храмы города"), list.cards().keys)
    }

    @Test
    fun oneCompilation() {
        val uid = signIn().uid
        put("users/$uid/favorites/p1", "2024-05-01 10:00:00")
        put("compilation/c1", compilation("Храмы города", "Подборка храмов", listOf("p2", "p1")))
        val page = open("Храмы города")
        idle()
        val shown = listOf(page.name, page.info, page.content, page.history, page.more)
            .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
        // Exactly three of the five views are visible, showing the name, the content text and the
        // history in that order.
        assertEquals(listOf("Храмы города", "Подборка храмов", "История храмов"), shown)

        val rows = placeRows(page.recycler)
        assertEquals(setOf("Парк Победы", "Преображенский собор"), rows.keys)
        // p1 was already in the user's favourites, so its row starts with the filled icon.
        assertEquals(R.drawable.ic_fav, shadowOf(rows.getValue("Парк Победы").favorite.drawable).createdFromResId)
        tap(rows.getValue("Преображенский собор").favorite)
        // The favourite is written in the background, so the test waits until p2's counter reads 4
        // before checking the user's favourites.
        waitFor("the favourite") { read("place/p2/countFavor") == 4L }
        assertTrue(read("users/$uid/favorites/p2") != null)
    }

    @Test
    fun routeFromCompilation() {
        val uid = signIn().uid
        // Six places is the most a route may hold, so this list is accepted.
        val six = listOf("p2", "p1", "p3", "a", "b", "c")
        put("compilation/c1", compilation("Храмы города", "Подборка храмов", six))
        val page = open("Храмы города")
        tap(page.createNewRoute)
        assertEquals("Добавлено в маршруты", main.dialogMessage())
        waitFor("the route") { read("users/$uid/routesID") != null }
        // The new route's id is the single key under the user's routesID.
        val id = (read("users/$uid/routesID") as Map<*, *>).keys.single() as String
        val route = read("routes/$id") as Map<*, *>
        // The route takes the compilation's content as its name, not its title, and keeps the
        // places in their given order.
        assertEquals("Подборка храмов", route["name"])
        assertEquals(six, route["places"])
    }

    @Test
    fun routeRefusals() {
        val uid = signIn().uid
        put("compilation", mapOf(
            "c1" to compilation("Храмы города", "Подборка храмов", listOf("p2", "p1")),
            "c2" to compilation("Большая", "Семь мест", listOf("p1", "p2", "p3", "a", "b", "c", "d"))
        ))
        // A route already named like c1's content makes the route button refuse a duplicate name.
        put("routes/r1", mapOf("id" to "r1", "name" to "Подборка храмов", "places" to listOf("p1")))
        put("users/$uid/routesID/r1", "r1")
        var page = open("Храмы города")
        tap(page.createNewRoute)
        assertEquals("Маршрут с таким названием уже есть", main.dialogMessage())

        main.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back returns to the list, whose cards are read again from the now current fragment.
        tap((main.current() as CompilationFragment).cards().getValue("Большая").itemView)
        page = DataBindingUtil.getBinding<FragmentCompilationDescriptionBinding>(main.current().requireView())!!
        tap(page.createNewRoute)
        // Seven places exceed the six allowed, so this route is refused too; the check below shows
        // that neither refusal stored a route id.
        assertEquals("В маршруте не может быть больше шести мест", main.dialogMessage())
        assertEquals(listOf("r1"), (read("users/$uid/routesID") as Map<*, *>).keys.toList())
    }

    @Test
    fun guestIsAskedToSignIn() {
        put("compilation/c1", compilation("Храмы города", "Подборка храмов", listOf("p2")))
        tap(open("Храмы города").createNewRoute)
        // Without a signed-in user the route button opens the sign-in dialog under the tag
        // AuthFragment and writes no route.
        assertTrue(main.supportFragmentManager.findFragmentByTag("AuthFragment") is AuthDialogFragment)
        assertNull(read("routes"))
    }
}
