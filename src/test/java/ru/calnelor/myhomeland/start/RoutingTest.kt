/*
 * Checks where MainActivity lands when launched with a notification's "type" and "id" extras.
 * "accepted" and "rejected" open the suggestions screen on a chosen page under the Profile tab,
 * and the flag is cleared afterwards. A place id opens that place's page and stores the id in
 * UserManager. With neither extra, the app stays on the Region tab.
 */
package ru.calnelor.myhomeland.start

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.MainActivity

/** Where a launch from a notification opens the app. */
class RoutingTest : AppTest() {

    @Test
    fun acceptedAndRejectedOpenTheSuggestionsOnTheirTab() {
        signIn()
        // Each type selects a page of the suggestions pager: "accepted" is page 0, "rejected" is
        // page 2.
        for ((type, position) in listOf("accepted" to 0, "rejected" to 2)) {
            // relaunch first drains the activities the earlier launch started, so the next check
            // sees only this launch.
            val main = relaunch({ putExtra("type", type) })
            assertEquals(R.id.suggestionFragment, nav(main).navController.currentDestination!!.id)
            assertEquals(position, shown(main).requireView().findViewById<ViewPager2>(R.id.viewpager).currentItem)
            assertEquals(R.id.navigation_profile, main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
            // The flag is cleared once the route has been taken, so a later launch does not repeat
            // it.
            assertNull(app.appComponent.userManager().flag)
        }
    }

    @Test
    fun aPlaceIdOpensThePlacePageOnItsInfo() {
        // Seeds the place data the place page loads.
        put("place/place1", mapOf("id" to "place1", "name" to "Парк Победы", "location" to "Белгородский"))
        val main = startApp({ putExtra("type", "new").putExtra("id", "place1") })
        val destination = nav(main).navController.currentBackStackEntry!!
        assertEquals(R.id.placeDetailFragment, destination.destination.id)
        // The place page opens on its "info" section.
        assertEquals("info", destination.arguments!!.getString("type"))
        assertEquals("place1", app.appComponent.userManager().placeId)
    }

    @Test
    fun aSignedInLaunchWithoutFlagOrPlaceStaysOnTheRegionTab() {
        signIn()
        val main: MainActivity = startApp()
        assertEquals(R.id.navigation_region, nav(main).navController.currentDestination!!.id)
    }
}
