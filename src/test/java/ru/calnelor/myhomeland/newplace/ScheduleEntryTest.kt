/*
 * Checks the schedule rows of the new-place form: a new entry's dialog offers only the weekdays no
 * other entry holds, a row's edit button reopens the dialog with that entry's values, and an open
 * time picker comes back after the activity is recreated. Rows are compared as text through
 * shownRows.
 */
package ru.calnelor.myhomeland.newplace

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calnelor.myhomeland.R
import ru.calnelor.myhomeland.ui.newplace.AddScheduleFragment
import ru.calnelor.myhomeland.ui.newplace.NewPlaceFragment
import ru.calnelor.myhomeland.ui.newplace.TimePickerFragment

/** The schedule entries of a suggested place. */
class ScheduleEntryTest : NewPlaceCase() {

    /**
     * Each row becomes its visible day, work and break texts joined by " | "; a hidden break view
     * drops out, so an entry without a break reads like "Сб | 10:00 — 16:00".
     */
    private fun shownRows(form: NewPlaceFragment) = scheduleRows(form).map { row ->
        listOf(R.id.week_day, R.id.work_time, R.id.break_time)
            .map { row.findViewById<TextView>(it) }.filter { it.visibility == View.VISIBLE }.joinToString(" | ") { it.text }
    }

    @Test
    fun entriesTakeFreeDaysAndAreEditedFromTheirRow() {
        start()
        val form = openForm()
        fillEntry(newEntry(form), listOf(0, 1), "09:00", "18:00", "13:00", "14:00")
        val second = newEntry(form)
        // Monday and Tuesday belong to the first entry, so the second dialog shows them disabled.
        assertFalse(day(second, 0).isEnabled)
        assertFalse(day(second, 1).isEnabled)
        // Day 0 is disabled here, so only Saturday is taken, as the expected rows show.
        fillEntry(second, listOf(0, 5), "10:00", "16:00")
        assertEquals(listOf("Пн, Вт | 09:00 — 18:00 | 13:00 — 14:00", "Сб | 10:00 — 16:00"), shownRows(form))

        scheduleRows(form)[0].findViewById<View>(R.id.edit_btn).performClick()
        idle()
        val edit = dialog<AddScheduleFragment>()
        assertEquals("09:00", edit.requireView().findViewById<TextView>(R.id.start).text.toString())
        // In its own dialog the entry's days stay enabled and ticked, while Saturday, held by the
        // other entry, stays disabled.
        assertTrue(day(edit, 1).isEnabled && day(edit, 1).isActivated)
        assertFalse(day(edit, 5).isEnabled)
        // Tapping days 1 and 2 turns Tuesday off and Wednesday on; the null start keeps 09:00 and
        // the break stays, and the edited entry then lists after Saturday's.
        fillEntry(edit, listOf(1, 2), null, "17:00")
        assertEquals(listOf("Сб | 10:00 — 16:00", "Пн, Ср | 09:00 — 17:00 | 13:00 — 14:00"), shownRows(form))
    }

    @Test
    fun theTimePickerComesBackWhenTheScreenIsRecreated() {
        start()
        newEntry(openForm()).requireView().findViewById<View>(R.id.start).performClick()
        idle()
        // The picker must be among the rebuilt activity's fragments again.
        main = recreate(main)
        assertTrue(main.supportFragmentManager.fragments.any { it is TimePickerFragment })
    }
}
