/*
 * Applies a given Typeface object, rather than only a family name, both when drawing and when
 * measuring, so text is measured the same way it is drawn. When the previous typeface had bold or
 * italic that the new one lacks, the paint fakes that style. A positive textSize also overrides
 * the text size.
 */
package io.tordazo.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(
    family: String,
    private val newType: Typeface,
    private val textSize: Float = 0f
) :
    TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        val old = paint.typeface
        val oldStyle = old?.style ?: 0
        // Keeps the style bits the old typeface had but tf lacks; for example, an old BOLD_ITALIC
        // with a BOLD tf leaves only ITALIC, so only the skew is faked.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
        if (textSize > 0f) {
            paint.textSize = textSize
        }
    }
}
