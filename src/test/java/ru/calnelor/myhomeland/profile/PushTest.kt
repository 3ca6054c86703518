/*
 * Builds a RemoteMessage by hand, passes it to MyFirebaseMessagingService, and takes the
 * notification it posts from the shadow NotificationManager. It then reads the intent saved in
 * that notification's content PendingIntent. The intent's extras are handed to startApp, so each
 * test checks both what the notification carries and which screen MainActivity opens from those
 * extras. Both tests sign in first. The second also writes a place record before it opens the
 * place notice.
 */
package ru.calnelor.myhomeland.profile

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.services.MyFirebaseMessagingService
import ru.calnelor.myhomeland.ui.LogoActivity
import ru.calnelor.myhomeland.ui.profile.suggestion.SuggestionFragment

/** A push shows a notification whose tap opens the app where the message points. */
class PushTest : AppTest() {

    /** Delivers a message as FCM does and returns the notification it shows. */
    private fun deliver(vararg data: Pair<String, String>): Notification {
        // Each delivery gets a fresh service, and create() runs its onCreate before the message is
        // passed in.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The title and body keys are put beside the extra pairs from data, so id and type reach
        // the service as the message's data.
        service.onMessageReceived(
            RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "Мой край", "gcm.n.body" to "Ваше место: есть ответ", *data))
        )
        // last() takes the newest notification, so an earlier delivery in the same test does not
        // get in the way.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
    }

    /**
     * This only reads the intent a tap would start; nothing is sent.
     */
    private fun tap(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    @Test
    fun aRejectionNoticeOpensTheRejectedSuggestionsTab() {
        signIn()
        val notification = deliver("id" to "r1", "type" to "rejected")
        assertEquals("notif", notification.channelId)
        assertEquals("Мой край", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val intent = tap(notification)
        assertEquals(LogoActivity::class.java.name, intent.component!!.className)
        assertEquals("rejected", intent.getStringExtra("type"))
        assertEquals("r1", intent.getStringExtra("place_id"))
        // The comment extra is the body text after its colon, with the leading space kept: "Ваше
        // место: есть ответ" gives " есть ответ".
        assertEquals(" есть ответ", intent.getStringExtra("comment"))

        // The intent targets LogoActivity, but only its extras go into MainActivity here, so the
        // routing is checked from the extras alone.
        val main = startApp({ putExtras(intent) })
        assertEquals("suggestionFragment", main.screen())
        // Index 2 is the third tab, the rejected suggestions.
        assertEquals(2, (main.shown() as SuggestionFragment).requireView()
            .findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager).currentItem)
    }

    @Test
    fun anUntypedNoticeOpensTheAddedTabAndAPlaceNoticeThePlace() {
        signIn()
        // With no type extra, the notice lands on the suggestions screen at tab 0, the added
        // places.
        val added = startApp({ putExtras(tap(deliver("id" to "p1"))) })
        assertEquals("suggestionFragment", added.screen())
        assertEquals(0, (added.shown() as SuggestionFragment).requireView()
            .findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager).currentItem)

        // The place record is written before this start, because a comment notice opens the
        // place's own page.
        put("place", mapOf("p1" to place("p1", "Парк")))
        val place = startApp({ putExtras(tap(deliver("id" to "p1", "type" to "comment"))) })
        assertEquals("placeDetailFragment", place.screen())
        // The notice's id ends up in the user manager's placeId.
        assertEquals("p1", app.appComponent.userManager().placeId)
    }
}
