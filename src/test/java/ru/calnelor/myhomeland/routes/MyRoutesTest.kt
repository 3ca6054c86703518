/*
 * Checks the route list on the routes screen. Each row shows a name, a distance in km with a
 * colour, and a place count with its Russian plural. A left swipe uncovers a delete action.
 * Deleting removes the route record and its link under routesID, and rewrites placeForRoutes to
 * the places the remaining routes still use. A guest sees a sign-in panel instead, and it leads to
 * AuthActivity.
 */
package ru.calnelor.myhomeland.routes

import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.AuthActivity
import ru.rambler.libs.swipe_layout.SwipeLayout

/** My routes, with name, km, number of places and colour; swipe-delete; the guest's panel. */
class MyRoutesTest : RoutesTest() {

    @Test
    fun myRoutesListedAndDeleted() {
        val uid = signIn().uid
        putPlaces()
        // Distances are written in km with a fraction, so the tests can see how the row shows
        // them.
        putRoute(uid, "r1", "Выходные", listOf("p1", "p2", "p3"), distance = 12.7)
        putRoute(uid, "r2", "Храмы", listOf("p2"), distance = 3.2)
        put("users/$uid/placeForRoutes", mapOf("p1" to "p1", "p2" to "p2", "p3" to "p3"))
        val main = openRoutes()
        val list = main.findViewById<RecyclerView>(R.id.recycler_routes)
        waitFor("my routes") { list.adapter?.itemCount == 2 }
        val rows = rows(list).associateBy { text(it, R.id.name) }
        assertEquals(setOf("Выходные", "Храмы"), rows.keys)
        val weekend = rows.getValue("Выходные")
        // 12.7 appears as "12 км", so the fraction is dropped rather than rounded up.
        assertEquals("12 км", text(weekend, R.id.distance))
        // The word follows the count: 3 gives "места" and 1 gives "место".
        assertEquals("3 места", text(weekend, R.id.count_places))
        // The two routes get different distance colours, so the colour depends on the route.
        assertEquals(Color.rgb(51, 153, 102), weekend.findViewById<TextView>(R.id.distance).currentTextColor)
        assertEquals("1 место", text(rows.getValue("Храмы"), R.id.count_places))
        assertEquals(Color.rgb(255, 204, 0), rows.getValue("Храмы").findViewById<TextView>(R.id.distance).currentTextColor)

        swipeLeft(weekend as SwipeLayout)
        tap(weekend.findViewById(R.id.deleteLayout))
        // p1 and p3 were only in r1, so p2, which r2 still uses, is the only entry left.
        waitFor("the rewritten places") { read("users/$uid/placeForRoutes") == mapOf("p2" to "p2") }
        assertNull(read("routes/r1"))
        assertEquals(mapOf("r2" to "r2"), read("users/$uid/routesID"))
        waitFor("the row to go") { list.adapter?.itemCount == 1 }
        assertEquals(listOf("Храмы"), rows(list).map { text(it, R.id.name) })
    }

    /** A finger drawn across half the row to the left, which uncovers its delete action. */
    private fun swipeLeft(row: SwipeLayout) {
        val y = row.height / 2f
        val t = SystemClock.uptimeMillis()
        // x runs from 90% to 40% of the width, a swipe across half the row, in four events 20 ms
        // apart.
        listOf(MotionEvent.ACTION_DOWN to 0.9f, MotionEvent.ACTION_MOVE to 0.8f, MotionEvent.ACTION_MOVE to 0.4f, MotionEvent.ACTION_UP to 0.4f)
            .forEachIndexed { i, (action, x) -> row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, row.width * x, y, 0)) }
        idleFor(500)
        // A fully open row shifts its content left by the delete area's width.
        assertEquals(-row.findViewById<View>(R.id.deleteLayout).width, row.offset)
    }

    @Test
    fun guestSeesTheSignInPanel() {
        // No signIn here, so the visitor is a guest.
        putPlaces()
        val main = openRoutes()
        val panel = main.findViewById<View>(R.id.notLogged)
        assertEquals(View.VISIBLE, panel.visibility)
        tap(main.findViewById(R.id.authorization))
        val next = shadowOf(main).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, next.component?.className)
        // The panel sends AuthActivity the same signOut flag the profile's sign-in button does.
        assertTrue(next.getBooleanExtra("signOut", false))
    }
}
