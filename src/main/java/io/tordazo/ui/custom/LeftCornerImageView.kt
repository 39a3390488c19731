/*
 * An image view that clips everything it draws to a rectangle whose four corners are rounded by a
 * fixed radius. The clip path is rebuilt from the current width and height on every draw, before
 * the image itself is drawn.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class LeftCornerImageView : AppCompatImageView {

    private var rect: RectF? = null
    /**
     * Given in canvas pixels, so the same value applies on every screen density.
     */
    private val radius = 6f
    private var path = Path()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        // All four corners get the same x and y radius.
        path.addRoundRect(rect!!, radius, radius,  Path.Direction.CW)
        // The clip has to be set before `super.onDraw` so that the image is drawn inside the
        // rounded shape.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
