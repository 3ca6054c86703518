/*
 * Seeds photos, photos under moderation and videos for one place, taps the first tile of the
 * photos tab, and checks the file list handed to the started activity: its order, its duplicates
 * by URL, the unconfirmed flag and the previews.
 */
package ru.calnelor.myhomeland.placedetail

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.model.FileItem
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailPhotoFragment

/** Which files the photos tab lists: each URL once, confirmed before the user's own under moderation. */
class PhotoRulesTest : PlacePageTest() {

    @Test
    fun eachFileOnceConfirmedFirstAndOnlyTheUsersOwnUnderModeration() {
        val uid = signIn().uid
        putPlace("p1")
        // Entry 0 is a bare URL string and entry 1 a map with its own preview, so both stored
        // shapes are read; the last assertion expects the bare one to use its URL as its preview.
        put("placePhotos/p1", mapOf(
            "0" to "https://img.example/x.jpg",
            "1" to mapOf("url" to "https://img.example/y.jpg", "preview" to "https://img.example/y-small.jpg", "unconfirmed" to false)
        ))
        // Entry a repeats a confirmed URL and must not be listed twice, and c belongs to another
        // user and must not be listed at all; only b comes through, flagged unconfirmed.
        put("unconfirmedPlacesPhotos/p1", mapOf(
            "a" to mapOf("url" to "https://img.example/x.jpg", "userId" to uid),
            "b" to mapOf("url" to "https://img.example/z.jpg", "userId" to uid),
            "c" to mapOf("url" to "https://img.example/w.jpg", "userId" to "someone")
        ))
        // This video's URL equals confirmed photo y, so it is dropped as a duplicate; only the
        // second video is listed, after the user's own pending photo.
        put("placeVideo/p1/0", mapOf("video" to "https://img.example/y.jpg", "preview" to "https://img.example/y-frame.jpg"))
        put("placeVideo/p1/1", mapOf("video" to "https://video.example/v.mp4", "preview" to "https://video.example/v.jpg"))
        val main = openFromRegion()
        // Index 2 is the photos tab.
        tab(main, 2)
        val grid = page<PlaceDetailPhotoFragment>(main).requireView().findViewById<RecyclerView>(R.id.recycler)

        // The first tile is a confirmed photo; the tap starts an activity whose url extra carries
        // the whole file list, not just the tapped file.
        click(rows(grid)[0])
        val files = shadowOf(main).nextStartedActivity.getParcelableArrayListExtra<FileItem>("url")!!
        // The expected order is confirmed photos, then the user's own pending photos, then videos,
        // with x and y each appearing once.
        assertEquals(
            listOf("https://img.example/x.jpg" to false, "https://img.example/y.jpg" to false,
                "https://img.example/z.jpg" to true, "https://video.example/v.mp4" to false),
            files.map { it.url to it.unconfirmed })
        assertEquals(listOf("https://img.example/x.jpg", "https://img.example/y-small.jpg"), files.take(2).map { it.preview })
    }
}
