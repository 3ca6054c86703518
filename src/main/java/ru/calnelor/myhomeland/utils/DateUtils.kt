/*
 * Shared formatters plus helpers that build Material date and time pickers and convert weekdays
 * between indexes, English keys and Russian names. Every weekday index here counts from Monday as
 * 0, so getWeekDayKey, getWeekDayNum and getWeekDayFull agree with one another. For example, 0
 * gives the key "mon", and "mon" gives back 0.
 */
package ru.calnelor.myhomeland.utils

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * SimpleDateFormat is not synchronized, so calls to these shared instances from several threads at
 * once must be serialized.
 */
val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT)
val sdfDate = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)
val sdfTime = SimpleDateFormat("HH:mm", Locale.ROOT)
val weekDayEngFormat = SimpleDateFormat("EEE", Locale.ENGLISH)
val weekDayRuFormat = SimpleDateFormat("EE", Locale.forLanguageTag("ru"))
val weekDayEngFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE")
    .withLocale(Locale.ENGLISH)
val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

val routeDateFormat = SimpleDateFormat("dd/MM/yyyy, HH:mm", Locale.ROOT)
fun createDatePicker(start: Long? = null, end: Long? = null, selection: Long = MaterialDatePicker.todayInUtcMilliseconds()): MaterialDatePicker<Long> {
    // Start defaults to today and end stays open when null; these bound the months the calendar
    // shows.
    val constraintsBuilderRange = CalendarConstraints.Builder()
        .setStart(start ?: MaterialDatePicker.todayInUtcMilliseconds())
    if(end != null) {
        constraintsBuilderRange.setEnd(end)
    }

    val builder =
        MaterialDatePicker.Builder.datePicker()
            .setSelection(selection)
            .setCalendarConstraints(constraintsBuilderRange.build())

    return builder.build()
}
fun createTimePicker(hour: Int = 12, minute: Int = 0): MaterialTimePicker {
    val builder =
        MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(hour)
            .setMinute(minute)

    return builder.build()
}

fun getCalendar(): Calendar {
    val calendar = Calendar.getInstance()
    calendar.firstDayOfWeek = Calendar.MONDAY
    return calendar
}

fun getWeekDayString(weekday: Int): String {
    val calendar = Calendar.getInstance()
    calendar.firstDayOfWeek = Calendar.MONDAY
    // With Monday as first day, this moves to Monday of the current week, so adding 2 lands on
    // Wednesday.
    calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
    calendar.add(Calendar.DAY_OF_WEEK, weekday)
    // Returns the short Russian day name with its first letter upper-cased.
    return weekDayRuFormat.format(calendar.time).capitalize(Locale.getDefault())
}
fun getWeekDayFull(weekday: String): String {
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE")
        .withLocale(Locale.forLanguageTag("ru"))
    return formatter.format(
        weekDayEngFormatter.parse(weekday.capitalize())
    )
}
fun getWeekDayFull(weekday: Int): String {
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE")
        .withLocale(Locale.forLanguageTag("ru"))
    return formatter.format(
        DayOfWeek.of(weekday+1)
    )
}

fun getWeekDayNum(weekday: String): Int {
    return DayOfWeek.from(
        weekDayEngFormatter.parse(weekday.capitalize())
    ).ordinal
}
fun getWeekDay(time: String): Calendar {
    val calendar = Calendar.getInstance()
    // Only hours and minutes are parsed, so the date part falls on 1 January 1970 in the default
    // time zone.
    calendar.time = SimpleDateFormat("HH:mm", Locale.ROOT).parse(time)
    return calendar
}
fun getWeekDayKey(weekday: Int): String {
    val calendar = Calendar.getInstance()
    calendar.firstDayOfWeek = Calendar.MONDAY
    calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
    calendar.add(Calendar.DAY_OF_WEEK, weekday)
    // Gives a lowercase English key such as "mon" for 0.
    return weekDayEngFormat.format(calendar.time).lowercase(Locale.getDefault())
}
fun getLocalTime(time: String): LocalTime {
    return LocalTime.from(timeFormatter.parse(time))
}
