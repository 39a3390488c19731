/*
 * A ring-shaped Drawable that shows won, tie and loss shares as three consecutive arcs running
 * clockwise from the top. setupSize must run before the first draw, since it creates the oval and
 * every Paint that draw reads. It adjusts the shares, turns them into start and sweep angles and
 * calls invalidateSelf. draw paints a faint full circle when all shares are zero, and otherwise
 * draws the arcs plus two short accent arcs for each share of at least minPercent.
 */
package io.tordazo.ui.custom

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.max

class PieChart : Drawable() {

    private lateinit var paintWin: Paint
    private lateinit var paintWin2: Paint
    private lateinit var paintWin3: Paint
    private lateinit var paintTie: Paint
    private lateinit var paintTie2: Paint
    private lateinit var paintTie3: Paint
    private lateinit var paintLose: Paint
    private lateinit var paintLose2: Paint
    private lateinit var paintLose3: Paint
    private lateinit var paintEmpty: Paint


    private lateinit var mOval: RectF

    private var wonSweepAngle = 0.0f
    private var tieSweepAngle = 0.0f
    private var lossSweepAngle = 0.0f

    private var tieStartAngle = 0.0f
    private var lossStartAngle = 0.0f
    private var wonStartAngle = -90

    private var strokeWidths = 0

    private var wonPercent: Float = 0.0f
    private var tiesPercent: Float = 0.0f
    private var lossPercent: Float = 0.0f
    /**
     * Degrees per percent (360/100), so shares are on a 0 to 100 scale.
     */
    private var percentLength = 3.6f

    /**
     * Floor for small shares, and also the threshold for drawing a share's accent arcs.
     */
    private val minPercent = 3.0f


    fun setupSize(size: Int, strokeWidthSize: Int, wonPercent: Float, tiesPercent: Float, lossPercent: Float) {
        this.strokeWidths = strokeWidthSize
        // The oval is inset by the full stroke width while the stroke is centred on it, so half a
        // stroke of margin remains: size 100 and stroke 10 give an oval of 10..90 and a stroke
        // reaching 5..95.
        mOval = RectF(
            strokeWidths.toFloat(),
            strokeWidths.toFloat(),
            (size - strokeWidthSize).toFloat(),
            (size - strokeWidthSize).toFloat()
        )
        val percentMax = max(wonPercent, max(tiesPercent, lossPercent))
        // Small non-zero shares are raised to minPercent; the excess is taken from the largest share
        var weight = 0.0f
        // Shares from 0.1 up to and including minPercent are raised; values under 0.1, including
        // 0, are kept as they are. For example, wonPercent 1 becomes 3 and adds 2 to weight.
        if (wonPercent in 0.1f..minPercent) {
            this.wonPercent = minPercent
            weight += (minPercent - wonPercent)
        } else {
            this.wonPercent = wonPercent
        }
        if (tiesPercent in 0.1f..minPercent) {
            this.tiesPercent = minPercent
            weight += (minPercent - tiesPercent)
        } else {
            this.tiesPercent = tiesPercent
        }
        if (lossPercent in 0.1f..minPercent) {
            this.lossPercent = minPercent
            weight += (minPercent - lossPercent)
        } else {
            this.lossPercent = lossPercent
        }
        // Compares against the raw arguments; on a tie for largest, won is preferred over ties and
        // ties over loss. For 1/30/69 the loss share becomes 67, so the three still total 100.
        if (percentMax == wonPercent) {
            this.wonPercent = wonPercent - weight
        } else if (percentMax == tiesPercent) {
            this.tiesPercent = tiesPercent - weight
        } else {
            this.lossPercent = lossPercent - weight
        }


        wonSweepAngle = this.wonPercent * percentLength
        tieSweepAngle = this.tiesPercent * percentLength
        lossSweepAngle = this.lossPercent * percentLength


        // For 3/30/67 the sweeps are 10.8, 108 and 241.2 degrees; with won starting at -90, ties
        // start at -79.2 and loss at 28.8.
        tieStartAngle = wonStartAngle + wonSweepAngle
        lossStartAngle = tieStartAngle + tieSweepAngle


        // Each share gets a round-capped, shadowed main paint, an identical second paint and a
        // square-capped third paint without shadow.
        paintWin = getPaint(Color.parseColor("#98ED56"))
        paintWin2 = getPaint(Color.parseColor("#98ED56"))
        paintWin3 = getPaint2(Color.parseColor("#98ED56"))

        paintTie = getPaint(Color.parseColor("#EDAB56"))
        paintTie2 = getPaint(Color.parseColor("#EDAB56"))
        paintTie3 = getPaint2(Color.parseColor("#EDAB56"))

        paintLose = getPaint(Color.parseColor("#F74C50"))
        paintLose2 = getPaint(Color.parseColor("#F74C50"))
        paintLose3 = getPaint2(Color.parseColor("#F74C50"))

        paintEmpty = getPaint(Color.parseColor("#14FFFFFF"))
        invalidateSelf()
    }

