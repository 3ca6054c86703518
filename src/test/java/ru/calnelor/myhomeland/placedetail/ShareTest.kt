/*
 * Shares a place from the toolbar menu and checks the text that is sent. The text is a link whose
 * query parameters carry the place's web address, its title, a description cut to 100 characters
 * plus an ellipsis, and its image URL. A text share activity is registered with the package
 * manager first so that the share intent has a receiver.
 */
package ru.calnelor.myhomeland.placedetail

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.calnelor.myhomeland.R

/** Sharing a place as a short link. */
class ShareTest : PlacePageTest() {

    @Test
    fun shareHandsAShortLinkToThePlaceToATextShare() {
        // 24 characters repeated six times gives 144, which is longer than the 100-character cut.
        val info = "Длинное описание парка. ".repeat(6)
        putPlace("p1", "info" to info)
        val shareApp = ComponentName("share.example", "share.example.Share")
        shadowOf(app.packageManager).addActivityIfNotPresent(shareApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(shareApp,
            IntentFilter(Intent.ACTION_SEND, "text/plain").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val main = openFromRegion()

        // Fires the share menu item as if it were tapped.
        detail(main).requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_share, 0)
        idle()
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        val link = Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT))
        // Only the host and the query parameters are checked.
        assertEquals("links.example", link.host)
        assertEquals(
            listOf("https://www.places.example/places?placeID=p1", "Парк Победы", info.substring(0, 100) + "...", "https://img.example/p1.jpg"),
            listOf("link", "title", "description", "image").map { link.getQueryParameter(it) })
    }
}
