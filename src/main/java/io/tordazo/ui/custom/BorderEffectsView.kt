/*
 * Animates a gradient that sweeps around a stroked path. setCustomPath stores the path and colors,
 * then waits for the given view's first layout to record its size, derive per-frame steps and
 * build four diagonal phases. draw advances the current phase by one step, restrokes the path with
 * a new LinearGradient and calls invalidateSelf, so the drawable keeps requesting frames for as
 * long as it is drawn. renderPoint holds the current phase; when a phase's progress reaches the
 * full height or width it moves to the next, cycling 1, 2, 3, 4, 1.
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

class BorderEffectsView : Drawable() {
    private var gradientColor = intArrayOf()
    private var gradientPosition = floatArrayOf()
    /**
     * Pixels the gradient advances per frame in the vertical phases. widthStep scales it so the
     * horizontal phases take about as many frames: step 50 on a 200 by 100 view gives widthStep 50
     * * 200 / 100 = 100, so each phase takes two frames.
     */
    var heightStep = 50F
    var widthStep = 0F
    var height = 0
    var width = 0
    var heightProgress = 0F
    var widthProgress = 0F

    var point1 = DrawObject(0F, 0F, 0F, 0F)
    var point2 = DrawObject(0F, 0F, 0F, 0F)
    var point3 = DrawObject(0F, 0F, 0F, 0F)
    var point4 = DrawObject(0F, 0F, 0F, 0F)
    /**
     * Holds one of point1 to point4. draw tells phases apart only by startX and startY, so those
     * must differ among the four points.
     */
    var renderPoint = DrawObject(0F, 0F, 0F, 0F)

    var path: Path? = null
    /**
     * @param [step] : Controls how fast the effect moves along the border
     */
    fun setCustomPath(
        p: Path,
        view: View,
        gradientColor: IntArray,
        gradientPosition: FloatArray,
        step: Float = 50F
    ) {
        this.path = p
        this.gradientColor = gradientColor
        // Both arrays go straight to LinearGradient, which needs at least two colors and, since
        // positions are non-null, a positions array of the same length.
        this.gradientPosition = gradientPosition

        // Size is read once, because the listener removes itself on the first layout pass; later
        // resizes of the view do not update width, height or the steps.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                heightStep = step
                height = view.height
                width = view.width
                widthStep = heightStep * width / height
                point1 = DrawObject(0F, height.toFloat(), width.toFloat(), 0F)
                point2 = DrawObject(0F, 0F, width.toFloat(), height.toFloat())
                point3 = DrawObject(width.toFloat(), 0F, 0F, height.toFloat())
                point4 = DrawObject(width.toFloat(), height.toFloat(), 0F, 0F)
                renderPoint = point1
                invalidateSelf()
            }
        })
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4F
    }

    override fun draw(canvas: Canvas) {
        // Skips drawing until both a path and a measured non-zero size exist. This also avoids the
        // division by height in the step calculation.
        if (path != null && width > 0 && height > 0) {
            when {
                // With the 200 by 100 example, heightProgress becomes 50, which is below 100, so
                // the gradient runs from (0, 50) to (200, 50); on the next frame it reaches 100
                // and the phase switches to point2.
                renderPoint.startX == point1.startX && renderPoint.startY == point1.startY -> {
                    heightProgress += heightStep
                    if (heightProgress < height) {
                        fillPaint.shader = LinearGradient(
                            0f,
                            height - heightProgress,
                            width.toFloat(),
                            heightProgress,
                            gradientColor,
                            gradientPosition,
                            Shader.TileMode.CLAMP
                        )
                    } else {
                        // On the switching frame the shader is not replaced, so the path is
                        // stroked once more with the previous gradient, and both progresses
                        // restart from zero.
                        renderPoint = point2
                        widthProgress = 0F
                        heightProgress = 0F
                    }
                }
                renderPoint.startX == point2.startX && renderPoint.startY == point2.startY -> {
                    widthProgress += widthStep
                    if (widthProgress < width) {
                        fillPaint.shader = LinearGradient(
                            widthProgress,
                            0F,
                            width - widthProgress,
                            height.toFloat(),
                            gradientColor,
                            gradientPosition,
                            Shader.TileMode.CLAMP
                        )
                    } else {
                        renderPoint = point3
                        widthProgress = 0F
                        heightProgress = 0F
                    }
                }
                renderPoint.startX == point3.startX && renderPoint.startY == point3.startY -> {
                    heightProgress += heightStep
                    if (heightProgress < height) {
                        fillPaint.shader = LinearGradient(
                            width.toFloat(),
                            heightProgress,
                            0f,
                            height - heightProgress,
                            gradientColor,
                            gradientPosition,
                            Shader.TileMode.CLAMP
                        )
                    } else {
                        renderPoint = point4
                        widthProgress = 0F
                        heightProgress = 0F
                    }
                }
                else -> {
                    widthProgress += widthStep
                    if (widthProgress < width) {
                        fillPaint.shader = LinearGradient(
                            width - widthProgress,
                            height.toFloat(),
                            widthProgress,
                            0f,
                            gradientColor,
                            gradientPosition,
                            Shader.TileMode.CLAMP
                        )
                    } else {
                        renderPoint = point1
                        widthProgress = 0F
                        heightProgress = 0F
                    }
                }
            }
            canvas.drawPath(path!!, fillPaint)
            // Requesting the next frame from inside draw is what keeps the animation running;
            // nothing else advances the progress values.
            invalidateSelf()
        }
    }

    override fun setAlpha(alpha: Int) {
        // This method is required
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // This method is required
    }

    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat")
    )
    /**
     * Translucent because only the stroke is painted and the rest of the bounds stay transparent.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
