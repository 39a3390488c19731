/*
 * Draws a RelativeLayout whose top edge is cut by a row of semicircular notches that show whatever
 * lies behind the view. Each constructor sets up the same clearing paint, the border paint and the
 * background, and onAttachedToWindow gives the view its own hardware layer so the cleared pixels
 * become transparent. onSizeChanged must run before onDraw, because onDraw reads borderRect.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import io.tordazo.R

class CroppedView : RelativeLayout {
	constructor(context: Context) : super(context) {
		eraser.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
		borderPaint.setARGB(0, 255, 255, 255)
		borderPaint.style = Paint.Style.STROKE
		borderPaint.strokeWidth = 0F
		// A background also lets this layout run onDraw, which a RelativeLayout otherwise skips.
		setBackgroundColor(
				ContextCompat.getColor(context, R.color.default_background)
		)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		eraser.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
		borderPaint.setARGB(0, 255, 255, 255)
		borderPaint.style = Paint.Style.STROKE
		borderPaint.strokeWidth = 0F
		setBackgroundColor(
				ContextCompat.getColor(context, R.color.default_background)
		)
	}

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		eraser.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
		borderPaint.setARGB(0, 255, 255, 255)
		borderPaint.style = Paint.Style.STROKE
		borderPaint.strokeWidth = 0F
		setBackgroundColor(
				ContextCompat.getColor(context, R.color.default_background)
		)
	}

	private val eraser = Paint(Paint.ANTI_ALIAS_FLAG)
	private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private val holeRadius = resources.getDimension(R.dimen.default_crop_circle)
	private lateinit var borderRect: RectF
	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		if (w != oldw || h != oldh) {
			// Rebuilt only when the size really changes; onDraw throws if it draws before this is
			// first set.
			borderRect = RectF(0F, 0F, w.toFloat(), h.toFloat())
		}
		super.onSizeChanged(w, h, oldw, oldh)
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		setLayerType(LAYER_TYPE_HARDWARE, null)
	}

	override fun onDraw(canvas: Canvas) {
		canvas.drawRect(borderRect, borderPaint)

		// Clears evenly spaced holes along the top edge
		for (x in holeRadius.toInt()..width step holeRadius.toInt() * 4) {
			canvas.drawCircle(x.toFloat(), 0F, holeRadius, eraser)
		}
		// The background is drawn before this method and the children after it, so the holes cut
		// only the background.
		super.onDraw(canvas)
	}
}
