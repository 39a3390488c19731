/*
 * Adds ImageView helpers that choose what to show from an input such as a URL, a rank delta or the
 * API level, and that tint or fade whatever is already shown. Each helper acts on the receiver
 * view at once and keeps no state between calls.
 */
package io.tordazo.extensions

import android.graphics.PorterDuff
import android.os.Build
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.tordazo.R

/**
 * A placeholder of -1 means none was given; with a non-empty URL the placeholder shows while Glide
 * loads, and with an empty URL the placeholder resource itself is loaded as the image, all cached
 * on disk by Glide.
 */
fun ImageView.loadUrl(url: String, placeholder: Int = -1) {
    if (url.isNotEmpty() && placeholder != -1) {
        Glide.with(context).load(url).placeholder(placeholder).diskCacheStrategy(
            DiskCacheStrategy.ALL
        ).into(this)
    } else if (url.isNotEmpty()) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(this)
    } else {
        Glide.with(context).load(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(this)
    }
}

fun ImageView.setDrawableTint(@ColorRes colorRes: Int) {
    // mutate gives this view its own drawable state, so the tint does not spread to other views
    // sharing the drawable; with no drawable set nothing happens.
    drawable?.mutate()?.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_ATOP)
}

fun ImageView.setUpRankChange(rankChanged: Int) {
    // A positive delta shows the up icon, a negative one the down icon, and zero the unchanged
    // icon.
    when {
        rankChanged > 0 -> setImageResource(R.drawable.ic_up)
        rankChanged < 0 -> setImageResource(R.drawable.ic_down)
        else -> setImageResource(R.drawable.ic_unchange)
    }
}

fun ImageView.fadeAnimation(duration: Long = 300L, completion: (() -> Unit)? = null) {
    // The fade-in is the fade-out call's callback, and completion is the fade-in's callback, so
    // each step runs only when the previous call invokes it.
    fadOutAnimation(duration) {
        fadInAnimation(duration) {
            completion?.invoke()
        }
    }
}

/**
 * Fades the icon out and in again over twice duration, in step with a text changed by
 * setTextAnimation.
 */
fun ImageView.setIconAnimation(duration: Long = 300L) = fadeAnimation(duration)

fun ImageView.setUpImageResource(restIdVector: Int, restIdPng: Int = -1) {
    // From API 24 the vector is used; below it the PNG is set only when given, otherwise the
    // current image stays.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        setImageResource(restIdVector)
    else if (restIdPng != -1)
        setImageResource(restIdPng)
}
