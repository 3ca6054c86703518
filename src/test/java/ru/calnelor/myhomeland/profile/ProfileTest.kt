/*
 * Checks ProfileFragment for guests and members. It covers which panel is visible, the member's
 * name, email and letter avatar, and the favourite and offer counts that leave out hidden places.
 * It also covers the support mail intent and its refusal when offline. Logout is checked for its
 * effect on the token/$uid entries, Firebase auth, Google sign-in, the user manager and Hawk
 * storage. Data is seeded with put before startApp, or while the screen is open to test live
 * updates. waitFor polls wherever the fragment updates from the backend.
 */
package ru.calnelor.myhomeland.profile

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.iid.FirebaseInstanceId
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.custom_view.LetterOvalDrawable
import ru.calnelor.myhomeland.ui.profile.ProfileFragment

/** The profile as guest and as member, support mail, log out. */
class ProfileTest : AppTest() {

    /**
     * This device's instance-id token, the key the app writes under token/$uid when the user signs
     * in through its auth flow.
     */
    private val token get() = FirebaseInstanceId.getInstance().instanceId.result.token

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun guestSeesOnlyTheSignInPanel() {
        val profile = openProfile(startApp())
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.unauthorizedContent).visibility)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.authorizedContent).visibility)
    }

    @Test
    fun memberSeesLetterAvatarNameEmailAndCountsOfVisiblePlaces() {
        val uid = signIn().uid
        // p3 is hidden, so only two of the three favourites are counted.
        put("place", mapOf("p1" to place("p1", "Один"), "p2" to place("p2", "Два"), "p3" to place("p3", "Три", hidden = true)))
        put("users/$uid/favorites", mapOf("p1" to "p1", "p2" to "p2", "p3" to "p3"))
        val profile = openProfile(startApp())
        waitFor("counts") { profile.text(R.id.favoriteCount) == "2" }

        assertEquals(View.GONE, profile.findViewById<View>(R.id.unauthorizedContent).visibility)
        assertEquals("Local User", profile.text(R.id.name))
        assertEquals("local.user@example.com", profile.text(R.id.email))
        assertTrue(profile.findViewById<ImageView>(R.id.avatar).drawable is LetterOvalDrawable)
        assertTrue(profile.findViewById<View>(R.id.favorite).isEnabled)
        // no suggestions: the row is disabled
        assertEquals("0", profile.text(R.id.offerCount))
        // With a count of 0, the offers row is disabled.
        assertFalse(profile.findViewById<View>(R.id.offer).isEnabled)

        // added (visible only) + under consideration + rejected
        put("users/$uid/added", mapOf("p1" to "p1", "p3" to "p3"))
        put("users/$uid/consideration", mapOf("c1" to "c1"))
        put("users/$uid/rejected", mapOf("r1" to "r1"))
        // One visible added place (p3 is hidden), one under consideration and one rejected: 1 + 1
        // + 1 = 3.
        waitFor("offer count") { profile.text(R.id.offerCount) == "3" }
        assertTrue(profile.findViewById<View>(R.id.offer).isEnabled)
        // Removing the favourites node drops the count to 0, which also disables the favourites
        // row.
        put("users/$uid/favorites", null)
        waitFor("favourites gone") { profile.text(R.id.favoriteCount) == "0" }
        assertFalse(profile.findViewById<View>(R.id.favorite).isEnabled)
    }

    @Test
    fun supportOpensAMailToTheSupportAddressAndRefusesOffline() {
        signIn()
        val main = startApp()
        val profile = openProfile(main)
        profile.findViewById<View>(R.id.support).performClick()
        idle()
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The recipient list holds exactly the app's support address resource.
        assertEquals(listOf(app.getString(R.string.email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Мой Край. Обратная связь", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // A mailto: selector limits the chooser to mail apps while the SEND intent carries the
        // recipient and subject.
        assertEquals(Uri.parse("mailto:"), mail.selector!!.data)

        // A null active network makes the app treat the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        profile.findViewById<View>(R.id.support).performClick()
        idle()
        // Offline, no send intent is started and a connection-failure toast is shown instead.
        assertTrue(started(main).none { it.action == Intent.ACTION_SEND })
        assertEquals("Не удалось установить соединение", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logOutRemovesThisDevicesTokenSignsOutAndShowsTheGuestProfile() {
        val uid = signIn().uid
        // Signing out before the app's own auth flow makes that flow write this device's token
        // next to the older other-device entry.
        FirebaseAuth.getInstance().signOut()
        put("token/$uid", mapOf("other-device" to "2020-01-01"))
        val main = signInThroughAuth()
        assertEquals(setOf("other-device", token), (read("token/$uid") as Map<*, *>).keys)
        val userManager = app.appComponent.userManager()
        openProfile(main).findViewById<View>(R.id.logout).performClick()
        idle()

        // Logout removes only this device's token and keeps the other device's entry.
        assertEquals(mapOf("other-device" to "2020-01-01"), read("token/$uid"))
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(GoogleSignIn.getLastSignedInAccount(app))
        assertFalse(userManager.logined)
        // The user manager's userId is reset to an empty string, not null.
        assertEquals("", userManager.userId)
        assertFalse(Hawk.contains("first"))
        // After logout, the app stays on the profile tab, now showing the guest panel.
        assertEquals("navigation_profile", main.screen())
        val profile = (main.shown() as ProfileFragment).requireView()
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.unauthorizedContent).visibility)
    }

    @Test
    fun logOutOfARestoredSessionLeavesOtherDevicesTokens() {
        // This session is restored without the auth flow, so no token for this device is written,
        // and logout must leave the existing token map untouched.
        val uid = signIn().uid
        put("token/$uid", mapOf("other-device" to "2020-01-01"))
        val main = startApp()
        openProfile(main).findViewById<View>(R.id.logout).performClick()
        idle()
        assertEquals(mapOf("other-device" to "2020-01-01"), read("token/$uid"))
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
