/*
 * Checks the hours on the info tab for a place whose schedule leaves out today, and for places
 * that are open around the clock or have no schedule at all. Schedule keys come from dayKey, which
 * counts from today's weekday, so the data follows whatever day the test runs on. The expected
 * week text is built from the same day indices, so it holds on any weekday.
 */
package ru.calnelor.myhomeland.placedetail

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.placedetail.PlaceDetailInfoFragment

/** The hours on the info tab: today's line, the open mark, the week list. */
class ScheduleRulesTest : PlacePageTest() {

    /**
     * Day names indexed by DayOfWeek ordinal, with Monday at 0, matching the indices used for the
     * schedule.
     */
    private val names = listOf("понедельник", "вторник", "среда", "четверг", "пятница", "суббота", "воскресенье")

    @Test
    fun aDayOffIsRedAndTheWeekListsDaysWithTheSameHoursTogetherByOpeningTime() {
        val today = DayOfWeek.from(LocalDate.now()).ordinal
        val others = (0..6).filter { it != today }
        // These are the last three of the six other days by index; for example, if today is 2,
        // others is 0, 1, 3, 4, 5, 6 and early is 4, 5, 6.
        val early = others.takeLast(3)
        // the last three open earlier; the others have a break that starts and ends at once
        val schedule = others.associate { day ->
            dayKey(day - today + 7) to
                if (day in early) mapOf("start" to "09:00", "end" to "18:00", "breakStart" to "13:00", "breakEnd" to "14:00")
                else mapOf("start" to "10:00", "end" to "17:00", "breakStart" to "12:00", "breakEnd" to "12:00")
        }
        // Today has no key at all, which the page treats as a day off.
        putPlace("p1", "aroundTheClock" to false, "schedule" to schedule)
        val info = page<PlaceDetailInfoFragment>(openFromRegion()).binding

        // With today missing, the page shows the day-off text with no break line and tints the
        // marker red.
        assertEquals("Сегодня - выходной", info.schedule.text)
        assertEquals(View.GONE, info.breakTime.visibility)
        assertEquals(info.root.context.getColor(R.color.red_color), info.circle.imageTintList!!.defaultColor)
        click(info.scheduleLayout)
        fun line(days: List<Int>) = days.joinToString(", ") { names[it] }.replaceFirstChar { it.uppercase() }
        // Days that share hours are grouped on one line, the groups are ordered by opening time
        // (09:00 before 10:00), and the day off comes last. A break that starts and ends at the
        // same time prints no break line. Each line starts with a capital letter.
        assertEquals(
            "${line(early)} 09:00 — 18:00\nПерерыв 13:00 — 14:00\n" +
                "${line(others - early)} 10:00 — 17:00\n" +
                "${line(listOf(today))} — выходной\n",
            info.full.text.toString())
        // A second tap collapses the week list.
        click(info.scheduleLayout)
        assertEquals(View.GONE, info.full.visibility)
    }

    @Test
    fun aroundTheClockAndNoScheduleShowNoHoursOfTheDay() {
        // p1 keeps the default aroundTheClock of true; p2 has it false and no schedule.
        putPlace("p1", "name" to "Аллея")
        putPlace("p2", "name" to "Бор", "aroundTheClock" to false)
        val main = openFromRegion()
        var info = page<PlaceDetailInfoFragment>(main).binding
        assertEquals("Аллея", info.name.text)
        assertEquals("Круглосуточно", info.schedule.text)
        // Around the clock hides both the expand arrow and the break line.
        assertEquals(listOf(View.GONE, View.GONE), listOf(info.arrow.visibility, info.breakTime.visibility))

        // Goes back to the region list, where row 1 is p2.
        main.onBackPressed()
        idle()
        click(rows(main.findViewById(R.id.recyclerRegion))[1])
        info = page<PlaceDetailInfoFragment>(main).binding
        assertEquals("Бор", info.name.text)
        // Without a schedule, the whole hours group is hidden.
        assertEquals(View.GONE, info.scheduleGroup.visibility)
    }
}
