/*
 * Checks LogoActivity, the splash screen, and the intent it uses to open MainActivity. Animation
 * frames are driven by a paused Choreographer and a clock moved in 16 ms steps. The next screen is
 * awaited by polling the started-activity queue. A guest gets no user extras. A signed-in user's
 * id, name and photo travel in the intent into UserManager. A place id skips the delay. Pausing
 * and resuming the splash during its delay must still open MainActivity only once.
 */
package ru.calnelor.myhomeland.start

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.LogoActivity
import ru.calnelor.myhomeland.ui.MainActivity

/** The splash, its animations, and the session MainActivity is opened with. */
class SplashTest : AppTest() {

    /**
     * Computed on each read, so each assertion sees the current UserManager.
     */
    private val userManager get() = app.appComponent.userManager()

    @Test
    fun splashShowsItsTextsAnimatesAndOpensMainAsGuest() {
        // animation frames run only as the clock moves on: frames(ms) moves it a frame at a time
        ShadowChoreographer.setPaused(true)
        // Whole 16 ms steps only: frames(100) moves the clock 6 × 16 = 96 ms and frames(1400)
        // moves it 87 × 16 = 1392 ms.
        fun frames(ms: Int) = repeat(ms / 16) { idleFor(16) }
        val logo = Robolectric.buildActivity(LogoActivity::class.java).setup().get()
        fun text(id: Int) = logo.findViewById<TextView>(id).text.toString()
        assertEquals("Мой край", text(R.id.mycry))
        assertEquals("Белгородская область", text(R.id.region))
        assertEquals("Версия 1.0.1", text(R.id.version))
        assertEquals(View.VISIBLE, logo.findViewById<View>(R.id.views).visibility)
        assertNotNull(logo.findViewById<ImageView>(R.id.firstBackground).drawable)
        assertNotNull(logo.findViewById<ImageView>(R.id.logo).drawable)
        val houses = logo.findViewById<View>(R.id.houses)
        val mycry = logo.findViewById<View>(R.id.mycry)
        // Around 96 ms in, the title is still transparent and the houses and the left coast are
        // still off their final places.
        frames(100)
        assertEquals(0f, mycry.alpha, 0f)
        assertTrue(houses.translationY > 0f)
        assertTrue(logo.findViewById<View>(R.id.leftCoast).translationX < 0f)
        // About 1.49 s in total, all animations have reached their end values.
        frames(1400)
        assertEquals(1f, mycry.alpha, 0f)
        assertEquals(0f, houses.translationY, 0f)
        assertEquals(0f, logo.findViewById<View>(R.id.leftCoast).translationX, 0f)

        // Polls until the splash starts its next activity.
        val main = waitForNext(logo)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // CLEAR_TASK makes MainActivity replace the splash in the task.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // A guest launch passes no user id and leaves UserManager logged out.
        assertFalse(main.hasExtra("id"))
        assertFalse(userManager.logined)
    }

    @Test
    fun signedInUserIsPassedToMainAndFillsUserManager() {
        val user = signIn()
        val main = startApp()
        assertEquals(user.uid, main.intent.getStringExtra("id"))
        assertEquals(user.displayName, main.intent.getStringExtra("name"))
        // The account has no photo, which is passed on as "", not as the text "null"
        assertNull(user.photoUrl)
        assertEquals("", main.intent.getStringExtra("photo"))
        assertEquals("", userManager.photoUrl)
        assertTrue(userManager.logined)
        assertEquals(user.uid, userManager.userId)
        assertEquals(user.email, userManager.email)
    }

    @Test
    fun signedInLaunchWithAPlaceIdOpensAtOnce() {
        signIn()
        // The place id comes in under "place_id" and is passed to MainActivity under "placeId".
        val logo = Robolectric.buildActivity(
            LogoActivity::class.java,
            Intent(app, LogoActivity::class.java).putExtra("type", "new").putExtra("place_id", "place1")
        ).setup().get()
        // idle() alone is enough: a signed-in launch with a place id opens MainActivity without
        // the splash delay.
        idle()
        val main = shadowOf(logo).nextStartedActivity
        assertEquals("place1", main.getStringExtra("placeId"))
        assertEquals("place1", userManager.placeId)
    }

    @Test
    fun leavingTheSplashDuringItsDelayAndComingBackOpensMainOnlyOnce() {
        val splash = Robolectric.buildActivity(LogoActivity::class.java).setup()
        // restart() starts the activity again too
        splash.pause().stop().restart().resume()
        // Despite the restart, MainActivity is opened.
        assertEquals(MainActivity::class.java.name, waitForNext(splash.get()).component!!.className)
        // no second start, whether a delay runs on the looper clock or in real time
        Thread.sleep(2000)
        idleFor(2000)
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }
}

/** startApp again in the same test: first drops the activities the earlier launch started (its permission request). */
internal fun AppTest.relaunch(extras: Intent.() -> Unit = {}, welcome: Boolean = false): MainActivity {
    // Pops every queued started activity. The loop body is empty.
    while (shadowOf(app).nextStartedActivity != null) Unit
    return startApp(extras, welcome)
}

internal fun AppTest.waitForNext(logo: LogoActivity): Intent {
    var next: Intent? = null
    // next is captured by the lambda so the intent that ended the wait is kept.
    waitFor("LogoActivity to open the next screen") {
        next = shadowOf(logo).nextStartedActivity
        next != null
    }
    return next!!
}