    /**
     * Round caps stretch each arc half a stroke past its ends; strokeWidths must be set first, as
     * setupSize does.
     */
    private fun getPaint(colorRes: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = colorRes
            it.strokeWidth = strokeWidths.toFloat()
            it.isAntiAlias = true
            it.isDither = true
            it.style = Paint.Style.STROKE
            it.strokeCap = Paint.Cap.ROUND
            it.strokeJoin = Paint.Join.ROUND
            it.setShadowLayer(
                20f, 0f, 0f, Color.parseColor(
                    "#0F1B1C"
                )
            )
        }
    }

    private fun getPaint2(colorRes: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = colorRes
            it.strokeWidth = strokeWidths.toFloat()
            it.style = Paint.Style.STROKE
            it.strokeCap = Paint.Cap.SQUARE
        }
    }

    override fun draw(canvas: Canvas) {
        if (wonPercent == 0f && lossPercent == 0f && tiesPercent == 0f) {
            canvas.drawArc(mOval, 0f, 360f, false, paintEmpty)
            return
        } else {
            // Won is drawn last, so where the round caps overlap, its ends lie on top of the tie
            // and loss arcs.
            canvas.drawArc(mOval, lossStartAngle, lossSweepAngle, false, paintLose)
            canvas.drawArc(mOval, tieStartAngle, tieSweepAngle, false, paintTie)
            canvas.drawArc(mOval, wonStartAngle.toFloat(), wonSweepAngle, false, paintWin)
            // Each accent arc spans one percent (3.6 degrees): the round-capped one ends where the
            // share ends, and the square-capped one starts three percents before that end. For won
            // sweeping 36 degrees from -90, they cover -57.6..-54 and -64.8..-61.2.
            if (lossPercent >= minPercent) {
                canvas.drawArc(mOval, lossStartAngle + lossSweepAngle - percentLength, percentLength, false, paintLose2)
                canvas.drawArc(mOval, lossStartAngle + lossSweepAngle - 3 * percentLength, percentLength, false, paintLose3)
            }
            if (tiesPercent >= minPercent) {
                canvas.drawArc(mOval, tieStartAngle + tieSweepAngle - percentLength, percentLength, false, paintTie2)
                canvas.drawArc(mOval, tieStartAngle + tieSweepAngle - 3 * percentLength, percentLength, false, paintTie3)
            }
            if (wonPercent >= minPercent) {
                canvas.drawArc(mOval, wonStartAngle + wonSweepAngle - percentLength, percentLength, false, paintWin2)
                canvas.drawArc(mOval, wonStartAngle + wonSweepAngle - 3 * percentLength, percentLength, false, paintWin3)
            }
        }
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    /**
     * Translucent because the stroked ring leaves the centre and corners of the bounds undrawn.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
