package io.tordazo.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

object StringUtils {

    /**
     * Figures such as "+20%", "5,000" or "₹292".
     */
    private val FIGURE = Regex("[+\\-]?[₹$€]?\\d[\\d,.]*%?")

    /**
     * The figures of the text in bold and in the given colour, e.g. the "+20%" of a card effect.
     */
    fun boldForEffect(context: Context, text: String, colorRes: Int): SpannableString {
        val spannable = SpannableString(text)
        val color = ContextCompat.getColor(context, colorRes)
        FIGURE.findAll(text).forEach {
            spannable.setSpan(StyleSpan(Typeface.BOLD), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(color), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * The figures of the text in bold italics.
     */
    fun boldAndItalicText(text: String): SpannableString {
        val spannable = SpannableString(text)
        FIGURE.findAll(text).forEach {
            spannable.setSpan(StyleSpan(Typeface.BOLD_ITALIC), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * The first occurrence of part in bold.
     */
    fun boldText(text: String, part: String): SpannableString {
        val spannable = SpannableString(text)
        val start = text.indexOf(part)
        if (part.isNotEmpty() && start >= 0) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
