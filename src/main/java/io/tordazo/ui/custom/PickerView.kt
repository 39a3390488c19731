/*
 * A fixed-size square image view that switches between a checked icon and a plus icon, with
 * backgrounds and plus icons chosen by currency: COINS against every other value. Styled
 * attributes set the size and a starting state. setupView installs a click listener and then
 * clicks once, which inverts that state and draws the first look. Clicks take the currency from
 * Utils.defaultCurrencyShowInLobby() at click time, while setIsChecked lets a caller pass one.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import io.tordazo.R
import io.tordazo.extensions.dpToPx
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency

class PickerView : AppCompatImageView {

    companion object {
        /**
         * Icon inset in dp, converted with dpToPx against the display metrics and truncated to Int
         * before it is used as padding on all four sides.
         */
        private const val ICON_PADDING = 9f
    }

    private var isChecked = false
    private var pickSize: Float = 0f
    private var backgroundTint: Int = ContextCompat.getColor(context, R.color.picker_default)
    private var plusColor: Int = ContextCompat.getColor(context, R.color.light_body_text)


    constructor(context: Context) : super(context) { initialize(null) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initialize(attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initialize(attrs) }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(pickSize.toInt(), pickSize.toInt())
    }

    fun setIsChecked(isChecked: Boolean, currency: Currency) = triggerCheck(isChecked, currency)

    fun isChecked(): Boolean = isChecked

    private fun initialize(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.PickImageView).apply {
            try {
                // An absent attribute gives true, which the click in setupView turns into an
                // unchecked start.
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
                recycle()
            }
        }
        setupView()
    }

    private fun setupView() {
        setBackgroundResource(R.drawable.bg_circle_black_stroked)
        setOnClickListener {
            triggerCheck(isChecked = !isChecked, currency = Utils.defaultCurrencyShowInLobby())
        }
        this.callOnClick()
    }

    private fun triggerCheck(isChecked: Boolean, currency: Currency) {
        if (isChecked) {
            setImageResource(R.drawable.ic_checked)
            // Both branches apply the same padding, so toggling changes the icon and background
            // but not the icon's inset.
            ICON_PADDING.dpToPx(context.resources.displayMetrics).toInt().let {
                setPadding(it, it, it, it)
            }
            // Only COINS gets the coin background; any other currency uses bg_circle_current.
            if (currency == Currency.COINS) {
                setBackgroundResource(R.drawable.bg_circle_coins)
            } else {
                setBackgroundResource(R.drawable.bg_circle_current)
            }
        } else {
            if (currency == Currency.COINS) {
                setImageResource(R.drawable.ic_plus_coins)
            } else {
                setImageResource(R.drawable.ic_plus)
            }
            ICON_PADDING.dpToPx(context.resources.displayMetrics).toInt().let {
                setPadding(it, it, it, it)
            }
            // The unchecked background is the stroked circle whatever the currency.
            setBackgroundResource(R.drawable.bg_circle_black_stroked)
        }
        this.isChecked = isChecked
    }
}
