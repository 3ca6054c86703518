/*
 * Checks the welcome slides shown as the "dlg1" fragment about a second after a first launch. On
 * each of the five slides, the title must name a tab, and the TransparentCardView spotlight must
 * centre on that tab in the bottom bar. Skip closes the slides and stores the "first" flag in
 * Hawk, which keeps them from showing on the next launch. Moving onto the page after the last
 * slide closes them as well.
 */
package ru.calnelor.myhomeland.start

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.custom_view.indicator_layout.IndicatorLayout
import ru.calnelor.myhomeland.custom_view.indicator_layout.TransparentCardView
import ru.calnelor.myhomeland.ui.MainActivity
import ru.calnelor.myhomeland.ui.welcome.WelcomeFragment

/** The welcome slides of the first launch. */
class WelcomeTest : AppTest() {

    @Test
    fun firstLaunchShowsFiveSlidesWithTheSpotlightOnEachTabAndSkipCloses() {
        val main = startApp(welcome = true)
        // The slides are not shown at once; they appear after a delay of up to one second.
        assertNull(welcome(main))
        idleFor(1000)
        val dlg = welcome(main)!!
        val root = dlg.requireView()
        val pager = root.findViewById<ViewPager2>(R.id.vpIntroSlider)
        val spot = root.findViewById<TransparentCardView>(R.id.transparentCardView)
        // One indicator dot per slide.
        assertEquals(5, root.findViewById<IndicatorLayout>(R.id.indicatorLayout).childCount)
        val bar = main.findViewById<View>(R.id.nav_view)
        val tabs = listOf(
            R.id.navigation_region, R.id.navigation_compilation, R.id.navigation_map,
            R.id.navigation_routes, R.id.navigation_profile
        )
        val titles = listOf("Места", "Подборка", "Карта", "Маршруты", "Профиль")
        for (page in 0 until 5) {
            // Page 0 is already shown. Moving without smooth scrolling lets idle() settle the
            // page.
            if (page > 0) pager.setCurrentItem(page, false)
            idle()
            val tab = main.findViewById<View>(tabs[page])
            // The first visible text that is a tab title must be this page's tab.
            assertEquals(titles[page], visibleTexts(root).first { it in titles })
            // circleX must equal the tab's horizontal centre, to within half a pixel.
            assertEquals(tab.x + tab.width / 2, spot.field("circleX"), 0.5f)
            assertEquals(bar.y + bar.height / 2, spot.field("circleY"), 0.5f)
        }
        // Guards against zero geometry, which would satisfy the equality checks above without a
        // laid-out spotlight.
        assertTrue(spot.field("circleX") > 0f)
        root.findViewById<View>(R.id.buttonSkip).performClick()
        idle()
        assertNull(welcome(main))
        // Skip records the "first" flag, which later launches check.
        assertTrue(Hawk.get<Boolean>("first"))

        // Even with the welcome requested, the stored flag keeps the slides closed after 2 s.
        val next = relaunch(welcome = true)
        idleFor(2000)
        assertNull(welcome(next))
    }

    @Test
    fun swipingOntoTheEmptyLastPageCloses() {
        val main = startApp(welcome = true)
        idleFor(1000)
        val pager = welcome(main)!!.requireView().findViewById<ViewPager2>(R.id.vpIntroSlider)
        // Index 5 lies past the five slides, on the empty last page.
        pager.setCurrentItem(5, false)
        idle()
        assertNull(welcome(main))
    }

    private fun welcome(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag("dlg1") as WelcomeFragment?

    private fun TransparentCardView.field(name: String): Float =
        TransparentCardView::class.java.getDeclaredField(name).apply { isAccessible = true }.getFloat(this)
}

/** The texts of the shown TextViews under [view]. */
internal fun visibleTexts(view: View): List<String> = when {
    // isShown also checks the ancestors, so a hidden subtree adds nothing.
    !view.isShown -> emptyList()
    // Children are walked depth first, in child order, so the texts come out in layout order.
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
    else -> emptyList()
}
