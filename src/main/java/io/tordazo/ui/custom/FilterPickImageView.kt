/*
 * A small round toggle button that shows a check icon on a green-blue tint when checked and a plus
 * icon on a configurable tint when not. Each constructor reads the styled attributes, then
 * `setupView()` installs a click listener that flips the state and fires it once. That first click
 * applies the starting look and leaves `isChecked` at the opposite of the `withoutChecked`
 * attribute.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import io.tordazo.R
import io.tordazo.extensions.dpToPx
import io.tordazo.extensions.setBackgroundTint

class FilterPickImageView : AppCompatImageView {

    /**
     * Changes only through `triggerCheck()`, which sets it after the icon, padding and tint have
     * been applied.
     */
    var isChecked: Boolean = false
        private set

    private var pickSize: Float = 0f
    private var backgroundTint: Int = ContextCompat.getColor(context, R.color.picker_default)
    private var plusColor: Int = ContextCompat.getColor(context, R.color.light_body_text)

    constructor(context: Context) : super(context) {
        initialize(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's measure specs, so the view is always a `pickSize` square whatever
        // its layout params say.
        setMeasuredDimension(pickSize.toInt(), pickSize.toInt())
    }

    /**
     * Applies the state and style directly and does not run the click listener.
     */
    fun setIsChecked(checked: Boolean) {
        triggerCheck(checked)
    }

    private fun initialize(attrs: AttributeSet?) {
        with(context.obtainStyledAttributes(attrs, R.styleable.PickImageView)) {
            try {
                // Stored inverted; callOnClick() in setupView() flips it back and applies the style
                isChecked = !getBoolean(R.styleable.PickImageView_withoutChecked, false)
                // Kept as the tint for the unchecked state; the checked state always uses
                // `green_blue`.
                backgroundTint = getColor(0, ContextCompat.getColor(context, R.color.picker_default))
                plusColor = getColor(R.styleable.PickImageView_pickPlusTint, ContextCompat.getColor(context, R.color.light_body_text))

                pickSize = getDimension(2, resources.getDimension(R.dimen.line_up_check_size))
            } finally {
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
        // Runs the listener once at construction. With `withoutChecked` false, `isChecked` is
        // stored as true, and the click turns it to false, showing the plus icon.
        callOnClick()
    }

    private fun triggerCheck(checked: Boolean) {
        if (checked) {
            setImageResource(R.drawable.ic_check_black)
            setPadding(10f.dpToPx(context.resources.displayMetrics).toInt())
            setBackgroundTint(ContextCompat.getColor(context, R.color.green_blue))
        } else {
            setImageResource(R.drawable.ic_add_toolbar)
            setPadding(10f.dpToPx(context.resources.displayMetrics).toInt())
            setBackgroundTint(backgroundTint)
        }

        // Updated last, so the click listener's `!isChecked` reads the state before this call.
        isChecked = checked
    }
}
