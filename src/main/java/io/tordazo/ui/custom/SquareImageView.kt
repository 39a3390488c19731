/*
 * Measures itself as a square whose side equals the width it was measured to. It accepts the usual
 * view constructors.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view as tall as it is wide.
 */
class SquareImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height from the parent's spec is discarded. For example, a first pass of 300 by 120
        // becomes 300 by 300, even where the parent allowed less height.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
