/*
 * Extensions on TextView and EditText for coloring text, drawables and currency symbols, listening
 * to text changes, blocking copy and paste, and animated text swaps. Most styling functions wrap
 * the current text in a SpannableString, set spans on a range and assign it back to text, so each
 * call replaces what is displayed. Currency helpers share the Currency enum: COINS gets its own
 * color and other values a second one.
 */
package io.tordazo.extensions

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import io.tordazo.R
import io.tordazo.utils.CustomTypefaceSpan
import io.tordazo.utils.model.CompoundIndex
import io.tordazo.utils.model.Currency

fun TextView.setTextColorRes(@ColorRes colorRes: Int) =
    setTextColor(ContextCompat.getColor(context, colorRes))

fun TextView.highlightCoin(@ColorRes colorRes: Int = R.color.coins) {
    val spannable = SpannableString(text)

    // Only the first match of the coin symbol is found, ignoring case, and just one character from
    // it is colored; text is left untouched when the symbol is absent.
    val startIndex = text.indexOf(Currency.COINS.symbol, ignoreCase = true)
    if (startIndex != -1) {
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
            startIndex,
            startIndex + 1,
            0
        )

        text = spannable
    }
}

fun TextView.setCompoundColorFilterRes(compoundIndex: CompoundIndex, @ColorRes colorRes: Int) {
    // mutate() lets the tint apply to this view's drawable without changing other views that share
    // the same drawable state; a missing drawable at that side is skipped.
    compoundDrawables[compoundIndex.index]?.mutate()?.setColorFilter(
        ContextCompat.getColor(context, colorRes),
        PorterDuff.Mode.SRC_IN
    )
}

fun TextView.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // The listener gets the text trimmed after every edit; a null Editable reaches it as
            // the string "null".
            afterTextChanged.invoke("$editable".trim())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun TextView.onTextChanged(onTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Fires during each change with the trimmed new text; added listeners are never
            // removed here, so repeated calls stack callbacks.
            onTextChanged.invoke("$s".trim())
        }

        override fun afterTextChanged(s: Editable?) {}
    })
}

fun TextView.leftDrawable(@DrawableRes resId: Int) {
    this.setCompoundDrawablesWithIntrinsicBounds(
        ContextCompat.getDrawable(
            context!!,
            resId
        ), null, null, null
    )
}

fun TextView.disableCopyPaste() {
    customSelectionActionModeCallback = object : ActionMode.Callback {
        // Returning false stops the selection action mode from starting, so no copy or paste menu
        // appears.
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean = false

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean = false

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean = false

        override fun onDestroyActionMode(mode: ActionMode?) = Unit
    }
    isLongClickable = false
    setTextIsSelectable(false)
}


/**
 * Styles the part of text between [start] and [end] with the color [colorRes]
 * and, if [fontPath] is not empty, with the font loaded from that asset path.
 */
fun TextView.styleTextPartly(
    start: Int = 0,
    end: Int = text.length,
    @ColorRes colorRes: Int = this.currentTextColor,
    fontPath: String = ""
) {

    // Start and end must each lie in 0..text.length, otherwise IllegalArgumentException is thrown.
    if ((start < 0 || start > text.length) || (end > text.length || end < 0)) {
        throw IllegalArgumentException("Incorrect range. Null on selected text with 'start' or 'end' params.")
    }

    val spannable = SpannableString(text)

    spannable.setSpan(
        ForegroundColorSpan(
            if (colorRes == currentTextColor) colorRes else ContextCompat.getColor(context, colorRes)
        ),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    if (fontPath.isNotEmpty()) {
        val typeface = Typeface.createFromAsset(
            context.assets,
            fontPath
        )

        // The font span covers the same range as the color span, and the asset is loaded anew on
        // every call.
        spannable.setSpan(
            CustomTypefaceSpan("", typeface),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }


    text = spannable


}

/**
 * Helper to clear span manually set before to restore original color
 */
fun TextView.clearSpan(color: Int) {
    val spannable = SpannableString(text)
    // Only the first character gets the given color, laid over the existing spans; empty text
    // makes setSpan throw.
    spannable.setSpan(ForegroundColorSpan(color), 0, 1, 0)
    text = spannable
}

/**
 * Helper function to style currency symbols
 */
fun TextView.setColorForCurrencySymbol(currency: Currency) {
    val spannable = SpannableString(text)
    val color1 = Color.parseColor("#00CC99")
    val color2 = Color.parseColor("#EDAB56")

    // The symbol is taken to be the first character: it is colored and made bold; text must not be
    // empty.
    spannable.setSpan(
        ForegroundColorSpan(if (currency == Currency.COINS) color2 else color1),
        0,
        1,
        0
    )

    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        0,
        1,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    text = spannable
}

fun TextView.boldCurrencySymbol() {
    val spannable = SpannableString(text)

    // Bolds only the first character, where the symbol is expected; empty text makes setSpan
    // throw.
    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        0,
        1,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    text = spannable
}

fun TextView.setTextColorWithCurrency(currency: Currency) {
    if (currency == Currency.COINS) setTextColorRes(R.color.coins) else setTextColorRes(R.color.inr)
}

fun TextView.setTextWithCurrency(@StringRes text: Int, currency: Currency) {
    this.setText(text)
    setTextColorWithCurrency(currency = currency)
}

fun TextView.setTextWithCurrency(text: String, currency: Currency) {
    this.text = text
    setTextColorWithCurrency(currency = currency)
}

/**
 * Fades the old text out, swaps in text and fades it in; completion runs after both fades.
 */
fun TextView.setTextAnimation(text: String, duration: Long = 300L, completion: (() -> Unit)? = null) {
    fadOutAnimation(duration) {
        this.text = text
        fadInAnimation(duration) {
            completion?.invoke()
        }
    }
}

/**
 * The entered text without leading and trailing blanks.
 */
fun EditText.string(): String = text.toString().trim()
