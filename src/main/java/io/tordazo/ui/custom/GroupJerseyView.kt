/*
 * A compound view that shows two jerseys side by side and a quantity badge, all inflated from
 * `view_group_jersey`. `initialize` inflates the layout, applies size and margin attributes to the
 * jersey container, then gives the badge its default grey tint and white text. The public setters
 * change the badge's text and styling, and `setupGroupJerseys` fills the two jerseys from an
 * opponent list. Each setter restyles the badge from its current state, so the look depends on the
 * order in which they are called.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import io.tordazo.R
import io.tordazo.data.dto.challenge.Opponent
import io.tordazo.data.dto.register.Jersey
import io.tordazo.extensions.setBackgroundTintRes
import io.tordazo.extensions.setTextColorRes
import kotlinx.android.synthetic.main.view_group_jersey.view.*
import kotlin.math.abs
import kotlin.math.log10

class GroupJerseyView : FrameLayout {

    /**
     * Looked up with `findViewById` on every access, so it is only valid after `initialize` has
     * inflated the layout.
     */
    val leftJersey: ProfileJerseyImageView
        get() = findViewById(R.id.leftJerseyLocal)
    val rightJersey: ProfileJerseyImageView
        get() = findViewById(R.id.rightJerseyLocal)

    constructor(context: Context) : super(context) {
        initialize(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(attrs)
    }

    /**
     * Replaces the default badge colours with the `card_borders` tint and silver text.
     */
    fun setTeamQuantity(quantity: Int) {
        teamQuantity.text = quantity.toString()
        teamQuantity.setBackgroundTintRes(R.color.card_borders)
        teamQuantity.setTextColorRes(R.color.silver)
    }

    /**
     * Leaves the badge colours as they are. Only the "/max" part is shrunk: for 12/30,
     * `length(12)` is 2, so the span covers "/30" at indices 2 through 5.
     */
    fun setTeamQuantity(quantity: Int, maxQuantity: Int) {
        val quantityText = "$quantity/$maxQuantity"
        val spannable = SpannableString(quantityText)
        spannable.setSpan(
                AbsoluteSizeSpan(context.resources.getDimension(R.dimen.app_text_size_xx_small).toInt()),
                length(quantity), spannable.length, 0)
        teamQuantity.text = spannable
    }

    /**
     * The text has spaces around the slash and no size span. Colours change only when quantity is
     * 1; any other value keeps whatever tint the badge already has.
     */
    fun setBetStyleTeamQuantity(quantity: Int, maxQuantity: Int) {
        val quantityText = "$quantity / $maxQuantity"
        val spannable = SpannableString(quantityText)
        teamQuantity.text = spannable
        if (quantity == 1) {
            teamQuantity.setBackgroundTintRes(R.color.card_borders)
            teamQuantity.setTextColorRes(R.color.silver)
        }
    }

    fun setQuantityLabelVisibility(visible: Boolean) {
        teamQuantity.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Takes a colour resource ID, not a colour value.
     */
    fun styleQuantity(colorRes: Int) = teamQuantity.setBackgroundTintRes(colorRes)

    /**
     * Missing opponents are shown as an empty `Jersey()`: one opponent fills the left side only,
     * and none fills neither side.
     */
    fun setupGroupJerseys(opponents: List<Opponent>) {
        if (opponents.isNotEmpty()) {
            leftJersey.showBigJersey(opponents[0].jersey)
            rightJersey.showBigJersey(if (opponents.size > 1) opponents[1].jersey else Jersey())
        } else {
            leftJersey.showBigJersey(Jersey())
            rightJersey.showBigJersey(Jersey())
        }
    }

    private fun initialize(attrs: AttributeSet?) {
        // Passing `this` as the root attaches the layout's children here. The synthetic
        // `teamQuantity` and `jerseyContainer` references need this step to come first.
        LayoutInflater.from(context).inflate(R.layout.view_group_jersey, this)
        setupAttrs(attrs)
        // Set after the attributes are read; the public setters may later override these default
        // badge colours.
        teamQuantity.setBackgroundTintRes(R.color.light_grey_text)
        teamQuantity.setTextColorRes(R.color.white)
    }

    // Number of decimal digits in the value
    private fun length(i: Int): Int = if (i == 0) 1 else log10(abs(i.toDouble())).toInt() + 1

    private fun setupAttrs(attrs: AttributeSet?) {
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.GroupProfileAttrs, 0, 0)) {
            try {
                // A missing attribute returns -1. The container is resized only when both the
                // width and the height are given, for example 40px × 40px.
                val width = getDimensionPixelSize(2, -1)
                val height = getDimensionPixelSize(0, -1)
                if (width != -1 && height != -1) {
                    (jerseyContainer.layoutParams as LayoutParams).apply {
                        this.width = width
                        this.height = height
                    }.let { jerseyContainer.layoutParams = it }
                }
                // One value is applied to all four sides of the container.
                val margin = getDimensionPixelSize(1, -1)
                if (margin != -1) {
                    (jerseyContainer.layoutParams as LayoutParams).apply {
                        leftMargin = margin
                        rightMargin = margin
                        topMargin = margin
                        bottomMargin = margin
                    }.let { jerseyContainer.layoutParams = it }
                }
            } finally {
                recycle()
            }
        }
    }
}
