package io.tordazo.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

import io.tordazo.R

class CroppedSeparatorView : View {
	/**
	 * Secondary constructor bodies run after the property initializers, so eraser already exists
	 * here.
	 */
	constructor(context: Context) : super(context) {
		eraser.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		eraser.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
	}

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		eraser.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
	}

	private val eraser: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

	private val radius = resources.getDimension(R.dimen.default_crop_circle)

	init {
		// The holes are cleared in the view's own layer, so they show what lies behind the view
		// rather than black.
		setLayerType(LAYER_TYPE_HARDWARE, null)
	}

	/**
	 * Holes are centred on the top edge, so only their lower halves show. Centres sit at r, 5r,
	 * 9r… (r = 4 gives 4, 20, 36), leaving 2r between holes. A radius under 1 px truncates to a
	 * zero step, which throws.
	 */
	override fun onDraw(canvas: Canvas) {
		// Clears evenly spaced circles along the top edge
		for (x in radius.toInt()..width step radius.toInt() * 4) {
			canvas.drawCircle(x.toFloat(), 0F, radius, eraser)
		}
		super.onDraw(canvas)
	}
}
