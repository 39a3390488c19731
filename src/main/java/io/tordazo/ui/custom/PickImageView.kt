/*
 * A fixed-size square image view that switches between a checked look and an unchecked plus-icon
 * look on each click. initialize reads the size, the unchecked background tint, the plus tint and
 * a starting state from styled attributes. setupView then sets the round background, installs the
 * click listener and fires one click straight away. That first click inverts the state read from
 * the attributes, so the stored state and the drawn look agree from construction on.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import io.tordazo.R
import io.tordazo.extensions.setBackgroundTint

class PickImageView : AppCompatImageView {


    private var isChecked = false
    private var pickSize: Float = 0f
    private var backgroundTint: Int = ContextCompat.getColor(context, R.color.picker_default)
    private var plusColor: Int = ContextCompat.getColor(context, R.color.light_body_text)


    constructor(context: Context) : super(context) { initialize(null) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initialize(attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initialize(attrs) }

    /**
     * Ignores the parent's measure specs: the view is always pickSize square, truncated to whole
     * pixels, e.g. 40.7f gives 40 by 40.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(pickSize.toInt(), pickSize.toInt())
    }

    fun setIsChecked(isChecked: Boolean) = triggerCheck(isChecked)

    fun isChecked(): Boolean = isChecked

    private fun initialize(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.PickImageView).apply {
            try {
                // With withoutChecked absent this is true, and the click in setupView flips it to
                // false, so the view starts unchecked; withoutChecked true makes it start checked.
                isChecked = !getBoolean(R.styleable.PickImageView_withoutChecked, false)
                backgroundTint = getColor(
                    R.styleable.PickImageView_pickBackgroundTint,
                    ContextCompat.getColor(context, R.color.picker_default)
                )
                plusColor = getColor(
                    R.styleable.PickImageView_pickPlusTint,
                    ContextCompat.getColor(context, R.color.light_body_text)
                )
                pickSize = getDimension(
                    R.styleable.PickImageView_pickSize,
                    resources.getDimension(R.dimen.line_up_check_size)
                )
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                recycle()
            }
        }
        setupView()
    }

    private fun setupView() {
        setBackgroundResource(R.drawable.bg_round)
        setOnClickListener {
            triggerCheck(!isChecked)
        }
        this.callOnClick()
    }

    private fun triggerCheck(isChecked: Boolean) {
        if (isChecked) {
            setImageResource(R.drawable.ic_check_black)
            setBackgroundTint(ContextCompat.getColor(context, R.color.green_blue))
        } else {
            setImageResource(R.drawable.ic_add_grey)
            // mutate gives this view its own drawable state, so the plus tint does not reach other
            // users of the same resource.
            drawable?.mutate()?.setColorFilter(plusColor, PorterDuff.Mode.SRC_IN)
            setBackgroundTint(backgroundTint)
        }
        this.isChecked = isChecked
    }
}
