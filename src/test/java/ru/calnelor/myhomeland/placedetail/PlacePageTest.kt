package ru.calnelor.myhomeland.placedetail

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.MainActivity
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailFragment
import ru.calnelor.myhomeland.utils.getWeekDayKey

/** Helpers of the place-page tests: places in the database stand-in, opened as a user opens them. */
abstract class PlacePageTest : AppTest() {

    val parks = "086BD82C-9B5B-4DD7-BE1F-7476C964589"

    /** The schedule key of today, and of the day [days] after it. */
    fun dayKey(days: Int = 0) = getWeekDayKey((DayOfWeek.from(LocalDate.now()).ordinal + days) % 7)

    /**
     * The parks category (colour 0.2/0.6/0.4) and a place in it 1.5 km north of the default
     * position, open around the clock unless [fields] say otherwise.
     */
    fun putPlace(id: String = "p1", vararg fields: Pair<String, Any?>) {
        put("category/$parks", mapOf(
            "id" to parks, "name" to "Парки", "weight" to 0, "imageChecked" to "", "imageUnchecked" to "",
            "color" to mapOf("r" to 0.2, "g" to 0.6, "b" to 0.4)
        ))
        put("region/bel", mapOf("region" to "Белгородский", "imageCheckedAndroid" to "", "imageUncheckedAndroid" to ""))
        put("place/$id", mapOf(
            "id" to id, "name" to "Парк Победы", "location" to "Белгородский", "region" to "Белгородский",
            "category" to parks, "categories" to listOf(parks), "countStars" to 4.0,
            "latitude" to 50.605008, "longitude" to 36.58689, "zoom" to 15.0, "isHidden" to false,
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

    /** Taps tab [index] of the place page (0 info, 1 map, 2 photos, 3 reviews). */
    fun tab(main: MainActivity, index: Int) {
        detail(main).requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(index)!!.select()
        idle()
    }

    /** The rows a list shows, laid out as on a tall screen. */
    fun rows(list: RecyclerView): List<View> {
        idle()
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .onEach { DataBindingUtil.getBinding<ViewDataBinding>(it)?.executePendingBindings() }
    }

    /** Starts the app and taps the place's row on the region tab. */
    fun openFromRegion(): MainActivity {
        val main = startApp()
        idleFor(500)
        click(rows(main.findViewById(R.id.recyclerRegion)).first())
        return main
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    fun click(view: View) {
        view.performClick()
        idle()
    }

    /** Lets the app read and take pictures. */
    fun grantFiles() = shadowOf(app).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA, Manifest.permission.INTERNET
    )

    /** A small picture file, as a gallery hands it back. */
    fun picture(name: String): Uri {
        val file = File(app.cacheDir, "$name.png")
        val bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Taps item [index] of the picker dialog now shown. */
    fun choose(index: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, index.toLong())
        idle()
    }

    /** Answers the gallery the app opened last with [pictures]. */
    fun pick(main: MainActivity, vararg pictures: Uri) {
        val request = shadowOf(main).nextStartedActivityForResult
        val clip = ClipData.newRawUri("", pictures.first())
        pictures.drop(1).forEach { clip.addItem(ClipData.Item(it)) }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(pictures.first()).apply { clipData = clip })
        idle()
    }

    /** The storage stand-in's file behind a download URL. */
    fun stored(url: Any?) = File(Uri.parse(url as String).path!!)
}
