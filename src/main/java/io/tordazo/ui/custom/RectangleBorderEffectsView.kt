/*
 * Strokes a caller-supplied path with a horizontal gradient whose start moves right by step pixels
 * on each draw, so colour appears to travel along the border. setCustomPath stores the path and
 * colours, then waits for the view's first layout to read its width and derive step from it. draw
 * paints nothing until that width is positive, and after each paint it calls invalidateSelf to
 * request the next frame.
 */
package io.tordazo.ui.custom

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver

class RectangleBorderEffectsView : Drawable() {

    var path: Path? = null
    var width = 0

    /**
     * The stroke style with width 4 paints only the path's outline, and the shader set in draw
     * supplies the colour.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
    private var gradientColor: IntArray = intArrayOf()
    private var gradientPosition: FloatArray = floatArrayOf()

    private var widthProgress = 0F
    internal var step = 10F

    fun setCustomPath(
        newPath: Path,
        view: View,
        gradientColor: IntArray,
        gradientPosition: FloatArray,
    ) {
        path = newPath
        this.gradientColor = gradientColor
        this.gradientPosition = gradientPosition
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the width is read once, on the first
                // global layout.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                width = view.width
                // This is integer division: a 700-pixel view gives step 10, and any view narrower
                // than 70 pixels gives 0, which keeps the gradient still.
                step = (view.width / 70).toFloat()
                invalidateSelf()
            }
        })
    }

    override fun draw(canvas: Canvas) {
        path?.let { path ->
            if (width > 0) {
                widthProgress += step
                // For example, with width 700 and step 10 the offset runs 10 to 690, then resets
                // to 0 on the 70th frame, and that frame keeps the previous shader.
                if (widthProgress < width) {
                    // The gradient spans one view width from the current offset, and REPEAT tiles
                    // it so that the whole path stays coloured.
                    fillPaint.shader = LinearGradient(
                        widthProgress,
                        0F,
                        widthProgress + width,
                        0F,
                        gradientColor,
                        gradientPosition,
                        Shader.TileMode.REPEAT
                    )
                } else {
                    widthProgress = 0F
                }
                canvas.drawPath(path, fillPaint)
                invalidateSelf()
            }
        }
    }

    /**
     * Requested alpha and colour filters are ignored, and fillPaint is used as configured.
     */
    override fun setAlpha(alpha: Int) {
        /*NOP*/
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        /*NOP*/
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
