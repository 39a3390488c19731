/*
 * Draws a fixed-size round badge for one player status: a round background tinted dark, with the
 * status icon inside. Only the constructor taking a PlayerStatus sets status and builds the badge.
 * The other constructors leave status null and add no background, icon or padding. onMeasure
 * always reports the square size from resources, whatever the parent allows.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import io.tordazo.R
import io.tordazo.data.dto.myteam.PlayerStatus

class StatusImageView : AppCompatImageView {

    var status: PlayerStatus? = null
        private set

    private val statusViewSize = resources.getDimension(R.dimen.player_item_status_size)
    private val statusIconPadding = resources.getDimension(R.dimen.player_item_icon_padding).toInt()

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    constructor(context: Context, status: PlayerStatus) : super(context) {
        initialize(status)
    }

    private fun initialize(status: PlayerStatus) {
        this.status = status
        val drawable = ContextCompat.getDrawable(context, R.drawable.bg_status_round)
        // mutate() gives this view its own drawable state, so the colour filter set later does not
        // tint other views that use the same resource.
        background = drawable?.mutate()

        // Statuses with no case here keep the untinted background and get no icon, but they still
        // receive the padding.
        when (status) {
            PlayerStatus.RED_CARD -> setupStatus(R.drawable.ic_red_card)
            PlayerStatus.YELLOW_CARD -> setupStatus(R.drawable.ic_yellow_card_status)
            PlayerStatus.SECOND_YELLOW_CARD -> setupStatus(R.drawable.ic_second_yellow_card)
            PlayerStatus.SUBSTITUTED -> setupStatus(R.drawable.ic_substitution)
            PlayerStatus.STARED -> setupStatus(R.drawable.ic_star)
            PlayerStatus.PLAY -> setupStatus(R.drawable.ic_play)
            PlayerStatus.PAUSE -> setupStatus(R.drawable.ic_sleep)
            PlayerStatus.ENDED -> setupStatus(R.drawable.ic_ended)
            else -> {}
        }
        setPadding(statusIconPadding, statusIconPadding, statusIconPadding, statusIconPadding)
    }

    private fun setupStatus(status: Int) {
        val drawable = ContextCompat.getDrawable(context, status)
        setImageDrawable(drawable?.mutate())
        // SRC_ATOP tints only the pixels the background already draws, so the round shape is kept.
        background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, R.color.black_80), BlendModeCompat.SRC_ATOP)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both dimensions come from one dimen and the measure specs are ignored, so layout params
        // cannot resize the badge.
        setMeasuredDimension(statusViewSize.toInt(), statusViewSize.toInt())
    }

}
