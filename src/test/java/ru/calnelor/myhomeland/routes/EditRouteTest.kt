/*
 * Runs the route editor from start to finish on the RoutesTest base. Each test writes places and a
 * route, opens the route list, then the route's page, then EditRouteFragment, and drives the
 * editor through its binding. Expected distances are rebuilt with leg, legFromStart and format, so
 * they match the text the screen shows. Edits reach the database only after the save button on the
 * preview map, so the first test waits for routes/r1 to change. The first row of the editor's list
 * is not a place, which is why names drops it and row indices start at 1 for places.
 */
package ru.calnelor.myhomeland.routes

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.MainActivity
import ru.calnelor.myhomeland.ui.route.edit_route.EditRouteFragment
import ru.calnelor.myhomeland.ui.route.edit_route.MapForRoutes
import ru.calnelor.myhomeland.ui.route.edit_route.RoutesPlaceInfoFragment
import ru.calnelor.myhomeland.utils.format

/** Edit a route: rename, return to the start, reorder, remove, optimise; an empty route is not saved. */
class EditRouteTest : RoutesTest() {

    @Test
    fun renameReturnReorderRemoveAndSave() {
        val uid = signIn().uid
        putPlaces()
        putRoute(uid, "r1", "Выходные", listOf("p1", "p2", "p3"))
        val main = openRoutes()
        val editor = openEditor(main, "Выходные")
        val b = editor.binding

        b.name.setText("Выходные 2")
        // The name edit is given 400 ms of real time before the looper is idled.
        Thread.sleep(400)
        idle()
        // The one-way text is kept to show that ticking the return box changes it.
        val oneWay = b.textDistance.text.toString()
        tap(b.returnBox)
        // the leg from p3 back to the start is now counted
        val back = legFromStart("p3").first
        // The expected text adds the leg from the start to p1, the fixed 9000 and 20000 m terms
        // and the leg from p3 back to the start, then divides by 1000 to get km.
        assertEquals("${format((legFromStart("p1").first + 9000 + 20000 + back) / 1000.0)} км", b.textDistance.text.toString())
        assertEquals(false, oneWay == b.textDistance.text.toString())

        // Row 3 is the third place, so dragging it onto row 1 turns p1, p2, p3 into p3, p1, p2.
        drag(b.places, 3, 1)
        assertEquals(listOf("Парк у реки", "Парк Победы", "Преображенский собор"), names(b.places))

        // Row 3 now holds p2, Преображенский собор, and tapping it opens that place's sheet.
        tap(rows(b.places)[3].findViewById(R.id.item))
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<RoutesPlaceInfoFragment>().single()
        waitFor("the place's sheet") { sheet.view?.findViewById<android.widget.TextView>(R.id.name)?.text?.toString() == "Преображенский собор" }
        tap(sheet.requireView().findViewById(R.id.remove_from_route))
        idleFor(500)
        assertEquals(listOf("Парк у реки", "Парк Победы"), names(b.places))

        tap(b.nextStep)
        val preview = main.shown() as MapForRoutes
        waitFor("the preview map") { runCatching { preview.map }.isSuccess }
        tap(preview.requireView().findViewById(R.id.new_routes))
        // Saving is asynchronous, and the new name is the sign that the write has landed.
        waitFor("the saved route") { (read("routes/r1") as Map<*, *>)["name"] == "Выходные 2" }
        val saved = read("routes/r1") as Map<*, *>
        assertEquals(true, saved["returnable"])
        // After p2 was removed, the stored order is p3 then p1, with the return flag set.
        assertEquals(listOf("p3", "p1"), saved["places"])
    }

    @Test
    fun thePlaceSheetComesBackWhenTheScreenIsRecreated() {
        putPlaces()
        putRoute(signIn().uid, "r1", "Выходные", listOf("p1", "p2"))
        val main = openRoutes()
        tap(rows(openEditor(main, "Выходные").binding.places)[1].findViewById(R.id.item))
        idle()
        // Exactly one sheet must exist after recreation, neither lost nor duplicated.
        assertEquals(1, recreate(main).supportFragmentManager.fragments.filterIsInstance<RoutesPlaceInfoFragment>().size)
    }

