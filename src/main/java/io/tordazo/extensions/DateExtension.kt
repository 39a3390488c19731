/*
 * Adds Date helpers for formatting in the stored app language, shifting by a Duration, reading a
 * calendar field and dropping the time of day. It also lists weekdays in locale order. The
 * Calendar-based helpers copy the date into a fresh default-zone Calendar, so the receiver is left
 * unchanged.
 */
package io.tordazo.extensions

import android.content.Context
import android.text.format.DateUtils
import io.tordazo.utils.LanguageCode
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Duration
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

fun Date.toText(context: Context, format: String): String {
    var localStorage = Utils.getLocalStorage(context)
    // Falls back to English when no local storage is found or it holds no current language code.
    var languageCode = localStorage?.currentLanguageCode ?:  LanguageCode.ENGLISH.value
    val locale = Locale(languageCode)
    return SimpleDateFormat(format, locale).format(this)
}

fun Date.isToday(): Boolean {
    return DateUtils.isToday(this.time)
}

@Suppress("LocalVariableName")
operator fun Date.plus(duration: Duration): Date {
    val instance = Calendar.getInstance()
    instance.time = this
    // Duration.unit is used as a Calendar field, so a unit of Calendar.DAY_OF_MONTH with value 3
    // moves the date three days, rolling over months.
    instance.add(duration.unit, duration.value)
    return instance.time
}

@Suppress("LocalVariableName")
operator fun Date.minus(duration: Duration): Date {
    val instance = Calendar.getInstance()
    instance.time = this
    instance.add(duration.unit, -duration.value)
    return instance.time
}

fun Date.to(formatType: Int): Int {
    val gcal = GregorianCalendar.getInstance()
    gcal.time = this
    return gcal[formatType]
}

fun Date.cropTime(): Date {
    val instance = Calendar.getInstance()
    instance.time = this
    instance[Calendar.HOUR_OF_DAY] = 0
    instance[Calendar.MINUTE] = 0
    instance[Calendar.SECOND] = 0
    instance[Calendar.MILLISECOND] = 0
    return instance.time
}

/**
 * The seven weekdays in order, starting with the first day of the week of the default locale,
 * e.g. SUNDAY..SATURDAY for en-US and MONDAY..SUNDAY for en-GB.
 */
fun daysOfWeekFromLocale(): List<DayOfWeek> {
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    return (0L until 7L).map { firstDayOfWeek.plus(it) }
}
