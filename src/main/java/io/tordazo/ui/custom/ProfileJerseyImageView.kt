/*
 * Image view that renders a jersey by asking Utils.computeJerseyLayers for a bitmap built from the
 * Jersey data and showing it; a null jersey leaves the current image as it was.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import io.tordazo.data.dto.register.Jersey
import io.tordazo.utils.Utils

class ProfileJerseyImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun showBigJersey(jersey: Jersey?) {
        if (jersey != null) {
            val processedImage = Utils.computeJerseyLayers(context, jersey, true)
            setImageBitmap(processedImage)
        }
    }
}
