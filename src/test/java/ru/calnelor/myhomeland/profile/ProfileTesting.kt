package ru.calnelor.myhomeland.profile

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.AuthActivity
import ru.calnelor.myhomeland.ui.MainActivity
import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

internal fun MainActivity.nav() =
    (supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment).navController

internal fun MainActivity.shown(): Fragment =
    (supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/** Taps the profile tab of the bottom bar. */
internal fun AppTest.openProfile(main: MainActivity): View {
    main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
    idle()
    return main.shown().requireView()
}

/** Every intent [activity]'s app has started since last asked, most recent first. */
internal fun started(activity: Activity): List<Intent> =
    generateSequence { shadowOf(activity).nextStartedActivity }.toList()

/** The rows a RecyclerView shows, laid out as on a screen. */
internal fun AppTest.rows(recycler: RecyclerView): List<View> {
    idleFor(100)
    recycler.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
    )
    recycler.layout(0, 0, 1080, 1920)
    idle()
    return (0 until recycler.childCount).map { recycler.getChildAt(it) }
}

internal fun place(id: String, name: String, hidden: Boolean = false) = mapOf(
    "id" to id, "name" to name, "location" to "Белгородский", "region" to "Белгородский", "isHidden" to hidden,
    "latitude" to 50.6, "longitude" to 36.58, "image" to "", "aroundTheClock" to true
)

/** The name of the screen MainActivity's navigation shows. */
internal fun MainActivity.screen(): String = resources.getResourceEntryName(nav().currentDestination!!.id)

/** Guest → profile → "Войти" → AuthActivity (signOut mode). */
internal fun AppTest.authFromProfile(): AuthActivity {
    val main = startApp()
    openProfile(main).findViewById<View>(R.id.authorization).performClick()
    idle()
    val next = shadowOf(main).nextStartedActivity
    assertEquals(AuthActivity::class.java.name, next.component!!.className)
    assertTrue(next.getBooleanExtra("signOut", false))
    return Robolectric.buildActivity(AuthActivity::class.java, next).setup().get()
}

/** Taps the Google button and answers the account picker with [ok]. */
internal fun AppTest.signInWith(auth: AuthActivity, ok: Boolean = true) {
    auth.findViewById<View>(R.id.sign_in).performClick()
    idle()
    val picker = shadowOf(auth).nextStartedActivityForResult
    if (ok) shadowOf(auth).receiveResult(picker.intent, Activity.RESULT_OK, picker.intent)
    else shadowOf(auth).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
    idle()
}

/** Signs in from the app's start as a user does, and opens the MainActivity AuthActivity starts. */
internal fun AppTest.signInThroughAuth(): MainActivity {
    val auth = authFromProfile()
    signInWith(auth)
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(auth).nextStartedActivity).setup().get()
    idle()
    return main
}
