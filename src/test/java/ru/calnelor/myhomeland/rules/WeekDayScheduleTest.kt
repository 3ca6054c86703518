/*
 * Checks the week-day helpers and PlaceDetailItem's reading of today's hours. The helpers map an
 * index from 0 to 6, Monday first, to a key, a short Russian name and a full Russian name, and map
 * a key back to its index. The schedule tests fill the map only through todayKey or otherKey, so
 * they give the same result on whatever day the suite runs.
 */
package ru.calnelor.myhomeland.rules

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import ru.calnelor.myhomeland.AppTest
import ru.calnelor.myhomeland.model.PlaceDetailItem
import ru.calnelor.myhomeland.ui.place.ScheduleItem
import ru.calnelor.myhomeland.utils.getWeekDayFull
import ru.calnelor.myhomeland.utils.getWeekDayKey
import ru.calnelor.myhomeland.utils.getWeekDayNum
import ru.calnelor.myhomeland.utils.getWeekDayString

/** Week-day keys and names (utils/DateUtils.kt) and a place's hours for today (model/PlaceDetailItem.kt). */
class WeekDayScheduleTest : AppTest() {

    /**
     * Computed on each read, so it follows the current date. Monday has ordinal 0, matching index
     * 0 of getWeekDayKey.
     */
    private val todayKey get() = getWeekDayKey(DayOfWeek.from(LocalDate.now()).ordinal)
    /**
     * The day after today, with Sunday wrapping to Monday: (6 + 1) % 7 = 0. This key therefore
     * never equals todayKey.
     */
    private val otherKey get() = getWeekDayKey((DayOfWeek.from(LocalDate.now()).ordinal + 1) % 7)

    @Test
    fun weekDayIndexKeyAndNames() {
        val keys = (0..6).map { getWeekDayKey(it) }
        assertEquals(listOf("mon", "tue", "wed", "thu", "fri", "sat", "sun"), keys)
        // getWeekDayNum undoes getWeekDayKey, so every key maps back to its own index.
        assertEquals((0..6).toList(), keys.map { getWeekDayNum(it) })
        assertEquals(listOf("Пн", "Вт", "Ср", "Чт", "Пт", "Сб", "Вс"), (0..6).map { getWeekDayString(it) })
        assertEquals("понедельник", getWeekDayFull(0))
        assertEquals("воскресенье", getWeekDayFull(6))
        // getWeekDayFull also accepts a key instead of an index.
        assertEquals("среда", getWeekDayFull("wed"))
    }

    @Test
    fun openWithinTodaysHoursOutsideBreak() {
        // The four values are opening, closing, break start and break end, as the assertions below
        // bear out.
        val place = PlaceDetailItem(schedule = hashMapOf(todayKey to ScheduleItem("09:00", "18:00", "13:00", "14:00")))
        // Each time is placed on today's date, so isOpen looks up the todayKey entry.
        fun openAt(time: String) = place.isOpen(LocalDateTime.of(LocalDate.now(), LocalTime.parse(time)))
        assertFalse(openAt("08:59"))
        // Both ends of the working hours count as open: 09:00 and 18:00 pass, while 08:59 and
        // 18:01 fail.
        assertTrue(openAt("09:00"))
        // Within the 13:00–14:00 break the place reads as closed even though it is inside working
        // hours.
        assertFalse(openAt("13:30"))
        assertTrue(openAt("14:01"))
        assertTrue(openAt("18:00"))
        assertFalse(openAt("18:01"))
        assertEquals("Сегодня 09:00 — 18:00", place.getTodayWorkTime())
        assertEquals("Перерыв 13:00 — 14:00", place.getTodayBreakTime())
        assertEquals("До 18:00", place.getTodayWorkTimeByHour())
    }

    @Test
    fun dayOffClosedAndAroundTheClockOpen() {
        val now = LocalDateTime.of(LocalDate.now(), LocalTime.NOON)
        // Only tomorrow has hours, so today counts as a day off.
        val dayOff = PlaceDetailItem(schedule = hashMapOf(otherKey to ScheduleItem("09:00", "18:00")))
        assertFalse(dayOff.isOpen(now))
        assertEquals("Сегодня - выходной", dayOff.getTodayWorkTime())
        assertEquals("Закрыто", dayOff.getTodayWorkTimeByHour())
        // With no entry for today there is no break, and the break text is empty.
        assertEquals("", dayOff.getTodayBreakTime())

        // aroundTheClock makes the place open even though the schedule has no entry for today.
        val always = PlaceDetailItem(aroundTheClock = true, schedule = hashMapOf(otherKey to ScheduleItem("09:00", "18:00")))
        assertTrue(always.isOpen(now))
        assertEquals("Круглосуточно", always.getTodayWorkTimeByHour())
    }

    @Test
    fun recommendedTimeInHoursAndMinutes() {
        // recTime splits minutes into hours and minutes with Russian plural endings: 125 is 2 h 5
        // min, 61 takes the singular, 45 has no hour part, 322 is 5 h 22 min, and 731 is 12 h 11
        // min, where 11 and 12 take the many-form.
        assertEquals("2 часа 5 минут", PlaceDetailItem(recommendedTime = 125).recTime())
        assertEquals("1 час 1 минута", PlaceDetailItem(recommendedTime = 61).recTime())
        assertEquals("45 минут", PlaceDetailItem(recommendedTime = 45).recTime())
        assertEquals("5 часов 22 минуты", PlaceDetailItem(recommendedTime = 322).recTime())
        assertEquals("12 часов 11 минут", PlaceDetailItem(recommendedTime = 731).recTime())
    }
}
