/*
 * Shows the photos tab built from one confirmed photo, one video and two photos under moderation,
 * then adds a photo through the picker. The tiles come in this order: the confirmed photo, the
 * user's own pending photo, the video, and a trailing add tile; another user's pending photo is
 * left out. Adding answers the gallery request with one picture, which is uploaded and recorded in
 * the moderation queue under the user's id.
 */
package ru.calnelor.myhomeland.placedetail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailPhotoFragment

/** The photos tab: confirmed photos and videos, the user's own photos under moderation, adding one. */
class PlacePhotosTest : PlacePageTest() {

    @Test
    fun photosVideosAndOwnPhotosUnderModerationShowAndAddUploadsAPhotoForModeration() {
        val uid = signIn().uid
        // File and camera permissions let the add tile open the picker.
        grantFiles()
        putPlace("p1")
        // This is a real local file, so the tile's image can load and its loading animation can
        // hide.
        val confirmed = picture("confirmed").toString()
        put("placePhotos/p1/0", confirmed)
        put("placeVideo/p1/0", mapOf("video" to "https://video.example/v.mp4", "preview" to "https://video.example/v.jpg"))
        put("unconfirmedPlacesPhotos/p1/u1", mapOf("url" to "https://img.example/mine.jpg", "userId" to uid))
        put("unconfirmedPlacesPhotos/p1/u2", mapOf("url" to "https://img.example/theirs.jpg", "userId" to "someone"))
        val main = openFromRegion()
        tab(main, 2)
        val grid = page<PlaceDetailPhotoFragment>(main).requireView().findViewById<RecyclerView>(R.id.recycler)
        fun label(tile: View) = tile.findViewById<TextView>(R.id.some_id).text.toString()

        val tiles = rows(grid)
        // There are four tiles: the other user's photo u2 is not shown.
        assertEquals(4, tiles.size)
        waitFor("the confirmed photo") { tiles[0].findViewById<View>(R.id.animation).visibility == View.GONE }
        assertEquals("На модерации", label(tiles[1]))
        // The pending photo is drawn at 0.1 opacity under its label, while the video tile stays
        // fully opaque.
        assertEquals(0.1f, tiles[1].findViewById<View>(R.id.image).alpha)
        assertEquals(1f, tiles[2].findViewById<View>(R.id.image).alpha)
        assertEquals("Добавить файл", label(tiles[3]))

        click(tiles[3])
        // Picks the first entry of the picker dialog, then returns one picture as the gallery
        // result.
        choose(0)
        pick(main, picture("new"))
        assertEquals("Добавлено на рассмотрение", lastToast())
        // The new entry is the one key that is not among the two seeded ones.
        val added = (read("unconfirmedPlacesPhotos/p1") as Map<*, *>).filterKeys { it != "u1" && it != "u2" }.values.single() as Map<*, *>
        assertEquals(uid, added["userId"])
        // The stored URL resolves to a file that exists, so the upload finished.
        assertTrue(stored(added["url"]).isFile)
        // There is one more tile: the new pending photo appears without reopening the tab.
        assertEquals(5, rows(grid).size)
    }
}
