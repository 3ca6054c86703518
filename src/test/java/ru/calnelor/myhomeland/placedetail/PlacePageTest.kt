package ru.calnelor.myhomeland.placedetail

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.MainActivity
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailFragment

/** Helpers of the place-page tests: a place in the database stand-in, opened as a user opens it. */
abstract class PlacePageTest : AppTest() {

    val parks = "086BD82C-9B5B-4DD7-BE1F-7476C964589"

    /** A category (green 0.2/0.6/0.4) and a place in it, 1 km north of the default position. */
    fun putPlace(id: String = "p1", vararg fields: Pair<String, Any?>) {
        put("category/$parks", mapOf(
            "id" to parks, "name" to "Парки", "weight" to 0, "imageChecked" to "", "imageUnchecked" to "",
            "color" to mapOf("r" to 0.2, "g" to 0.6, "b" to 0.4)
        ))
        put("region/bel", mapOf("region" to "Белгородский", "imageCheckedAndroid" to "", "imageUncheckedAndroid" to ""))
        put("place/$id", mapOf(
            "id" to id, "name" to "Парк Победы", "location" to "Белгородский", "region" to "Белгородский",
            "category" to parks, "categories" to listOf(parks), "countStars" to 4.0,
            "latitude" to 50.600501, "longitude" to 36.58689, "zoom" to 15.0, "isHidden" to false,
            "image" to "https://img.example/$id.jpg", "info" to "Парк с аллеями", "history" to "Заложен в 1950 году",
            "extra" to "Вход свободный", "countFavor" to 3, "countViews" to 7, "recommendedTime" to 90,
            "aroundTheClock" to true
        ) + fields)
    }

    fun fragments(main: MainActivity): List<Fragment> =
        (main.supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment).childFragmentManager.fragments

    /** The place page now shown. */
    fun detail(main: MainActivity) = fragments(main).last() as PlaceDetailFragment

    /** The pager page of type [T] of the place page. */
    inline fun <reified T : Fragment> page(main: MainActivity): T =
        detail(main).childFragmentManager.fragments.filterIsInstance<T>().single()

    /** Starts the app and taps the place's row on the region tab. */
    fun openFromRegion(): MainActivity {
        val main = startApp()
        idleFor(1000)
        val list = main.findViewById<RecyclerView>(R.id.recyclerRegion)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        return main
    }

    /** Waits (bounded) for work on background dispatchers, running the main looper meanwhile. */
    fun waitUntil(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!check()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
            idle()
        }
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    fun click(view: View) {
        view.performClick()
        idle()
    }
}
