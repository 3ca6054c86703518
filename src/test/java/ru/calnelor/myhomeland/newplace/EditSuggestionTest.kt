package ru.calnelor.myhomeland.newplace

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.newplace.NewPlaceFragment
import ru.calnelor.myhomeland.ui.newplace.Picture
import ru.calnelor.myhomeland.ui.newplace.Video
import ru.calnelor.myhomeland.ui.place.ScheduleItem
import ru.calnelor.myhomeland.ui.profile.suggestion.SuggestionFragment

/** A suggestion under consideration or a rejected one, edited from the user's suggestion lists. */
class EditSuggestionTest : NewPlaceCase() {

    private lateinit var uid: String
    private val photos by lazy { listOf(picture("p0").toString(), picture("p1").toString()) }
    private val video by lazy { video("v0").toString() }

    private fun putSuggestion(node: String, list: String, locked: Boolean = false) {
        uid = signIn().uid
        val day = mapOf("start" to "09:00", "end" to "18:00")
        put("$node/s1", mapOf(
            "id" to "s1", "name" to "Сквер", "category" to parks, "categories" to listOf(culture),
            "location" to "Белгородский", "region" to "Белгородский", "latitude" to 50.6, "longitude" to 36.6,
            "image" to photos[0], "date" to "2024-05-01 10:00:00", "info" to "Тенистый сквер",
            "recommendedTime" to 75, "aroundTheClock" to false, "consideration" to locked,
            "schedule" to mapOf("mon" to day, "tue" to day)
        ))
        put("placePhotos/s1", photos)
        put("placeVideo/s1", listOf(mapOf("video" to video, "preview" to photos[1])))
        put("users/$uid/$list/s1", "s1")
    }

    private fun loaded(): NewPlaceFragment {
        idle()
        val form = shown() as NewPlaceFragment
        waitFor("the suggestion's media") { form.viewModel.items().size == 3 }
        return form
    }

    @Test
    fun oneUnderConsiderationOpensFilledAndSavingRewritesIt() {
        putSuggestion("placeConsidered", "consideration")
        start()
        suggestionRow(1, R.id.recyclerConsideration).performClick()
        val form = loaded()
        with(form.binding) {
            assertEquals(
                listOf("Редактировать место", "Редактировать", "Сквер", "Тенистый сквер", "Парки", "50º36'0\"N 36º36'0\"E", "Белгородский район", "1", "15"),
                listOf(addPlace.text, add.text, name.text, info.text, category.selectedItem, coords.text, region.text, startHours.text, startMinutes.text).map { it.toString() }
            )
            assertEquals(listOf("Культурные"), (0 until chipGroup.childCount).map { (chipGroup.getChildAt(it) as Chip).text.toString() })
            assertTrue(setSchedule.isChecked)
        }
        assertEquals(listOf(listOf(0, 1) to ScheduleItem("09:00", "18:00")), form.viewModel.schedule.toList())
        assertEquals(photos.map { Picture(android.net.Uri.parse(it)) } + Video(android.net.Uri.parse(video)), form.viewModel.items())

        form.binding.name.setText("Сквер у реки")
        form.binding.add.performClick()
        waitFor("saving") { "Добавлено на рассмотрение" in messages }
        assertTrue(shown() is SuggestionFragment)
        val list = (shown() as SuggestionFragment).childFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<RecyclerView>(R.id.recyclerConsideration)
        waitFor("the list showing the new name") { rows(list).map { it.findViewById<TextView>(R.id.name).text.toString() } == listOf("Сквер у реки") }
        assertEquals(listOf("Сквер у реки", "Тенистый сквер", listOf(culture), photos[0]),
            listOf("name", "info", "categories", "image").map { read("placeConsidered/s1/$it") })
        assertEquals(photos, read("placePhotos/s1"))
        assertEquals(video, read("placeVideo/s1/0/video"))
        assertEquals(mapOf("s1" to "s1"), read("users/$uid/consideration"))
    }

    @Test
    fun aRejectedOneChangedGoesBackToConsideration() {
        putSuggestion("placeRejected", "rejected")
        start()
        suggestionRow(2, R.id.recyclerRejected).findViewById<View>(R.id.edit).performClick()
        val form = loaded()
        assertEquals("Тенистый сквер", form.binding.info.text.toString())
        assertFalse(form.binding.add.isEnabled)
        form.binding.info.setText("Тенистый сквер с фонтаном")
        assertTrue(form.binding.add.isEnabled)
        form.binding.add.performClick()
        waitFor("saving") { "Добавлено на рассмотрение" in messages }

        assertNull(read("placeRejected/s1"))
        assertNull(read("users/$uid/rejected"))
        assertEquals(listOf("Сквер", "Тенистый сквер с фонтаном", 75L), listOf("name", "info", "recommendedTime").map { read("placeConsidered/s1/$it") })
        assertEquals(photos, read("placePhotos/s1"))
        assertEquals(mapOf("s1" to "s1"), read("users/$uid/consideration"))
    }

    @Test
    fun aLockedOneCannotBeEdited() {
        putSuggestion("placeConsidered", "consideration", locked = true)
        start()
        suggestionRow(1, R.id.recyclerConsideration).performClick()
        idle()
        assertEquals("Вы не можете вносить изменения в Заявку", ShadowToast.getTextOfLatestToast())
        assertTrue(shown() is SuggestionFragment)
    }
}
