package ru.calnelor.myhomeland.places

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.custom_view.dialog.DialogMessage
import ru.calnelor.myhomeland.databinding.ItemPlaceBinding
import ru.calnelor.myhomeland.ui.MainActivity
import ru.calnelor.myhomeland.ui.place.adapter.PlaceAdapter

/** Allowed category ids (ui/category/FilterCategory.kt) and one that is not allowed. */
const val PARKS = "086BD82C-9B5B-4DD7-BE1F-7476C964589"
const val CHURCHES = "15ed059f-2798-4edb-b24c-fb5d49916f7a"
const val OTHER = "not-listed-category"

fun category(id: String, name: String, r: Double, g: Double, b: Double) = mapOf(
    "id" to id, "name" to name, "weight" to 0L, "imageUnchecked" to "", "imageChecked" to "",
    "color" to mapOf("r" to r, "g" to g, "b" to b)
)

fun place(id: String, name: String, district: String, category: String, stars: Double, lat: Double, lng: Double) =
    mapOf(
        "id" to id, "name" to name, "location" to district, "category" to category,
        "categories" to listOf(category), "countStars" to stars, "latitude" to lat, "longitude" to lng,
        "image" to "", "isHidden" to false, "countFavor" to 3L
    )

/** Three categories (one not allowed), two districts, four places (one of the not-allowed category). */
fun AppTest.putPlaces() {
    put("category", mapOf(
        PARKS to category(PARKS, "Парки", 0.2, 0.6, 0.4),
        CHURCHES to category(CHURCHES, "Религиозные", 1.0, 0.8, 0.0),
        OTHER to category(OTHER, "Прочее", 0.0, 0.0, 0.0)
    ))
    put("region", mapOf("b" to mapOf("region" to "Белгородский"), "s" to mapOf("region" to "Шебекинский")))
    put("place", mapOf(
        "p1" to place("p1", "Парк Победы", "Белгородский", PARKS, 4.5, 50.5986, 36.5872),
        "p2" to place("p2", "Преображенский собор", "Белгородский", CHURCHES, 5.0, 50.5966, 36.5857),
        "p3" to place("p3", "Парк у реки", "Шебекинский", PARKS, 0.0, 50.4080, 36.8870),
        "p4" to place("p4", "Склад", "Белгородский", OTHER, 3.0, 50.59, 36.58)
    ))
}

fun AppTest.grantLocation() =
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

/** The fragment shown in the nav host. */
fun MainActivity.current(): Fragment =
    supportFragmentManager.findFragmentById(R.id.content)!!.childFragmentManager.fragments.first()

/** The text of the message dialog (DialogMessage) shown last. */
fun MainActivity.dialogMessage(): String =
    (supportFragmentManager.findFragmentByTag("DialogTopMessage") as DialogMessage).binding.message.text.toString()

/** Taps a view as a user does: only when it is shown and enabled. */
fun AppTest.tap(view: View) {
    assertTrue("$view is not shown", view.isShown)
    assertTrue("$view is disabled", view.isEnabled)
    view.performClick()
    idle()
}

/** A tap on a RecyclerView row through touch events (what a selection tracker sees). */
fun AppTest.touch(recycler: RecyclerView, row: View) {
    val x = row.left + row.width / 2f
    val y = row.top + row.height / 2f
    val t = SystemClock.uptimeMillis()
    recycler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    recycler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    idle()
}

/** The place rows now laid out in [recycler], by place name. */
fun placeRows(recycler: RecyclerView): Map<String, ItemPlaceBinding> {
    recycler.measure(
        View.MeasureSpec.makeMeasureSpec(recycler.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(10_000, View.MeasureSpec.EXACTLY)
    )
    recycler.layout(recycler.left, recycler.top, recycler.right, recycler.top + 10_000)
    return (0 until recycler.childCount).associate { i ->
        val binding = (recycler.getChildViewHolder(recycler.getChildAt(i)) as PlaceAdapter.ViewHolder).binding
        binding.viewModel!!.name to binding
    }
}
