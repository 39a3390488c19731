/*
 * Turns raw numbers into display values: Calendar-field durations, ordinals, fee amounts, pixel
 * sizes, countdown strings, hex colors and currency text. The time formatters share one pattern:
 * they peel whole days or hours off a millisecond span, take minutes and seconds from what
 * remains, and clamp each part at zero through toTimeValue before formatting. The currency
 * formatters read the main currency from Utils on every call.
 */
package io.tordazo.extensions

import android.icu.text.NumberFormat
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency
import io.tordazo.utils.model.Duration
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Keys for displayTimeLeft; DAY, MINUTE and HOUR are matched, while SECOND and any other string
 * give seconds.
 */
const val MINUTE = "MINUTE"
const val HOUR = "HOUR"
const val DAY = "DAY"
const val SECOND = "SECOND"
/**
 * Rate applied by calculateRake, so 10 percent.
 */
val TROPHY_ROOM_FEE = 0.1

/**
 * Pairs a Calendar field constant with the count, e.g. 2.week is Duration(Calendar.WEEK_OF_MONTH,
 * 2).
 */
val Int.year get() = Duration(Calendar.YEAR, this)
val Int.month get() = Duration(Calendar.MONTH, this)
val Int.week get() = Duration(Calendar.WEEK_OF_MONTH, this)
val Int.day get() = Duration(Calendar.DATE, this)
val Int.hour get() = Duration(Calendar.HOUR, this)
val Int.minute get() = Duration(Calendar.MINUTE, this)
val Int.second get() = Duration(Calendar.SECOND, this)
val Int.millisecond get() = Duration(Calendar.MILLISECOND, this)

fun Int.toOrdinalSuffix(): String {
    val suffixes = arrayOf("th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th")
    // 112 % 100 is 12, giving "112th"; 23 gives "23rd". Negative values get no suffix, e.g. "-5".
    return when (this % 100) {
        11, 12, 13 -> "${this}th"
        else -> "$this${if (this > -1) suffixes[this % 10] else ""}"
    }
}

fun Int.calculateRake(): String {
    // 25 gives 2.5 and "2.5"; 30 gives 3.0, and the # pattern drops the zero, giving "3".
    val rawResult = this * TROPHY_ROOM_FEE
    val format = DecimalFormat("#.#")
    return format.format(rawResult)
}

fun Float.dpToPx(metrics: DisplayMetrics): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this,
        metrics
    )
}

fun Int.pxToDp(metrics: DisplayMetrics): Float {
    // Inverse of dpToPx: 300 px at density 2.0 gives 150f.
    return toFloat() / metrics.density
}

/**
 * 3_725_000 ms gives 1 h, 2 min, 5 s, so "01:02:05". Hours are not capped at 24, and negative
 * spans print as zeros.
 */
fun Long.differenceTime(outputFormat: String = "%02d:%02d:%02d"): String {
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this - TimeUnit.HOURS.toMillis(hours))
    val seconds = TimeUnit.MILLISECONDS.toSeconds(
        this - TimeUnit.HOURS.toMillis(hours)
                - TimeUnit.MINUTES.toMillis(minutes)
    )
    return String.format(
        Locale.getDefault(),
        outputFormat,
        hours.toTimeValue(),
        minutes.toTimeValue(),
        seconds.toTimeValue()
    )
}

/**
 * outputFormat must take four long values in the order days, hours, minutes, seconds; 90_061_000
 * ms gives 1, 1, 1, 1.
 */
fun Long.differenceDateTime(outputFormat: String): String {
    val days = TimeUnit.MILLISECONDS.toDays(this)
    val hours = TimeUnit.MILLISECONDS.toHours(this - TimeUnit.DAYS.toMillis(days))
    val minutes = TimeUnit.MILLISECONDS.toMinutes(
        this - TimeUnit.DAYS.toMillis(days)
                - TimeUnit.HOURS.toMillis(hours)
    )
    val seconds = TimeUnit.MILLISECONDS.toSeconds(
        this - TimeUnit.DAYS.toMillis(days)
                - TimeUnit.HOURS.toMillis(hours)
                - TimeUnit.MINUTES.toMillis(minutes)
    )
    return String.format(
        Locale.getDefault(),
        outputFormat,
        days.toTimeValue(),
        hours.toTimeValue(),
        minutes.toTimeValue(),
        seconds.toTimeValue()
    )
}

