/*
 * Checks the events list and the event page on the running app. Events are written under
 * prod/events, with their page records under prod/eventsDescrip. openEvents lays the list fragment
 * over MainActivity, and the tests read rows through names, tap them and wait for the page, a
 * toast or a navigation. Dates come from day, relative to today, so the filtering and sorting
 * rules are tested against the current date and time.
 */
package ru.calnelor.myhomeland.map

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.MainActivity
import ru.calnelor.myhomeland.ui.event.EventFragment
import ru.calnelor.myhomeland.ui.event.description.EventDescriptionFragment
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The events list and the event page. */
@Config(qualifiers = "w411dp-h1400dp")
class EventTest : AppTest() {

    @Test
    fun eventsListShowsEventsNotEndedByStartAndOpensOne() {
        put("events", mapOf(
            "a" to event("a", "Ярмарка", day(3), "10:00", day(4), "18:00"),
            "b" to event("b", "Концерт", day(1), "19:00", day(1), "22:00"),
            "c" to event("c", "Выставка", day(-5), "10:00", day(-2), "18:00")
        ))
        // Only b gets a page record, the one that the tapped first row opens.
        put("eventsDescrip/b", mapOf("name" to "Концерт"))
        val (main, list) = openEvents()
        // Event c, which ended two days ago, is dropped, and the rest are ordered by start, so
        // Концерт on day 1 comes before Ярмарка on day 3.
        waitFor { names(list) == listOf("Концерт", "Ярмарка") }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = waitForFragment<EventDescriptionFragment> { main.supportFragmentManager.fragments }
        waitFor { page.requireView().findViewById<TextView>(R.id.name).text == "Концерт" }
    }

    @Test
    fun eventPageShowsTheEventAndItsPlaceButtonOpensThePlace() {
        val file = File.createTempFile("event", ".png")
        // A small PNG on disk, passed as a file URI, gives the page an image it can load locally.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        put("events/e1", event("e1", "Фестиваль", day(2), "12:00", null, null))
        put("eventsDescrip/e1", mapOf(
            "name" to "Фестиваль", "region" to "Шебекинский", "info" to "Музыка", "history" to "С 1990 года",
            "extra" to "Вход свободный", "image" to Uri.fromFile(file).toString(), "dateStart" to "05.06.2030",
            "timeStart" to "12:00", "dateEnd" to "06.06.2030", "timeEnd" to "20:00", "idPlace" to "p1"
        ))
        put("place/p1", mapOf("id" to "p1", "name" to "Парк Победы", "category" to PARKS, "latitude" to LAT, "longitude" to LNG))
        val (main, list) = openEvents()
        waitFor { names(list) == listOf("Фестиваль") }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = waitForFragment<EventDescriptionFragment> { main.supportFragmentManager.fragments }.requireView()
        fun text(id: Int) = page.findViewById<TextView>(id).text.toString()
        // The image may load after the texts, so the wait covers both.
        waitFor { text(R.id.name) == "Фестиваль" && page.findViewById<ImageView>(R.id.image).drawable != null }
        // The region is shown with " район" appended; the other fields show as stored.
        assertEquals(
            listOf("Шебекинский район", "Музыка", "С 1990 года", "Вход свободный", "05.06.2030", "12:00", "06.06.2030", "20:00"),
            listOf(R.id.region, R.id.info, R.id.history, R.id.extra, R.id.dateStart, R.id.timeStart, R.id.dateEnd, R.id.timeEnd).map(::text)
        )
        page.findViewById<View>(R.id.place).performClick()
        idle()
        // The place button leads to the place detail destination and records p1 as the chosen
        // place in the user manager.
        assertEquals(R.id.placeDetailFragment, navHost(main).navController.currentDestination!!.id)
        assertEquals("p1", app.appComponent.userManager().placeId)
    }

    @Test
    fun aMissingEventIsReportedDeleted() {
        put("events/gone", event("gone", "Отменённое", day(1), "10:00", null, null))
        val (_, list) = openEvents()
        waitFor { names(list) == listOf("Отменённое") }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // With no eventsDescrip record for gone, the tap ends in a toast saying the event was
        // deleted.
        waitFor { ShadowToast.getTextOfLatestToast() == "Событие удалено" }
    }

    @Test
    fun theListListensOnceAfterTheScreenIsRecreated() {
        put("events/a", event("a", "Ярмарка", day(1), "10:00", null, null))
        val events = recreate(openEvents().first).supportFragmentManager.fragments.filterIsInstance<EventFragment>().single()
        var updates = 0
        // observeForever delivers the current list at once, which is the first update. The put
        // below should add exactly one more, so a second database listener left by the recreated
        // screen would raise the count above 2.
        events.eventViewModel.itemsEvent.observeForever { updates++ }
        put("events/b", event("b", "Концерт", day(2), "19:00", null, null))
        assertEquals(2, updates)
    }

    // --- rule ---

    @Test
    fun listKeepsEventsUntilTheirEndDateAndTimeAndSortsThemByStart() {
        // Against the current time: 1 ended yesterday and 2 ended at midnight today, so both go. 3
        // has an end date but no end time and lasts to the end of today, 4 has no end at all, and
        // 5 and 6 end later. Sorted by start date and time, the kept events read 4 (day -10), 6
        // (today 06:30), 3 (today 09:00), 5 (tomorrow).
        put("events", mapOf(
            "1" to event("1", "Вчера кончилось", day(-3), "10:00", day(-1), null),
            "2" to event("2", "Кончилось утром", day(-1), "10:00", day(0), "00:00"),
            "3" to event("3", "До конца дня", day(0), "09:00", day(0), null),
            "4" to event("4", "Без конца", day(-10), "08:00", null, null),
            "5" to event("5", "Завтра", day(1), "07:00", day(1), "09:00"),
            "6" to event("6", "Сегодня рано", day(0), "06:30", day(2), "23:00")
        ))
        val (_, list) = openEvents()
        waitFor { names(list).isNotEmpty() }
        assertEquals(listOf("Без конца", "Сегодня рано", "До конца дня", "Завтра"), names(list))
    }

    private fun day(offset: Long) = LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))

    /**
     * A null dateEnd or timeEnd is written as a null field, which the rule test treats as an event
     * without that end.
     */
    private fun event(id: String, name: String, dateStart: String, timeStart: String, dateEnd: String?, timeEnd: String?) =
        mapOf("id" to id, "name" to name, "region" to "Белгородский", "image" to "", "dateStart" to dateStart,
            "timeStart" to timeStart, "dateEnd" to dateEnd, "timeEnd" to timeEnd)

    /** Starts the app and shows the events list, EventFragment.newInstance(), in MainActivity. */
    private fun openEvents(): Pair<MainActivity, RecyclerView> {
        val main = startApp()
        val events = EventFragment.newInstance()
        // The list is added over MainActivity's content with commitNow, so its view exists when
        // the recycler is looked up below.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, events).commitNow()
        idle()
        return main to events.requireView().findViewById(R.id.recycler)
    }

    private fun names(list: RecyclerView): List<String> {
        idleFor(100)
        // Only positions with a bound holder are read, so rows off screen are skipped; the idleFor
        // before it lets pending updates reach the adapter.
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it) }
            .map { it.itemView.findViewById<TextView>(R.id.name).text.toString() }
    }
}
