/*
 * Taps the video tile on the photos tab and checks the viewer intent, then starts
 * ZoomImageActivity from that intent with Robolectric. The pager opens at the tapped index. Its
 * pages are found by the tags View0, View1 and so on: the video page holds a player, and the photo
 * page holds a zoomable image that loads asynchronously. The back button finishes the viewer.
 */
package ru.calnelor.myhomeland.placedetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.custom_view.image_view.TouchImageView
import ru.calnelor.myhomeland.model.FileItem
import ru.calnelor.myhomeland.ui.ZoomImageActivity
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailPhotoFragment

/** The full-screen viewer opened from the photos tab. */
class ZoomImageTest : PlacePageTest() {

    @Test
    fun theViewerOpensAtTheTappedItemPagesPhotosAndVideosAndBackCloses() {
        putPlace("p1")
        // A real local picture, so that the viewer's image can load.
        put("placePhotos/p1/0", picture("a").toString())
        put("placeVideo/p1/0", mapOf("video" to "https://video.example/v.mp4", "preview" to "https://video.example/v.jpg"))
        val main = openFromRegion()
        tab(main, 2)
        val grid = page<PlaceDetailPhotoFragment>(main).requireView().findViewById<RecyclerView>(R.id.recycler)
        // Tile 1 is the video, which comes after the confirmed photo.
        click(rows(grid)[1])

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ZoomImageActivity::class.java.name, opened.component!!.className)
        // The extra holds every file, the photo and then the video, not only the tapped one.
        assertEquals(listOf(picture("a").toString(), "https://video.example/v.mp4"),
            opened.getParcelableArrayListExtra<FileItem>("url")!!.map { it.url })
        // Builds the viewer from the captured intent, because the shadow only records the start.
        val viewer = Robolectric.buildActivity(ZoomImageActivity::class.java, opened).setup().get()
        idleFor(300)
        val pager = viewer.findViewById<ViewPager>(R.id.viewPagerMain)
        // The pager starts at the index of the tapped tile.
        assertEquals(1, pager.currentItem)
        assertNotNull(pager.findViewWithTag<View>("View1").findViewById<PlayerView>(R.id.videoViewMain).player)
        val photo = pager.findViewWithTag<View>("View0")
        // The photo page loads its image asynchronously, so the test waits for a drawable.
        waitFor("the photo") { photo.findViewById<TouchImageView>(R.id.imageViewMain).drawable != null }

        viewer.findViewById<View>(R.id.back).performClick()
        assertTrue(viewer.isFinishing)
    }
}
