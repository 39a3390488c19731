/*
 * Date and time helpers: pattern strings and millisecond durations as constants, functions that
 * build boundary instants (start or end of a day, week or month) from a UTC Calendar, and
 * validators for typed dates. Each boundary function takes a Calendar at the current moment or a
 * given instant, may shift it by days, weeks or months, and then overwrites hour, minute and
 * second. Start bounds use 00:00:01 and end bounds use 23:59:59; the millisecond field keeps
 * whatever the Calendar had. The end-of-week functions reuse the matching start-of-week function,
 * and isValidBirthday runs isDateValid before its own parse. The object holds only constants, so
 * calls share no state.
 */
package io.tordazo.utils

import android.content.Context
import io.tordazo.extensions.toText
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object Dates {
    /**
     * Pattern strings in the letter syntax used by SimpleDateFormat and DateTimeFormatter; the
     * word fields (EEEE, MMMM, MMM) come out in whatever locale the formatter is given.
     */
    const val DAY_DATE_MONTH_FORMAT = "EEEE, dd MMMM"
    const val HOUR_MINUTES_FORMAT = "HH:mm"
    const val MESSAGES_TIME_FORMAT = "HH:mm"
    const val TIMELINE_MATH_START_FORMAT = "dd MMM, HH:mm"
    /**
     * Z is a numeric offset such as +0530, and the quoted T is a literal separator between date
     * and time.
     */
    const val INPUT_DEFAULT_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mmZ"
    const val INPUT_DEFAULT_DATE_TIME_SECOND_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
    /**
     * The durations below are in milliseconds: 30,000 here, 60,000 for one minute and 300,000 for
     * five minutes.
     */
    const val HALF_MINUTE = 30 * 1000L
    const val ONE_MINUTE = 60 * 1000L
    const val FIVE_MINUTE = 60 * 1000L * 5
    /**
     * Templates for String.format: each %02d pads an integer to two digits, so 1, 5 and 9 give
     * 01:05:09.
     */
    const val DASHBOARD_CARD_TIMER = "%02d:%02d:%02d"
    const val BOOSTED_CARD_TIMER = "%02d:%02d"
    const val DASHBOARD_FORMAT = "MMM d, yyyy"
    const val DASHBOARD_TIMELINE_FORMANT = "HH:mm:ss"
    const val DASHBOARD_TIMELINE_FORMANT_SHORT = "HH:mm"
    const val DASHBOARD_DEADLINE_FORMAT = "d MMM HH:mm"
    const val TIMELINE_DATE_TIME_FORMAT = "dd MMM, HH:mm:ss"
    /**
     * One hour is 3,600,000 ms and one day is 86,400,000 ms. ONE_MONTH is a fixed 30 days
     * (2,592,000,000 ms), whatever the calendar month's length.
     */
    const val ONE_HOURS = 60 * 1000L * 60
    const val TWO_HOURS = 60 * 1000L * 60 * 2
    const val ONE_DAY = 60 * 1000L * 60 * 24
    const val ONE_MONTH = 60 * 1000L * 60 * 24 * 30
    /**
     * 110 minutes, which is 6,600,000 ms.
     */
    const val MATCH_FINISH_TIME = 60 * 1000L * 110
    /**
     * 120 minutes, which is 7,200,000 ms, the same value as TWO_HOURS.
     */
    const val OTP_RESENT_TIME = 60 * 1000L * 120
    const val BET_HISTORY_TIME_FORMAT = "HH:mm, MMM d, yyyy"
    const val GAME_DATE_FORMAT = "MMM dd"
    /**
     * Spaced layout with blanks around each slash. isDateReal reads digits at the fixed offsets of
     * this layout, while the request form below and isDateValid use the unspaced dd/MM/yyyy.
     */
    const val CREATE_TEAM_DATE_BIRTH_FORMAT = "dd / MM / yyyy"
    const val CREATE_TEAM_DATE_BIRTH_REQUEST_FORMAT = "dd/MM/yyyy"
    const val PROFILE_JOINED_DATE_FORMAT = "dd MMM, yyyy"
    const val SHORT_DATE_TIME_FORMAT = "dd/MM/yyyy  HH:mm"
    /**
     * The time part has no separators, so 14:05:09 is written as 140509 and the value contains no
     * colons.
     */
    const val LOG_DATE_FORMAT = "yyyy-MM-dd'T'HHmmss"
    const val MONTH_FORMAT = "MMMM"
    const val FULL_DATE_TIME_FORMAT = "dd/MM/yyyy  HH:mm:ss"

    /**
     * Sets year, month, day and time from the literals below, in the device's default zone.
     * Milliseconds are not reset, so two calls can differ by less than a second.
     */
    fun default(): Date {
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, 2012)
            set(Calendar.MONTH, Calendar.DECEMBER)
            set(Calendar.DATE, 12)
            set(Calendar.HOUR_OF_DAY, 12)
            set(Calendar.MINUTE, 12)
            set(Calendar.SECOND, 12)
        }.time
    }

    /**
     * Truncating division turns milliseconds into whole minutes, and from 60 minutes up into whole
     * hours. For example, 150,000 ms gives 2m, and 5,400,000 ms (90 minutes) gives 1h with the
     * other 30 minutes dropped. Negative input always takes the minutes branch.
     */
    fun toMinutes(value: Long): String {
        val seconds = value / 1000
        val minutes = seconds / 60
        return if (minutes >= 60) {
            String.format(Locale.getDefault(), "%s%s", minutes / 60, "h")
        } else {
            String.format(Locale.getDefault(), "%s%s", minutes, "m")
        }
    }

    /**
     * Expects the spaced dd / MM / yyyy layout: day at offsets 0-1, month at 5-6, year at 10-13.
     * Day 29 of month 02 passes only in a leap year; every other day is checked against the
     * non-leap table, so day 31 of month 04 fails. A month above 12 throws from the array index,
     * and non-digit text throws NumberFormatException.
     */
    fun isDateReal(date: String): Boolean {
        val daysInMonth = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

        val day = Integer.parseInt(date.substring(0, 2))
        val month = Integer.parseInt(date.substring(5, 7))
        val year = Integer.parseInt(date.substring(10, 14))

        // The zero checks come first, so month 0 never reaches daysInMonth[-1].
        return day != 0 && month != 0 && year != 0 && ((month == 2 && isLeapYear(year) && day == 29) || day <= daysInMonth[month - 1])
    }

    /**
     * A leap year's DAY_OF_YEAR maximum is 366. The other fields keep the current moment, which
     * does not change the length of the year.
     */
    private fun isLeapYear(year: Int): Boolean {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        return calendar.getActualMaximum(Calendar.DAY_OF_YEAR) > 365
    }

    /**
     * Shifting DATE first lets Calendar step back across month and year edges, so on the first of
     * a month this lands on the previous month's last day.
     */
    fun yesterday(): Date {
        val instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        instance.add(Calendar.DATE, -1)
        instance[Calendar.HOUR_OF_DAY] = 0
        instance[Calendar.MINUTE] = 0
        instance[Calendar.SECOND] = 1

        return instance.time
    }

    /**
     * End of the previous UTC day, the counterpart of yesterday().
     */
    fun yesterdayMidnight(): Date {
        val instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        instance.add(Calendar.DATE, -1)
        instance[Calendar.HOUR_OF_DAY] = 23
        instance[Calendar.MINUTE] = 59
        instance[Calendar.SECOND] = 59

        return instance.time
    }

    fun today(): Date {
        val instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        instance[Calendar.HOUR_OF_DAY] = 0
        instance[Calendar.MINUTE] = 0
        instance[Calendar.SECOND] = 1

        return instance.time
    }

    fun todayMidnight(): Date {
        val instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        instance[Calendar.HOUR_OF_DAY] = 23
        instance[Calendar.MINUTE] = 59
        instance[Calendar.SECOND] = 59

        return instance.time
    }

    fun tomorrow(): Date {
        val instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        instance.add(Calendar.DATE, 1)
        instance[Calendar.HOUR_OF_DAY] = 0
        instance[Calendar.MINUTE] = 0
        instance[Calendar.SECOND] = 1

        return instance.time
    }

    fun tomorrowMidnight(): Date {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            add(Calendar.DATE, 1)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        return calendar.time
    }

    /**
     * WeekFields gives the locale's first day as a DayOfWeek number, from 1 for Monday to 7 for
     * Sunday. Only 7 maps to Calendar.SUNDAY; every other value, Saturday included, maps to
     * Monday.
     */
    fun startDateOfThisWeek(): Date {
        val startDayWeek = java.time.temporal.WeekFields.of(Locale.getDefault()).firstDayOfWeek.value
        val firstDay = if (startDayWeek == 7) {
            Calendar.SUNDAY
        } else {
            Calendar.MONDAY
        }
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            // firstDayOfWeek is set before DAY_OF_WEEK, so the weekday is chosen within the week
            // that starts on that day. With a Monday start on a Sunday, the result is the Monday
            // six days earlier, not the next day.
            firstDayOfWeek = firstDay
            set(Calendar.DAY_OF_WEEK, firstDay)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 1)
        }.time
    }

    fun endDateOfThisWeek(): Date {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val startDate = startDateOfThisWeek()
        with(calendar) {
            timeInMillis = startDate.time
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            // Six days after the start bound is the last day of that week. The time is set before
            // the shift, and the shift does not change it.
            add(Calendar.DAY_OF_MONTH, 6)
        }
        return calendar.time
    }

    fun startDateOfLastWeek(): Date {
        val startDayWeek = java.time.temporal.WeekFields.of(Locale.getDefault()).firstDayOfWeek.value
        val firstDay = if (startDayWeek == 7) {
            Calendar.SUNDAY
        } else {
            Calendar.MONDAY
        }
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            firstDayOfWeek = firstDay
            set(Calendar.DAY_OF_WEEK, firstDay)
            // The add first resolves the pending DAY_OF_WEEK and then steps back seven days,
            // giving the start day of the previous week.
            add(Calendar.WEEK_OF_YEAR, -1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 1)
        }.time
    }

    /**
     * Same six-day step as endDateOfThisWeek, starting from last week's start bound.
     */
    fun endDateOfLastWeek(): Date {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val startDate = startDateOfLastWeek()
        with(calendar) {
            timeInMillis = startDate.time
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            add(Calendar.DAY_OF_MONTH, 6)
        }
        return calendar.time
    }

    fun thisMonth(): Date {
        // For the Gregorian calendar, getActualMinimum of DAY_OF_MONTH is 1, so this is the first
        // day of the current UTC month.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            set(Calendar.DAY_OF_MONTH, this.getActualMinimum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 1)
        }

        return calendar.time
    }

    /**
     * getActualMaximum gives the month's real length, for example 28 or 29 in February and 30 in
     * April.
     */
    fun endOfThisMonth(): Date {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            set(Calendar.DAY_OF_MONTH, this.getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }

        return calendar.time
    }

    fun lastMonth(): Date {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            // The month is shifted first, so the first day belongs to the previous month; in
            // January this gives December of the prior year.
            add(Calendar.MONTH, -1)
            set(Calendar.DAY_OF_MONTH, this.getActualMinimum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 1)
        }

        return calendar.time
    }

    fun endOfLastMonth(): Date {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            // Stepping back before reading the maximum gives the previous month's length.
            // Calendar.add clamps the day, so on the 31st after a 30-day month it stays within
            // that month.
            add(Calendar.MONTH, -1)
            set(Calendar.DAY_OF_MONTH, this.getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }

        return calendar.time
    }

    /**
     * The zone does not change the instant: the Date holds the same epoch milliseconds as from.
     */
    fun getDate(from: Long): Date {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = from
        }

        return calendar.time
    }

    /**
     * Keeps the UTC calendar day that contains from and moves to its last second; the milliseconds
     * of from are kept.
     */
    fun endOfThisDate(from: Long): Date {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = from
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }

        return calendar.time
    }

    /**
     * Uses the device's default zone, not UTC, so the result can differ from comparing UTC days.
     * Year and DAY_OF_YEAR are compared together because day numbers repeat every year.
     */
    fun isSameDate(startDate: Long, endDate: Long): Boolean {
        val calendarStart = Calendar.getInstance().apply {
            timeInMillis = startDate
        }
        val calendarEnd = Calendar.getInstance().apply {
            timeInMillis = endDate
        }
        return calendarStart[Calendar.YEAR] == calendarEnd[Calendar.YEAR]
                && calendarStart[Calendar.DAY_OF_YEAR] == calendarEnd[Calendar.DAY_OF_YEAR]
    }

    fun isDateValid(date: String): Boolean {
        return try {
            val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            // With leniency off, impossible values such as day 31 in month 02 or month 13 throw
            // instead of rolling into the next month.
            format.isLenient = false
            // The parsed value is discarded; all that matters is whether parsing throws
            // ParseException.
            format.parse(date)
            true
        } catch (e: ParseException) {
            false
        }
    }

    fun isValidBirthday(birthDay: String, restrictAge: Long): Boolean {
        // Without this check, DateTimeFormatter's default smart resolving would turn day 31 of a
        // 30-day month into that month's last day instead of failing.
        if (!isDateValid(birthDay)) return false

        val birthdate = try {
            LocalDate.parse(birthDay, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        } catch (e: DateTimeParseException) {
            return false
        }
        // The birth date must fall on or before today minus restrictAge years. With 18, someone
        // born exactly 18 years before today passes and someone born a day later fails.
        // LocalDate.now uses the device's default zone.
        val maxAge = LocalDate.now().minusYears(restrictAge)
        return birthdate == maxAge || birthdate.isBefore(maxAge)
    }

    /**
     * The time is set before the three-day shift, giving the last second of the UTC day three days
     * before today.
     */
    fun threeDaysAgo(): Date {
        val instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        instance[Calendar.HOUR_OF_DAY] = 23
        instance[Calendar.MINUTE] = 59
        instance[Calendar.SECOND] = 59
        instance.add(Calendar.DATE, -3)

        return instance.time
    }

    /**
     * Current epoch milliseconds plus 7,200,000.
     */
    fun twoHourLater(): Long {
        return currentTime + TWO_HOURS
    }

    fun oneHourLater(): Long {
        return currentTime + ONE_HOURS
    }

    /**
     * Epoch milliseconds do not depend on the zone, so the UTC Calendar gives the same value as
     * System.currentTimeMillis().
     */
    val currentTime: Long get() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
    }

    /**
     * Finds the 1 April that opens the April-to-March year containing dateTime, reckoned in the
     * Asia/Kolkata zone. A dateTime in February of year Y gives 1 April of Y-1, and one in May of
     * Y gives 1 April of Y.
     */
    fun getWithdrawalsSinceTime(context: Context, dateTime: Long): String {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata")).apply {
            timeInMillis = dateTime
        }
        val currentYear = calendar.get(Calendar.YEAR)
        val previousYear = if (calendar.get(Calendar.MONTH) < Calendar.APRIL) currentYear - 1 else currentYear

        // This calendar starts at the current moment and only day, month (zero-based, so 3 is
        // April) and year are replaced, so the time of day is the current one. The result goes to
        // toText with the dd MMM, yyyy pattern.
        val calendarDate = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata")).also {
            it.set(Calendar.DAY_OF_MONTH, 1)
            it.set(Calendar.MONTH, 3)
            it.set(Calendar.YEAR, previousYear)
        }
        return Date(calendarDate.timeInMillis).toText(context, Dates.PROFILE_JOINED_DATE_FORMAT)
    }
}
