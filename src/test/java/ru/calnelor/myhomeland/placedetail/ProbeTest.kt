package ru.calnelor.myhomeland.placedetail

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.placedetail.*

class ProbeTest : PlacePageTest() {
    @Test
    fun probe() {
        putPlace("p1", "aroundTheClock" to false, "schedule" to mapOf("mon" to mapOf("start" to "09:00", "end" to "18:00", "breakStart" to "13:00", "breakEnd" to "14:00")))
        put("placePhotos/p1/0", "https://img.example/a.jpg")
        put("placeComments/p1/c1", mapOf("name" to "Иван", "countStars" to 4, "date" to "2024-05-01 10:00:00", "content" to "Хорошо", "userID" to "u1", "check" to true))
        val main = openFromRegion()
        println("PROBE frags=" + fragments(main).map { it.javaClass.simpleName })
        val d = detail(main)
        println("PROBE title=" + d.requireView().findViewById<TextView>(R.id.toolbarTitle).text + " views=" + read("place/p1/countViews"))
        val info = page<PlaceDetailInfoFragment>(main)
        val b = info.binding
        println("PROBE info name=${b.name.text} cv=${b.countViews.text} cf=${b.countFavor.text} time=${b.time.text} info=${b.info.text} coords=${b.coords.text} dist=${b.distance.text} sched=${b.schedule.text} br=${b.breakTime.text} route=${b.newRoutes.text}")
        click(b.coords)
        println("PROBE toast=" + lastToast())
        click(b.scheduleLayout)
        println("PROBE full=" + b.full.text)
        d.onClickItem(1); idle(); idleFor(500)
        val map = page<PlaceDetailMapFragment>(main)
        println("PROBE marker=" + map.map.markers)
        d.onClickItem(2); idle()
        val ph = page<PlaceDetailPhotoFragment>(main)
        println("PROBE photos=" + ph.requireView().findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount)
        d.onClickItem(3); idle()
        val c = page<PlaceDetailCommentFragment>(main)
        println("PROBE comments=" + c.adapterComment.itemCount + " " + c.binding.textView2.text + " " + c.binding.submit.text)
    }
}
