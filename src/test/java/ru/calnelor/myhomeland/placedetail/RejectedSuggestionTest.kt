/*
 * Follows a user's rejected place suggestion from the notification intent to the rejected list and
 * then to the place page, which shows it from placeRejected. The info tab shows the moderator's
 * comment with edit and save buttons and hides constraintLayout1. Edit navigates to the new-place
 * form with the id and the REJECTED type. Save moves the entry from placeRejected to
 * placeConsidered, replaces the user's rejected link with a consideration link, and finishes the
 * activity.
 */
package ru.calnelor.myhomeland.placedetail

import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.newplace.PlaceType
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailInfoFragment

/** A rejected suggestion on the place page: the moderator's comment, edit, send again. */
class RejectedSuggestionTest : PlacePageTest() {

    @Test
    fun theRowsCommentShowsEditOpensTheFormOnThePlaceAndSaveSendsItBackToConsideration() {
        val uid = signIn().uid
        // The suggestion exists only under placeRejected; nothing is written under place.
        put("placeRejected/r1", mapOf(
            "id" to "r1", "name" to "Мой сад", "category" to parks, "categories" to listOf(parks), "image" to "https://img.example/r1.jpg",
            "location" to "Белгородский", "latitude" to 50.6, "longitude" to 36.58, "date" to "2024-05-01", "info" to "Сад у дома",
            "comment" to "Добавьте фото"
        ))
        // Links the suggestion to the user; saving later replaces this link.
        put("users/$uid/rejected/r1", "r1")
        // the tap on the moderator's notification, which opens the rejected list
        val main = startApp({ putExtra("type", "rejected"); putExtra("place_id", "r1") })
        val list = main.findViewById<RecyclerView>(R.id.recyclerRejected)
        // The list fills asynchronously, so the test waits until it has a row.
        waitFor("the rejected list") { rows(list).isNotEmpty() }
        click(rows(list).single())

        val info = page<PlaceDetailInfoFragment>(main).binding
        assertEquals("Мой сад", info.name.text)
        assertEquals("Сад у дома", info.info.text)
        assertEquals("Добавьте фото", info.comment.text)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(info.comment, info.edit, info.save, info.constraintLayout1).map { it.visibility })
        // Showing the suggestion creates no place entry.
        assertNull(read("place/r1"))

        click(info.edit)
        val nav = Navigation.findNavController(main, R.id.content)
        assertEquals(R.id.newPlaceFragment, nav.currentDestination!!.id)
        // The form receives the suggestion id and PlaceType.REJECTED as its arguments.
        assertEquals(listOf("r1", PlaceType.REJECTED), listOf("id", "type").map { nav.currentBackStackEntry!!.arguments!!.get(it) })
        // Returns to the place page before saving.
        nav.popBackStack()
        idle()

        click(page<PlaceDetailInfoFragment>(main).binding.save)
        waitFor("the suggestion back in consideration") { read("placeRejected/r1") == null }
        assertEquals("Мой сад", (read("placeConsidered/r1") as Map<*, *>)["name"])
        // The user's whole node now holds only the consideration link; the rejected link is gone.
        assertEquals(mapOf("consideration" to mapOf("r1" to "r1")), read("users/$uid"))
        // After saving, the activity itself finishes.
        waitFor("the screen closing") { main.isFinishing }
    }
}
