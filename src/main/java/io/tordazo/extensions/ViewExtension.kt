package io.tordazo.extensions

import android.content.res.ColorStateList
import android.os.Build
import android.os.SystemClock
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInVisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

/**
 * Taps within a second of the last handled one are dropped, so a double tap does not open a
 * screen or send a request twice. The first tap always runs.
 */
fun View.setOnSingleClickListener(onSingleClick: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= 1000L) {
            lastClickTime = now
            onSingleClick()
        }
    }
}

/**
 * Tints the current background, keeping its shape, e.g. a rounded button turned green.
 */
fun View.setBackgroundTint(@ColorInt colorPrimary: Int) {
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(colorPrimary))
}

fun View.setBackgroundTintRes(@ColorRes colorRes: Int) =
    setBackgroundTint(ContextCompat.getColor(context, colorRes))

fun View.setUpBackgroundResource(@DrawableRes resId: Int, @DrawableRes nonGradientResId: Int = -1) {
    // Below API 24 the non-gradient drawable is used. If none is given there, the current
    // background stays.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        setBackgroundResource(resId)
    else if (nonGradientResId != -1)
        setBackgroundResource(nonGradientResId)
}

/**
 * Fades to transparent over duration ms, then runs completion.
 */
fun View.fadOutAnimation(duration: Long = 300L, completion: (() -> Unit)? = null) {
    animate().alpha(0f).setDuration(duration).withEndAction { completion?.invoke() }
}

/**
 * Fades to opaque over duration ms, then runs completion.
 */
fun View.fadInAnimation(duration: Long = 300L, completion: (() -> Unit)? = null) {
    animate().alpha(1f).setDuration(duration).withEndAction { completion?.invoke() }
}
