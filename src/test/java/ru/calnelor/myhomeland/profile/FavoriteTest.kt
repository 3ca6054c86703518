/*
 * Checks the favourites screen reached from the profile. Places starred on the region list appear
 * there newest first. Their star and row actions work there too, and hidden places are left out.
 * The class's own putPlaces seeds one category and three places with countFavor 5. byName maps
 * laid-out rows to their bindings by the displayed name. openFavorites taps the profile's
 * favourites entry and waits until at least one row is laid out, so it can only be used once some
 * visible favourite exists.
 */
package ru.calnelor.myhomeland.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.databinding.ItemPlaceBinding
import ru.calnelor.myhomeland.ui.MainActivity
import ru.calnelor.myhomeland.ui.place.adapter.PlaceAdapter
import ru.calnelor.myhomeland.ui.profile.favorite.FavoriteFragment
import ru.calnelor.myhomeland.ui.region.RegionFragment

/** The user's favourite places, newest first, with the place rows' actions. */
class FavoriteTest : AppTest() {

    /**
     * Same value as PARKS, so these places fall in an allowed category and are listed.
     */
    private val parks = "086BD82C-9B5B-4DD7-BE1F-7476C964589"
    private lateinit var uid: String

    /**
     * In Map plus Map the right-hand entries win, so category, categories and countFavor replace
     * whatever place(id, name) sets.
     */
    private fun listedPlace(id: String, name: String) =
        place(id, name) + mapOf("category" to parks, "categories" to listOf(parks), "countFavor" to 5L)

    private fun putPlaces() {
        put("category", mapOf(parks to mapOf("id" to parks, "name" to "Парки", "color" to mapOf("r" to 0.2, "g" to 0.6, "b" to 0.4))))
        put("place", mapOf("p1" to listedPlace("p1", "Парк Победы"), "p2" to listedPlace("p2", "Сад"), "p3" to listedPlace("p3", "Сквер")))
    }

    /**
     * Rows are keyed by their shown name text; if two rows had the same name, only the last would
     * be kept.
     */
    private fun byName(recycler: RecyclerView): Map<String, ItemPlaceBinding> =
        rows(recycler).associate { row ->
            val binding = (recycler.getChildViewHolder(row) as PlaceAdapter.ViewHolder).binding
            binding.name.text.toString() to binding
        }

    private fun openFavorites(main: MainActivity): FavoriteFragment {
        openProfile(main).findViewById<View>(R.id.favorite).performClick()
        idle()
        val favorites = main.shown() as FavoriteFragment
        // An empty favourites list makes this wait time out.
        waitFor("favourites list") { byName(favorites.binding.recycler).isNotEmpty() }
        return favorites
    }

    @Test
    fun placesStarredOnThePlacesTabAreListedNewestFirstWithTheirRowActions() {
        uid = signIn().uid
        putPlaces()
        val main = startApp()
        val region = main.shown() as RegionFragment
        waitFor("places") { byName(region.binding.recyclerRegion).size == 3 }
        // "Сад" first, then a second later "Парк Победы"
        byName(region.binding.recyclerRegion).getValue("Сад").favorite.performClick()
        waitFor("first favourite") { (read("users/$uid/favorites") as Map<*, *>?)?.size == 1 }
        // Favourites are stored with timestamps to the second, as the strings in the
        // hidden-favourites test show, so a wait of over a second gives the two stars distinct
        // times and a fixed order.
        Thread.sleep(1100)
        byName(region.binding.recyclerRegion).getValue("Парк Победы").favorite.performClick()
        waitFor("second favourite") { (read("users/$uid/favorites") as Map<*, *>?)?.size == 2 }

        val favorites = openFavorites(main)
        val recycler = favorites.binding.recycler
        // Парк Победы was starred last, so newest first puts it above Сад.
        assertEquals(listOf("Парк Победы", "Сад"), rows(recycler).map { it.findViewById<android.widget.TextView>(R.id.name).text.toString() })
        assertEquals("Избранное", favorites.binding.toolbar.title.text.toString())

        // the star takes a place out of the favourites, the row opens the place
        byName(recycler).getValue("Сад").favorite.performClick()
        waitFor("unstarred") { (read("users/$uid/favorites") as Map<*, *>).keys == setOf("p1") }
        // Starring Сад raised its count from 5 to 6, and unstarring it here brings it back to 5.
        assertEquals(5L, read("place/p2/countFavor"))
        byName(recycler).getValue("Парк Победы").root.performClick()
        idle()
        assertEquals("placeDetailFragment", main.screen())
        // Opening a row moves to the place page and records its id as the user manager's placeId.
        assertEquals("p1", app.appComponent.userManager().placeId)
    }

    @Test
    fun hiddenFavouritesAreLeftOut() {
        uid = signIn().uid
        putPlaces()
        // p3 stays in the favourites but is hidden; p1 remains, so the empty view stays gone.
        put("place/p3/isHidden", true)
        put("users/$uid/favorites", mapOf("p1" to "2024-01-01 10:00:00", "p3" to "2024-01-02 10:00:00"))
        val main = startApp()
        val favorites = openFavorites(main)
        assertEquals(listOf("Парк Победы"), byName(favorites.binding.recycler).keys.toList())
        assertEquals(View.GONE, favorites.binding.empty.visibility)
    }
}
