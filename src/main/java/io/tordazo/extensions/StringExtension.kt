/*
 * Extensions on String for parsing dates and digits, country-code flags and names, capitalisation
 * and version splitting; none keeps state.
 */
package io.tordazo.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/* @param format is the desired date parsing format */
fun String.toDate(format: String): Date {
    return SimpleDateFormat(format, Locale.getDefault()).parse(this)
}

fun String.fetchDigits(): Int {
    val p = Pattern.compile("(\\d+)")
    val m = p.matcher(this)
    // Only the first run of digits counts, so "ab42c7" gives 42; text with no digit gives 0.
    return if (m.find()) m.group().toInt() else 0
}

fun String.parseDigits(): Int {
    val intBuilder = StringBuilder()
    this.forEach {
        if (it.isDigit()) {
            intBuilder.append(it)
        }
    }
    // All digits are joined, so "a1b2" gives 12; with no digit the empty string makes toInt throw
    // NumberFormatException.
    return intBuilder.toString().toInt()
}

fun String.countryCodeToEmojiFlag(): String {
    // Each letter is shifted from 'A' onto the regional indicator range, so "us" becomes U+1F1FA
    // U+1F1F8, which renders as a flag.
    return this.uppercase(Locale.US)
        .map { char -> Character.codePointAt(char.toString(), 0) - 0x41 + 0x1F1E6 }
        .map { codePoint -> Character.toChars(codePoint) }
        .joinToString(separator = "") { charArray -> String(charArray) }
}

fun String.getDisplayCountryName(): String {
    return try {
        Locale(Locale.getDefault().country, this).displayCountry
    } catch (e: Exception) {
        ""
    }
}

fun String.capitalizeFirstCharacter(): String {
    return if (this.isNotEmpty()) {
        this[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + this.substring(
            1
        )
    } else {
        return this
    }
}

fun String.parseAppVersionName() = this.split(".")
