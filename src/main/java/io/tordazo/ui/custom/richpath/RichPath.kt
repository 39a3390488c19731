package io.tordazo.ui.custom.richpath

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure

import androidx.core.graphics.PathParser

/**
 * One named path of a vector drawable shown by RichPathView. It is the path itself, in the view's
 * coordinates once the view has a size, with the fill and stroke it is drawn with and the trim
 * RichPathAnimator can animate.
 */
class RichPath(pathData: String) : Path() {

    private val vectorPath: Path = PathParser.createPathFromPathData(pathData)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var scale = 1f

    var name: String? = null

    var fillColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            onPathUpdated?.invoke()
        }

    var strokeColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            onPathUpdated?.invoke()
        }

    var strokeWidth: Float = 0f
        set(value) {
            field = value
            onPathUpdated?.invoke()
        }

    var fillAlpha: Float = 1f
        set(value) {
            field = value
            onPathUpdated?.invoke()
        }

    var strokeAlpha: Float = 1f
        set(value) {
            field = value
            onPathUpdated?.invoke()
        }

    var trimPathStart: Float = 0f
        set(value) {
            field = value
            onPathUpdated?.invoke()
        }

    var trimPathEnd: Float = 1f
        set(value) {
            field = value
            onPathUpdated?.invoke()
        }

    var trimPathOffset: Float = 0f
        set(value) {
            field = value
            onPathUpdated?.invoke()
        }

    /**
     * Set by the view that shows the path, to redraw it on a change.
     */
    internal var onPathUpdated: (() -> Unit)? = null

    init {
        set(vectorPath)
    }

    /**
     * Moves the path from the vector's viewport into the view.
     */
    internal fun mapToMatrix(matrix: Matrix, scale: Float) {
        set(vectorPath)
        transform(matrix)
        this.scale = scale
    }

    internal fun draw(canvas: Canvas) {
        val path = trimmedPath()
        if (Color.alpha(fillColor) != 0) {
            paint.style = Paint.Style.FILL
            paint.color = withAlpha(fillColor, fillAlpha)
            canvas.drawPath(path, paint)
        }
        if (Color.alpha(strokeColor) != 0 && strokeWidth > 0f) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth * scale
            paint.color = withAlpha(strokeColor, strokeAlpha)
            canvas.drawPath(path, paint)
        }
    }

    /**
     * The part between trimPathStart and trimPathEnd, both moved by trimPathOffset, as vector
     * drawables trim.
     */
    private fun trimmedPath(): Path {
        if (trimPathStart == 0f && trimPathEnd == 1f) return this
        val measure = PathMeasure(this, false)
        val length = measure.length
        val start = (trimPathStart + trimPathOffset) % 1f * length
        val end = (trimPathEnd + trimPathOffset) % 1f * length
        val trimmed = Path()
        if (start > end) {
            measure.getSegment(start, length, trimmed, true)
            measure.getSegment(0f, end, trimmed, true)
        } else if (start < end) {
            measure.getSegment(start, end, trimmed, true)
        }
        return trimmed
    }

    private fun withAlpha(color: Int, alpha: Float): Int =
        Color.argb((Color.alpha(color) * alpha).toInt(), Color.red(color), Color.green(color), Color.blue(color))
}
