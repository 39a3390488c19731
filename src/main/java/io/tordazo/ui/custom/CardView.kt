/*
 * Draws a ticket-style card: a FrameLayout whose background and coloured top and bottom bands
 * depend on `type`, with notches erased at the four corners and at two dashed vertical separators
 * near the right edge. onAttachedToWindow picks the background colour and switches to a hardware
 * layer, and onSizeChanged stores the full-size rectangle that onDraw needs. onDraw paints the
 * bands through one setup helper per status and then erases the notches. drawCircle erases each
 * separator's top and bottom notch and adds its dash line to the shared dashPath, which onDraw
 * strokes after each call. The Paint objects are reused and recoloured on every frame.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import io.tordazo.R
import io.tordazo.data.dto.dashboard.ChallengeStatus
import io.tordazo.extensions.dpToPx

open class CardView : FrameLayout {

    /**
     * The paints keep their state across frames: eraser clears pixels through CLEAR mode,
     * dashPaint strokes the separators, borderPaint strokes the outline, and paint fills the
     * coloured bands, with each setup helper recolouring it before every rectangle.
     */
    private val eraser = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dashPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paint = Paint()

    /**
     * Sizes are converted from dp once, at construction. At density 2.0, defaultRadius is 22px,
     * holeRadius is 12px and the band height is 44px, and the two separators sit 150px and 280px
     * in from the right edge.
     */
    private val defaultRadius: Float = 11f.dpToPx(resources.displayMetrics)
    private val holeRadius: Float = 6f.dpToPx(resources.displayMetrics)
    private val coloredViewSize: Float = 22f.dpToPx(resources.displayMetrics)
    private val rightCardPartPadding: Float = 75f.dpToPx(resources.displayMetrics)
    private val centerCardPartPadding: Float = 140f.dpToPx(resources.displayMetrics)

    private val dashPath = Path()
    /**
     * onDraw reads this, so the view must have gone through onSizeChanged before its first draw,
     * or the lateinit access throws.
     */
    private lateinit var borderRect: RectF
    /**
     * The background is chosen from this only in onAttachedToWindow, and the band layout is chosen
     * from it in onDraw. Assigning it does not invalidate the view, so a change shows on the next
     * draw, and the background changes only after the view is attached again.
     */
    var type: ChallengeStatus = ChallengeStatus.ACTIVE

    init {
        eraser.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // The separators are light grey at alpha 200, drawn as 2px dashes with 4px gaps.
        dashPaint.setARGB(200, 204, 204, 204)
        dashPaint.style = Paint.Style.STROKE
        dashPaint.strokeWidth = 2f
        dashPaint.pathEffect = DashPathEffect(floatArrayOf(2f, 4f), 0f)
        // Alpha 0 and stroke width 0 (a hairline) make the outline drawn with this paint fully
        // transparent.
        borderPaint.setARGB(0, 255, 255, 255)
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 0f
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        if (type == ChallengeStatus.PAST) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.card_past))
        } else {
            setBackgroundColor(Color.WHITE)
        }
        // The hardware layer gives the CLEAR-mode eraser its own layer to clear, so the notches
        // show what lies behind the card rather than a solid fill.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        isDrawingCacheEnabled = true
        super.onAttachedToWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        // borderRect is rebuilt only when the size actually changes. The first layout arrives with
        // an old size of 0x0, so for any non-empty size it is set at that point.
        if (w != oldW || h != oldH) {
            borderRect = RectF(0f, 0f, w.toFloat(), h.toFloat())
        }
        super.onSizeChanged(w, h, oldW, oldH)
    }

    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = height
        dashPath.reset()
        dashPaint.setARGB(200, 204, 204, 204)

        canvas.drawRect(
            borderRect,
            borderPaint
        )

        // The bands are drawn before any erasing, so the corner and separator notches cut through
        // them too. NOT_STARTED throws, and any other status not listed here draws no bands.
        when (type) {
            ChallengeStatus.PENDING -> {
                setupPendingView(
                    canvas,
                    width,
                    height
                )
            }
            ChallengeStatus.ACTIVE -> {
                setupActiveView(
                    canvas,
                    width,
                    height
                )
            }
            ChallengeStatus.PAST -> {
                setupPastView(
                    canvas,
                    width,
                    height
                )
            }
            ChallengeStatus.ACCEPTED -> {
                setupAcceptedView(
                    canvas,
                    width,
                    height
                )
            }
            ChallengeStatus.NOT_STARTED -> {
                throw IllegalStateException("Bet Status does not match.")
            }
            else -> {}
        }

        // top left
        canvas.drawCircle(
            0f,
            0f,
            defaultRadius,
            eraser
        )
        // top right
        canvas.drawCircle(
            width.toFloat(),
            0f,
            defaultRadius,
            eraser
        )
        // bottom left
        canvas.drawCircle(
            0f,
            height.toFloat(),
            defaultRadius,
            eraser
        )
        // bottom right
        canvas.drawCircle(
            width.toFloat(),
            height.toFloat(),
            defaultRadius,
            eraser
        )

        // First separator: at a width of 720px with 150px padding, this is x = 570. Its notches
        // and dash line are added there and then stroked.
        val firstDashDestination = width.toFloat() - rightCardPartPadding
        // w - 75dp
        drawCircle(
            canvas,
            holeRadius.toInt(),
            height,
            firstDashDestination
        )
        canvas.drawPath(
            dashPath,
            dashPaint
        )

        // The second separator sits further left, at 720 − 280 = 440px. dashPath is not reset
        // between the two calls, so this stroke covers both lines.
        val secondDashDestination = width.toFloat() - centerCardPartPadding
        // w - 140dp
        drawCircle(
            canvas,
            holeRadius.toInt(),
            height,
            secondDashDestination
        )
        canvas.drawPath(
            dashPath,
            dashPaint
        )

        super.onDraw(canvas)
    }

    /**
     * The parameter `width` is the notch radius; callers pass holeRadius truncated to Int, so
     * 15.75px becomes 15. The method erases a circle of that radius centred on the top and bottom
     * edges at x = dashDestination, then adds to dashPath a vertical segment running between the
     * two notches.
     */
    private fun drawCircle(canvas: Canvas, width: Int, height: Int, dashDestination: Float) {
        // top center
        canvas.drawCircle(
            dashDestination,
            0f,
            width.toFloat(),
            eraser
        )

        // bottom center
        canvas.drawCircle(
            dashDestination,
            height.toFloat(),
            width.toFloat(),
            eraser
        )

        dashPath.moveTo(
            dashDestination,
            width.toFloat()
        )

        // quadTo with its control point equal to its end point gives a straight line. With radius
        // 12 and height 200, the line runs from y = 12 to y = 188.
        val y2: Float = height - width.toFloat()
        dashPath.quadTo(
            dashDestination,
            y2,
            dashDestination,
            y2
        )
    }

    private fun setupPastView(canvas: Canvas, width: Int, height: Int) {
        // dashPaint is shared; onDraw restores the default colour each frame, so this darker dash
        // colour applies only while the type is past.
        dashPaint.setARGB(200, 34, 34, 34)

        paint.color = ContextCompat.getColor(context, R.color.card_borders)
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            coloredViewSize,
            paint
        )

        canvas.drawRect(
            0f,
            height - coloredViewSize,
            width.toFloat(),
            height.toFloat(),
            paint
        )
    }

    /**
     * The top band is split at the first separator: semi-white to the left, stopping 1px short,
     * and gold from there to the right edge. The bottom band spans the full width.
     */
    private fun setupPendingView(canvas: Canvas, width: Int, height: Int) {
        paint.color = ContextCompat.getColor(context, R.color.semi_white_text)
        canvas.drawRect(
            0f,
            0f,
            width.toFloat() - rightCardPartPadding - 1,
            coloredViewSize,
            paint
        )

        paint.color = ContextCompat.getColor(context, R.color.gold)
        canvas.drawRect(
            width.toFloat() - rightCardPartPadding,
            0f,
            width.toFloat(),
            coloredViewSize,
            paint
        )

        paint.color = ContextCompat.getColor(context, R.color.card_bottom_greene)
        canvas.drawRect(
            0f,
            height - coloredViewSize,
            width.toFloat(),
            height.toFloat(),
            paint
        )

        // card_shadow is drawn last, over the whole area left of the first separator from top to
        // bottom, so it covers that part of both bands. The 1px column just before the separator
        // keeps the background colour.
        paint.color = ContextCompat.getColor(context, R.color.card_shadow)
        canvas.drawRect(
            0f,
            0f,
            width.toFloat() - rightCardPartPadding - 1,
            height.toFloat(),
            paint
        )
    }

    /**
     * Same as the pending layout, except that the top band runs the full width and a green_blue
     * block, instead of gold, is drawn over its right-hand part.
     */
    private fun setupAcceptedView(canvas: Canvas, width: Int, height: Int) {
        paint.color = ContextCompat.getColor(context, R.color.semi_white_text)
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            coloredViewSize,
            paint
        )

        paint.color = ContextCompat.getColor(context, R.color.green_blue)
        canvas.drawRect(
            width.toFloat() - rightCardPartPadding,
            0f,
            width.toFloat(),
            coloredViewSize,
            paint
        )

        paint.color = ContextCompat.getColor(context, R.color.card_bottom_greene)
        canvas.drawRect(
            0f,
            height - coloredViewSize,
            width.toFloat(),
            height.toFloat(),
            paint
        )

        paint.color = ContextCompat.getColor(context, R.color.card_shadow)
        canvas.drawRect(
            0f,
            0f,
            width.toFloat() - rightCardPartPadding - 1,
            height.toFloat(),
            paint
        )
    }

    /**
     * Active cards get only the full-width top and bottom bands, with no right-hand block and no
     * shadow.
     */
    private fun setupActiveView(canvas: Canvas, width: Int, height: Int) {
        paint.color = ContextCompat.getColor(context, R.color.semi_white_text)
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            coloredViewSize,
            paint
        )

        paint.color = ContextCompat.getColor(context, R.color.card_bottom_greene)
        canvas.drawRect(
            0f,
            height - coloredViewSize,
            width.toFloat(),
            height.toFloat(),
            paint
        )
    }
}