    @Test
    fun optimiseByDistanceAndTimeAndNoEmptyRoute() {
        val uid = signIn().uid
        // p2 closes 40 minutes from now, p1 is open all day: only p2 first keeps both open on arrival
        putPlaces(mapOf("p1" to hours("09:00", "23:00"), "p2" to hours("09:00", inMinutes(40))))
        // The route starts as p2, p3, p1, which neither optimisation keeps.
        putRoute(uid, "r1", "Выходные", listOf("p2", "p3", "p1"))
        val main = openRoutes()
        val b = openEditor(main, "Выходные").binding

        // one way: the farthest place (p3) goes last, the others in the Directions order from the start
        tap(b.switchDistance)
        // Here Парк Победы is p1, Преображенский собор is p2 and Парк у реки is p3.
        waitFor("the shortest order") { names(b.places) == listOf("Парк Победы", "Преображенский собор", "Парк у реки") }

        // Removing row 3, which is p3, leaves p1 and p2 for the time optimisation.
        tap(rows(b.places)[3].findViewById(R.id.remove))
        idleFor(500)
        tap(b.switchTime)
        // p2 moves first because it closes within the hour.
        waitFor("the order that keeps the hours") { names(b.places) == listOf("Преображенский собор", "Парк Победы") }

        // Rows are removed from the bottom up, so the rows still to be tapped keep their
        // positions.
        rows(b.places).drop(1).reversed().forEach { tap(it.findViewById(R.id.remove)); idleFor(500) }
        assertEquals(emptyList<String>(), names(b.places))
        tap(b.nextStep)
        // An empty route is refused at the next step with a toast and never reaches the preview.
        assertEquals("Нельзя сохранить пустой маршрут", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRouteWithARemovedPlaceGetsItsDistanceFromANewStart() {
        val uid = signIn().uid
        putPlaces()
        // There is no place record for "gone", so the route shows p1 alone and the test picks a
        // new start on the chooser's map.
        putRoute(uid, "r1", "Выходные", listOf("p1", "gone"))
        val main = openRoutes()
        val (chooser, map) = openChooser(main, openEditor(main, "Выходные"))
        val point = LatLng(50.62, 36.65)
        map.clickMap(point)
        val b = accept(main, chooser).binding
        // The expected text is the single leg from the tapped point to p1, in km.
        val toP1 = "${format(leg(point.latitude, point.longitude, lat("p1"), lng("p1")).first / 1000.0)} км"
        waitFor("the distance from the new start") { b.textDistance.text.toString() == toP1 }
        assertEquals(listOf("Парк Победы"), names(b.places))
    }

    /**
     * Drops the first row, which is not a place.
     */
    private fun names(places: RecyclerView) = rows(places).drop(1).map { text(it, R.id.name) }

    /** Drags row [from] of [recycler] onto row [to] through its ItemTouchHelper, as a long-press drag does. */
    private fun drag(recycler: RecyclerView, from: Int, to: Int) {
        // The ItemTouchHelper is found among the item decorations, where attaching it registers
        // it. single() fails if there is none or more than one.
        val helper = (0 until recycler.itemDecorationCount).map { recycler.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val views = rows(recycler)
        val x = views[from].width / 2f
        val y = views[from].top + views[from].height / 2f
        // dy moves the finger from the dragged row's centre to one pixel short of the same offset
        // in row to.
        val dy = views[to].top - views[from].top - 1
        val t = SystemClock.uptimeMillis()
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // startDrag is called right after ACTION_DOWN instead of waiting for a long press.
        helper.startDrag(recycler.getChildViewHolder(views[from]))
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0))
        // A layout pass between the two moves gives the helper the rows' current positions.
        rows(recycler)
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0))
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0))
        // This gives the drop animation and the reorder time to finish.
        idleFor(1000)
    }
}

/** Opens the route [name]'s page, then its editor, and waits for the editor's distances. */
fun RoutesTest.openEditor(main: MainActivity, name: String): EditRouteFragment {
    val page = openRoutePage(main, name)
    tap(page.binding.edit)
    val editor = main.shown() as EditRouteFragment
    // An item count above 1 means at least one place row exists besides the first row, and the
    // distance text shows that the calculation has finished.
    waitFor("the editor's distances") { editor.binding.textDistance.text.isNotEmpty() && editor.binding.places.adapter!!.itemCount > 1 }
    idleFor(100)
    return editor
}
