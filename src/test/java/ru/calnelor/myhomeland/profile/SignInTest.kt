/*
 * Covers the way a guest gets from the profile or a member-only action into AuthActivity, and the
 * way a Google sign-in leads back to MainActivity. The ProfileTesting helpers start AuthActivity
 * from the intent the profile sends and answer the account picker. The tests then check four
 * things: the Firebase user, the record under token/<uid> keyed by the device token, the intent
 * that reopens MainActivity, and what happens when the network is down or the picker is cancelled.
 */
package ru.calnelor.myhomeland.profile

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.iid.FirebaseInstanceId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.AuthActivity
import ru.calnelor.myhomeland.ui.MainActivity
import ru.calnelor.myhomeland.ui.auth.AuthDialogFragment
import java.time.LocalDate

/** Sign in through AuthActivity, and the guest's way to it. */
class SignInTest : AppTest() {

    /**
     * This is the device's instance-id token, which sign-in uses as the key under token/<uid>.
     */
    private val token get() = FirebaseInstanceId.getInstance().instanceId.result.token

    @Test
    fun guestSignsInSavesTheDeviceTokenAndOpensMainAsThatUser() {
        val auth = authFromProfile()
        assertEquals("Авторизация", auth.findViewById<android.widget.TextView>(R.id.title).text.toString())
        signInWith(auth)

        val user = FirebaseAuth.getInstance().currentUser!!
        // A token seen for the first time is stored with today's date in LocalDate's yyyy-MM-dd
        // form.
        assertEquals(mapOf(token to LocalDate.now().toString()), read("token/${user.uid}"))
        val next = shadowOf(auth).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(user.uid, next.getStringExtra("id"))
        assertEquals("Local User", next.getStringExtra("name"))
        // CLEAR_TASK makes MainActivity replace the task, so Back does not return to the sign-in
        // screen.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        val profile = openProfile(main)
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.authorizedContent).visibility)
        assertEquals("local.user@example.com", profile.findViewById<android.widget.TextView>(R.id.email).text.toString())
    }

    @Test
    fun offlineTheButtonRefusesBeforeThePicker() {
        val auth = authFromProfile()
        // A null active network makes the app treat the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        auth.findViewById<View>(R.id.sign_in).performClick()
        idle()
        assertEquals("Не удалось установить соединение", ShadowToast.getTextOfLatestToast())
        // The picker is recognised by the action of Google's own sign-in intent, built here with
        // the default options.
        val picker = GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN).signInIntent.action
        // started drains every intent the activity has launched, and none of them may be the
        // picker.
        assertTrue(started(auth).none { it.action == picker })
    }

    @Test
    fun cancelledPickerStaysAndAKnownTokenKeepsItsDate() {
        val auth = authFromProfile()
        // The cancelled answer returns RESULT_CANCELED with no data.
        signInWith(auth, ok = false)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(started(auth).none { it.component?.className == MainActivity::class.java.name })
        // The activity stays open so the user can try again.
        assertFalse(auth.isFinishing)

        // signIn creates the user whose uid the token path needs. Signing out afterwards lets the
        // next picker answer sign in again.
        val uid = signIn().uid
        FirebaseAuth.getInstance().signOut()
        // A date already stored for this token must survive the next sign-in instead of being set
        // to today.
        put("token/$uid/$token", "2020-01-01")
        // The same AuthActivity is reused for the second, successful attempt.
        signInWith(auth)
        assertEquals(mapOf(token to "2020-01-01"), read("token/$uid"))
        assertEquals(MainActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }

    @Test
    fun aGuestsMemberOnlyActionAsksToSignInAndLeadsToAuth() {
        val main = startApp()
        val toolbar = main.shown().requireView().findViewById<Toolbar>(R.id.toolbar)
        // For a guest, adding a place shows the dialog tagged AuthFragment instead of the form.
        toolbar.menu.performIdentifierAction(R.id.action_add, 0)
        idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("AuthFragment") as AuthDialogFragment
        dialog.requireView().findViewById<View>(R.id.login).performClick()
        idle()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("signOut", false))
        // The dialog is gone once it has started AuthActivity.
        assertNull(main.supportFragmentManager.findFragmentByTag("AuthFragment"))
    }
}
