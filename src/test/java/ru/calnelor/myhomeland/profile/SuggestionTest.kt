/*
 * Checks the suggestions screen reached from the profile. It is a ViewPager2 with three tabs, each
 * a child fragment with its own RecyclerView filled from the user's added, consideration and
 * rejected lists. putSuggestions writes one record to each of place, placeConsidered and
 * placeRejected and links each one under users/<uid>. Rows are found through the tags ViewPager2
 * gives its page fragments. Tapping a row, or its edit or delete button, must either open the
 * new-place form with the right id and PlaceType or remove the rejected record and its link.
 */
package ru.calnelor.myhomeland.profile

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.MainActivity
import ru.calnelor.myhomeland.ui.newplace.PlaceType
import ru.calnelor.myhomeland.ui.profile.suggestion.SuggestionFragment

/** The three tabs of the user's suggestions and what their rows do. */
class SuggestionTest : AppTest() {

    /**
     * putSuggestions sets this field, so each test must call it before reading uid.
     */
    private lateinit var uid: String

    /**
     * Each record's key matches the id stored under the user, so every tab has exactly one row.
     */
    private fun putSuggestions() {
        uid = signIn().uid
        put("place", mapOf("p1" to place("p1", "Добавленный парк")))
        put("placeConsidered", mapOf("c1" to mapOf("id" to "c1", "name" to "Новый сквер", "region" to "Белгород")))
        put("placeRejected", mapOf("r1" to mapOf("id" to "r1", "name" to "Отклонённый сад", "comment" to "Нет фото")))
        put("users/$uid/added", mapOf("p1" to "p1"))
        put("users/$uid/consideration", mapOf("c1" to "c1"))
        put("users/$uid/rejected", mapOf("r1" to "r1"))
    }

    private fun SuggestionFragment.pager() = requireView().findViewById<ViewPager2>(R.id.viewpager)

    /** The names in the list of the tab now shown, once it has them. */
    private fun SuggestionFragment.names(recyclerId: Int): List<String> {
        var names = emptyList<String>()
        waitFor("tab ${pager().currentItem} rows") {
            // ViewPager2 tags each page fragment "f" followed by its item id, and this lookup uses
            // the current position as that id. The page or its view may not exist yet, hence the
            // null-safe chain.
            val recycler = childFragmentManager.findFragmentByTag("f${pager().currentItem}")?.view
                ?.findViewById<RecyclerView>(recyclerId)
            names = recycler?.let { rows(it) }.orEmpty().map { it.findViewById<TextView>(R.id.name).text.toString() }
            // The wait ends only when at least one name is loaded, so this helper cannot be used
            // on a tab that is expected to be empty.
            names.isNotEmpty()
        }
        return names
    }

    /**
     * This expects the tab's rows to be loaded already, for example after names; [0] throws on an
     * empty list.
     */
    private fun SuggestionFragment.row(recyclerId: Int): View =
        rows(childFragmentManager.findFragmentByTag("f${pager().currentItem}")!!.requireView().findViewById(recyclerId))[0]

    private fun openSuggestions(main: MainActivity): SuggestionFragment {
        openProfile(main)
        // The offer row is clicked only after it becomes enabled.
        waitFor("offer row enabled") { main.shown().requireView().findViewById<View>(R.id.offer).isEnabled }
        main.shown().requireView().findViewById<View>(R.id.offer).performClick()
        idle()
        return main.shown() as SuggestionFragment
    }

    @Test
    fun tabsListAddedConsideredAndRejectedPlacesAndAConsideredOneOpensTheForm() {
        putSuggestions()
        val main = startApp()
        val suggestions = openSuggestions(main)
        val tabs = suggestions.requireView().findViewById<TabLayout>(R.id.tabs)
        // The tab labels and their order fix the positions: 0 is added, 1 is under consideration,
        // 2 is rejected.
        assertEquals(listOf("Добавленные", "На рассмотрении", "Отклонённые"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, suggestions.pager().currentItem)
        assertEquals(listOf("Добавленный парк"), suggestions.names(R.id.recyclerAdded))

        tabs.getTabAt(2)!!.select()
        idle()
        assertEquals(listOf("Отклонённый сад"), suggestions.names(R.id.recyclerRejected))
        tabs.getTabAt(1)!!.select()
        idle()
        assertEquals(listOf("Новый сквер"), suggestions.names(R.id.recyclerConsideration))
        // Tapping a considered row opens the form for that suggestion, with its id and the type
        // CONSIDERED.
        suggestions.row(R.id.recyclerConsideration).performClick()
        idle()
        val form = main.nav().currentBackStackEntry!!
        assertEquals(R.id.newPlaceFragment, form.destination.id)
        assertEquals("c1", form.arguments!!.getString("id"))
        assertEquals(PlaceType.CONSIDERED, form.arguments!!.get("type"))
    }

    @Test
    fun openedOnTheTabItsPositionNamesARejectedOneCanBeEditedOrDeleted() {
        putSuggestions()
        val main = startApp()
        // The position argument picks the opening tab, and 2 is the rejected one.
        main.nav().navigate(R.id.suggestionFragment, bundleOf("position" to 2))
        idle()
        val suggestions = main.shown() as SuggestionFragment
        assertEquals(2, suggestions.pager().currentItem)
        assertEquals(listOf("Отклонённый сад"), suggestions.names(R.id.recyclerRejected))

        suggestions.row(R.id.recyclerRejected).findViewById<View>(R.id.edit).performClick()
        idle()
        val form = main.nav().currentBackStackEntry!!
        assertEquals(R.id.newPlaceFragment, form.destination.id)
        assertEquals("r1", form.arguments!!.getString("id"))
        assertEquals(PlaceType.REJECTED, form.arguments!!.get("type"))

        // The fragment is fetched again after popBackStack instead of reusing the earlier
        // reference.
        main.nav().popBackStack()
        idle()
        val back = main.shown() as SuggestionFragment
        back.row(R.id.recyclerRejected).findViewById<View>(R.id.delete).performClick()
        idle()
        // Deleting removes both the user's link and the record. The user's rejected map reads as
        // null once its only entry is gone.
        assertNull(read("users/$uid/rejected"))
        assertNull(read("placeRejected/r1"))
    }
}
