/*
 * Checks the main screen's navigation: the five bottom-bar tabs, hiding the bar on the rating
 * screen, and the back button. On a tab root, back asks before leaving. Below a tab root, back
 * simply pops. The nav and shown helpers at the end locate the NavHostFragment and its current
 * fragment, and RoutingTest uses them as well.
 */
package ru.calnelor.myhomeland.start

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.MainActivity
import ru.calnelor.myhomeland.ui.compilation.CompilationFragment
import ru.calnelor.myhomeland.ui.map.MapFragment
import ru.calnelor.myhomeland.ui.profile.ProfileFragment
import ru.calnelor.myhomeland.ui.region.RegionFragment
import ru.calnelor.myhomeland.ui.route.routesList.RoutesListFragment

/** The main screen, its bottom bar and the exit question. */
class MainScreenTest : AppTest() {

    @Test
    fun eachTabOpensItsFragment() {
        val main = startApp()
        val bar = main.findViewById<BottomNavigationView>(R.id.nav_view)
        // The tab titles are checked in menu order.
        assertEquals(
            listOf("Места", "Подборка", "Карта", "Маршруты", "Профиль"),
            (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() }
        )
        // The app opens on the Region tab.
        assertTrue(shown(main) is RegionFragment)
        // Region comes last, so the loop moves away from the start tab before returning to it.
        val tabs = listOf(
            R.id.navigation_compilation to CompilationFragment::class.java,
            R.id.navigation_map to MapFragment::class.java,
            R.id.navigation_routes to RoutesListFragment::class.java,
            R.id.navigation_profile to ProfileFragment::class.java,
            R.id.navigation_region to RegionFragment::class.java
        )
        for ((tab, fragment) in tabs) {
            // Setting selectedItemId acts like tapping the tab, and idle() lets the navigation
            // finish.
            bar.selectedItemId = tab
            idle()
            assertEquals(fragment, shown(main).javaClass)
            assertEquals(View.VISIBLE, bar.visibility)
        }
    }

    @Test
    fun barHidesOnTheRatingScreenOnlyAndReselectPopsToTheTabRoot() {
        val main = startApp()
        val bar = main.findViewById<BottomNavigationView>(R.id.nav_view)
        nav(main).navController.navigate(R.id.ratingFragment)
        idle()
        // The rating screen hides the bottom bar.
        assertEquals(View.GONE, bar.visibility)
        // Reselecting the current tab pops back to that tab's root, which also brings the bar
        // back.
        bar.selectedItemId = R.id.navigation_region
        idle()
        assertEquals(R.id.navigation_region, nav(main).navController.currentDestination!!.id)
        assertEquals(View.VISIBLE, bar.visibility)
    }

    @Test
    fun backOnATabRootAsksBeforeLeavingAndNoStays() {
        val main = startApp()
        // Back on a tab root shows an exit question instead of leaving.
        main.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Вы действительно хотите выйти?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button closes the question, and the activity stays on the same fragment.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)
        assertTrue(shown(main) is RegionFragment)
        main.onBackPressed()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun backBelowATabRootGoesBackWithoutAsking() {
        val main = startApp()
        nav(main).navController.navigate(R.id.ratingFragment)
        idle()
        // Below a tab root, back pops to the root without asking.
        main.onBackPressed()
        idle()
        assertEquals(R.id.navigation_region, nav(main).navController.currentDestination!!.id)
        assertTrue(ShadowDialog.getLatestDialog() == null)
    }
}

/**
 * The NavHostFragment placed in R.id.content.
 */
internal fun nav(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment

/**
 * The fragment the nav host shows now. The !! assertion fails the test when nothing is shown.
 */
internal fun shown(main: MainActivity) = nav(main).childFragmentManager.primaryNavigationFragment!!
