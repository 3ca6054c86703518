/*
 * Holds one place's descriptive data, counters, coordinates and weekly schedule, and turns the
 * schedule into display text and open/closed checks for the current day. Every schedule method
 * picks today's entry the same way: the ordinal of today's DayOfWeek (0 for Monday to 6 for
 * Sunday) goes through getWeekDayKey, and the result is looked up in the schedule map. An empty
 * map means there is no schedule data, and a missing key for today means closed. The counter
 * methods change their field in place and return the value from before the change.
 */
package ru.calnelor.myhomeland.model

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import ru.calnelor.myhomeland.ui.place.ScheduleItem
import ru.calnelor.myhomeland.utils.getLocalTime
import ru.calnelor.myhomeland.utils.getWeekDayKey

/**
 * Every property has a default, so the no-argument form exists for the secondary constructor to
 * call. Java serialization of an instance also writes the schedule map, so its values must be
 * serializable too.
 */
data class PlaceDetailItem(
        var placeId : String? = null,
        var name : String? = null,
        var region : String?= null,
        var info : String? = "информация",
        var history : String? = "историческое отступление",
        var extra : String? = "дополнительно",
        var countStars : Int = 0,
        var countFavor : Int = 0,
        var recommendedTime: Int = 0,
        var countViews : Int = 0,
        var latitude : Double = 0.0,
        var longitude : Double = 0.0,
        var zoom : Float? = 13.05f,
        var image : String? = null,
        var schedule : HashMap<String, ScheduleItem> = hashMapOf(),
        var aroundTheClock: Boolean = false,
        var typeInRoutes : String? = null,
) : Serializable {
    /**
     * Fills every property except placeId and typeInRoutes, which keep their null defaults from
     * this(). Because zoom follows the defaulted aroundTheClock, callers that skip aroundTheClock
     * must pass zoom by name.
     */
    constructor(
        name: String?,
        region: String?,
        info: String?,
        history: String?,
        extra: String?,
        countStars: Int,
        countFavor: Int,
        countViews: Int,
        latitude: Double,
        longitude: Double,
        image: String?,
        recommendedTime: Int,
        schedule: HashMap<String, ScheduleItem>,
        aroundTheClock: Boolean = false,
        zoom : Float?
    ) : this() {
        this.name = name
        this.region = region
        this.info = info
        this.history = history
        this.extra = extra
        this.countStars = countStars
        this.countFavor = countFavor
        this.countViews = countViews
        this.latitude = latitude
        this.longitude = longitude
        this.recommendedTime = recommendedTime
        this.image = image
        this.zoom = zoom
        this.schedule = schedule
        this.aroundTheClock = aroundTheClock
    }

    /**
     * Returns empty text when there is no schedule at all, so callers can hide the line, and a
     * day-off message when today has no entry.
     */
    fun getTodayWorkTime(): String {
        return if (this.schedule.isEmpty()) "" else {
            val curDay = DayOfWeek.from(LocalDate.now()).ordinal
            val key = getWeekDayKey(curDay)
            val timetable = this.schedule[key]
            if (timetable != null) "Сегодня ${timetable.start} — ${timetable.end}" else "Сегодня - выходной"
        }
    }

    /**
     * Here an empty schedule reads the same as around-the-clock, unlike getTodayWorkTime, which
     * returns empty text for it. Only the closing time is shown.
     */
    fun getTodayWorkTimeByHour(): String {
        return if (this.aroundTheClock) "Круглосуточно" else
        if (this.schedule.isEmpty()) "Круглосуточно" else {
            val curDay = DayOfWeek.from(LocalDate.now()).ordinal
            val key = getWeekDayKey(curDay)
            val timetable = this.schedule[key]
            if (timetable !=null) "До ${timetable.end}" else "Закрыто"
        }
    }

    /**
     * time is in seconds since the epoch, hence the multiply by 1000. Open and close are today's
     * date joined to the schedule text and parsed with the same pattern, so an entry whose start
     * or end does not parse throws ParseException out of this method. The bounds are strict, so
     * the exact opening instant counts as closed.
     */
    @Throws(ParseException::class)
    fun isOpen(time: Long) : Boolean{
        val formatter = SimpleDateFormat("yyyy-M-dd:H:m")
        val date : LocalDate = LocalDate.now()
        val currentTime = Date(time * 1000)
        val str = formatter.format(currentTime)

        if (this.schedule.isEmpty()) return true
        if (this.aroundTheClock) return true

        val curDay = DayOfWeek.from(LocalDate.now()).ordinal
        val key = getWeekDayKey(curDay)
        val timetable = this.schedule[key] ?: return false

        val curStart: Date = formatter.parse(("$date:${timetable.start}"))
        val curFinish: Date = formatter.parse(("$date:${timetable.end}"))
        var start: Date
        var finish: Date
        try {
            start = formatter.parse(("$date:${timetable.breakStart}"))
            finish = formatter.parse(("$date:${timetable.breakEnd}"))
        } catch (e:Exception) {
            // No parsable break: put the break bounds around the current time so it never counts as a break
            start = Date ((time + 10) * 1000)
            val b = formatter.format(start)
            finish = Date ((time - 10) * 1000)
            val c = formatter.format(finish)
        }

        return currentTime.after(curStart) && currentTime.before(curFinish) && (currentTime.before(
            start
        ) || currentTime.after(
            finish
        ))
    }

    /**
     * Makes the same decision as the seconds-based overload, but with inclusive open and close
     * bounds and no parsing of its own: the times come from getLocalTime. A break only applies
     * when both of its ends are non-blank, and the instant pauseStart itself counts as inside the
     * break.
     */
    fun isOpen(currentTime: LocalDateTime): Boolean {
        return if (this.aroundTheClock) true else {
            if (this.schedule.isEmpty()) true else {
                val key = getWeekDayKey(DayOfWeek.from(LocalDate.now()).ordinal)
                val timetable = this.schedule[key]
                if (timetable != null) {
                    val open = LocalDateTime.of(LocalDate.now(), getLocalTime(timetable.start))
                    val close = LocalDateTime.of(LocalDate.now(), getLocalTime(timetable.end))
                    val pauseStart = if (timetable.breakStart.isNullOrBlank()) null else LocalDateTime.of(
                        LocalDate.now(), getLocalTime(timetable.breakStart)
                    )
                    val pauseEnd = if (timetable.breakEnd.isNullOrBlank()) null else LocalDateTime.of(
                        LocalDate.now(), getLocalTime(timetable.breakEnd)
                    )
                    !currentTime.isBefore(open) && !currentTime.isAfter(close) && (
                            pauseStart == null || pauseEnd == null
                                    || currentTime.isBefore(pauseStart) || currentTime.isAfter(pauseEnd)
                            )
                } else {
                    false
                }
            }
        }
    }

    fun getTodayBreakTime(): String {
        return if (this.schedule.isEmpty()) "" else {
            val curDay = DayOfWeek.from(LocalDate.now()).ordinal
            val key = getWeekDayKey(curDay)
            val timetable =this.schedule[key]
            if (timetable != null) {
                // Equal ends, including both null, mean there is no break and give empty text.
                if (timetable.breakStart == timetable.breakEnd) "" else "Перерыв ${timetable.breakStart} — ${timetable.breakEnd}"
            }
            else ""
        }
    }

    fun favor(): String = countFavor.toString()

    fun views(): String = countViews.toString()

    /**
     * Minutes to text, with the noun form chosen from the last digit except for 11 to 14: 125 gives "2 часа 5 минут",
     * 61 gives "1 час 1 минута", and 0 gives "".
     */
    fun recTime(): String{
        // recommendedTime is in minutes. Since minutes stays below 60, the 11..14 check below only
        // matches the values 11 to 14 themselves.
        val hours : Int = (recommendedTime / 60)
        val minutes : Int = (recommendedTime % 60)

        val minute: String = when {
                minutes % 100 in 11..14 -> "минут"
                minutes % 10 == 1 -> "минута"
                2 <= minutes % 10 && 4 >= minutes %10 -> "минуты"
                else -> "минут"
        }

        val hour : String = when {
            hours % 100 in 11..14 -> "часов"
            hours %10 == 1 -> "час"
            2 <= hours % 10 && 4 >= hours % 10 -> "часа"
            else -> "часов"
        }

        val min : String = if (minutes != 0)
            "$minutes $minute"
        else ""

        // With hours but no minutes, 60 gives "1 час " with a trailing space.
        return if (hours >= 1) "$hours $hour $min" else min
    }

    /**
     * Postfix increment: with countFavor 3 this returns 3 and leaves the field at 4. The other
     * three counter methods behave the same way.
     */
    fun incFavor() : Int{
        return this.countFavor++
    }

    fun incViews() : Int{
        return this.countViews++
    }

    fun decFavor() : Int{
        return this.countFavor--
    }

    fun decViews() : Int{
        return this.countViews--
    }
}