fun Long.displayTimeLeft(type: String): String {
    val days = TimeUnit.MILLISECONDS.toDays(this)
    val hours = TimeUnit.MILLISECONDS.toHours(this - TimeUnit.DAYS.toMillis(days))
    val minutes = TimeUnit.MILLISECONDS.toMinutes(
        this - TimeUnit.DAYS.toMillis(days)
                - TimeUnit.HOURS.toMillis(hours)
    )
    val seconds = TimeUnit.MILLISECONDS.toSeconds(
        this - TimeUnit.DAYS.toMillis(days)
                - TimeUnit.HOURS.toMillis(hours)
                - TimeUnit.MINUTES.toMillis(minutes)
    )
    // Returns one two-digit part, with hours in the range 0 to 23 after days are removed;
    // 90_061_000 ms with HOUR gives "01".
    return when (type) {
        DAY -> {
            String.format(
                Locale.getDefault(), "%02d", days.toTimeValue()
            )
        }
        MINUTE -> {
            String.format(
                Locale.getDefault(), "%02d", minutes.toTimeValue()
            )
        }
        HOUR -> {
            String.format(
                Locale.getDefault(), "%02d", hours.toTimeValue()
            )
        }
        else -> {
            String.format(
                Locale.getDefault(), "%02d", seconds.toTimeValue()
            )
        }
    }
}

fun Long.displayTimeRemain(): String {
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(
        this - TimeUnit.HOURS.toMillis(hours)
    )
    val seconds = TimeUnit.MILLISECONDS.toSeconds(
        this - TimeUnit.HOURS.toMillis(hours)
                - TimeUnit.MINUTES.toMillis(minutes)
    )
    // Only the minutes and seconds left after whole hours are shown, e.g. 125_000 ms gives
    // "02:05".
    return String.format(
        Locale.getDefault(), "%02d:%02d",
        minutes.toTimeValue(),
        seconds.toTimeValue()
    )
}

fun Long.toTimeValue(): Long {
    return if (this < 0) 0L else this
}

fun Int.colorToHex(): String {
    // Masking drops the alpha byte, so 0xFF336699.toInt() gives "#336699".
    return String.format("#%06X", (0xFFFFFF and this))
}

fun Int.displayCurrency(showFull: Boolean = false): String {
    return when {
        // Indian grouping needs android.icu, hence the API 24 check: 1234567 formats as
        // "12,34,567.00", and the ".00" is then removed unless showFull. Otherwise US grouping
        // gives "1,234,567".
        Utils.mainCurrency() == Currency.INR && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
            val format = NumberFormat.getInstance(Locale("en", "in"))
            format.minimumFractionDigits = 2
            if (showFull) format.format(this)
            else format.format(this).replace(".00", "")
        }
        else -> String.format(Locale.US, "%,d", this)
    }
}

/**
 * Same rules as the Int version, for Long values.
 */
fun Long.displayCurrency(showFull: Boolean = false): String {
    return when {
        Utils.mainCurrency() == Currency.INR && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
            val format = NumberFormat.getInstance(Locale("en", "in"))
            format.minimumFractionDigits = 2
            if (showFull) format.format(this)
            else format.format(this).replace(".00", "")
        }
        else -> String.format(Locale.US, "%,d", this)
    }
}

/**
 * In the INR branch a real fraction stays, e.g. 1234.5 gives "1,234.50"; the other branch
 * truncates, so 1234.9 gives "1,234".
 */
fun Double.displayCurrency(showFull: Boolean = false): String {
    return when {
        Utils.mainCurrency() == Currency.INR && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
            val format = NumberFormat.getInstance(Locale("en", "in"))
            format.minimumFractionDigits = 2
            if (showFull) format.format(this)
            else format.format(this).replace(".00", "")
        }
        else -> String.format(Locale.US, "%,d", this.toInt())
    }
}
