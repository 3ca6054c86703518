/*
 * Fills the whole new-place form as a signed-in user, submits it and checks what lands in the
 * database: exactly one record under placeConsidered with the form's values, photo and video files
 * behind their URLs, and the new id in the user's consideration map.
 */
package ru.calnelor.myhomeland.newplace

import android.net.Uri
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calnelor.myhomeland.ui.region.RegionFragment

/** A signed-in user suggests a new place from the "+" of the places toolbar. */
class SuggestPlaceTest : NewPlaceCase() {

    @Test
    fun theSuggestionIsUploadedAndPutUnderConsideration() {
        val uid = signIn().uid
        start()
        val form = openForm()
        form.binding.name.setText("Родник")
        form.binding.info.setText("Чистый родник у дороги")
        form.binding.category.setSelection(2)
        tickExtra(form, "Пляжи")
        choose(mapPoint(form), inside)
        // One hour thirty minutes is expected back as recommendedTime 90.
        form.binding.startHours.setText("1")
        form.binding.startMinutes.setText("30")
        fillEntry(newEntry(form), listOf(0, 1), "09:00", "18:00", "13:00", "14:00")
        // Two pictures go to slot 0 and a video to slot 2; the photo list must then hold 2 URLs.
        attach(form, 0, picture("a"), picture("b"))
        attach(form, 2, video("v"))
        form.binding.add.performClick()
        // The upload completes asynchronously, so reading back waits for the confirmation message.
        waitFor("upload") { "Добавлено на рассмотрение" in messages }

        assertTrue(shown() is RegionFragment)
        // The single key of placeConsidered is the id every later path is built from.
        val (id, place) = (read("placeConsidered") as Map<*, *>).entries.single().let { it.key as String to it.value as Map<*, *> }
        val photos = read("placePhotos/$id") as List<*>
        val video = read("placeVideo/$id/0/video") as String
        assertEquals(2, photos.size)
        (photos + video).forEach { assertTrue(File(Uri.parse(it as String).path!!).isFile) }
        // Monday and Tuesday each store the same times under their own day key; image must equal
        // the first photo's URL.
        val entry = mapOf("start" to "09:00", "end" to "18:00", "breakStart" to "13:00", "breakEnd" to "14:00")
        assertEquals(
            listOf("Родник", "Чистый родник у дороги", parks, listOf(beaches), "Белгородский", "Белгородский", 50.6, 36.6, 90L, mapOf("mon" to entry, "tue" to entry), photos[0]),
            listOf("name", "info", "category", "categories", "location", "region", "latitude", "longitude", "recommendedTime", "schedule", "image").map { place[it] }
        )
        // The consideration map uses the new id as both key and value.
        assertEquals(mapOf(id to id), read("users/$uid/consideration"))
    }
}
