/*
 * A fixed-size square check image whose look is its background drawable: a small check when
 * checked, an unchecked mark otherwise. Its size comes from styled attributes, there is no click
 * handling here, and after construction only triggerCheck changes the state.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import io.tordazo.R

class PickImageViewOnboarding : AppCompatImageView {

    var isChecked = false
        private set
    private var pickSize: Float = 0f

    constructor(context: Context) : super(context) { initialize(null) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initialize(attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initialize(attrs) }

    /**
     * Always pickSize square, defaulting to the small check size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(pickSize.toInt(), pickSize.toInt())
    }

    private fun initialize(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.PickImageView).apply {
            try {
                isChecked = !getBoolean(R.styleable.PickImageView_withoutChecked, false)
                pickSize = getDimension(
                    R.styleable.PickImageView_pickSize,
                    resources.getDimension(R.dimen.line_up_check_small_size)
                )
            } finally {
                recycle()
            }
        }
        // Every instance starts unchecked, with the unchecked drawable as background.
        triggerCheck(false)
    }

    /**
     * Public, so callers rather than clicks toggle the view; it replaces the whole background
     * instead of tinting it.
     */
    fun triggerCheck(isChecked: Boolean) {
        if (isChecked) {
            setBackgroundResource(R.drawable.ic_check_small)

        } else {
            setBackgroundResource(R.drawable.ic_uncheck_term)
        }
        this.isChecked = isChecked
    }
}
