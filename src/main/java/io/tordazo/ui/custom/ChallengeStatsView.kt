package io.tordazo.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import io.tordazo.R
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setTextColorRes
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.utils.StringUtils
import io.tordazo.utils.Utils
import kotlinx.android.synthetic.main.layout_challenge_stats.view.*

/**
 * Info about prize and extras fee
 */
class ChallengeStatsView : FrameLayout {
    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize()
    }

    private fun initialize() {
        View.inflate(context, R.layout.layout_challenge_stats, this)
    }

    fun setupView(challengeInfo: ChallengeInfo) {
        tvCurrentSeatValue.text = challengeInfo.currentSeat.toString()
        tvMaxSeatValue.text = challengeInfo.maxSeat.toString()
        tvCurrentPrizeValue.text = if (challengeInfo.participants.size > 1) challengeInfo.topPrize() else "-"
        tvMaxPrize.text = challengeInfo.maxPrize()

        // Set color theme
        tvCurrentPrizeValue.setTextColorRes(Utils.getCurrencySymbolColor(challengeInfo.currency))
        tvMaxPrize.setTextColorRes(Utils.getCurrencySymbolColor(challengeInfo.currency))

        if (!challengeInfo.cardAllowed) {
            layoutExtras.makeVisible()
            val message =
                "${resources.getString(R.string.app_popup_no_booster_card_title)}  \$\$${
                    Utils.displayStringWithCurrency(
                        challengeInfo.currency,
                        challengeInfo.cardDisallowedFee,
                        true
                    )
                }\$\$"
            tvExtrasValue.setText(
                StringUtils.boldForEffect(context, message, R.color.white),
                TextView.BufferType.SPANNABLE
            )
        }
    }

}
