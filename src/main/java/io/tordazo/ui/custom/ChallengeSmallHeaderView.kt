/*
 * Fills a challenge header from a ChallengeInfo: name, official badge, boost card icon, points,
 * deadline and seats. Most of the formatting is left to ChallengeInfo helpers that are given the
 * target views. setupView then shows either a position title or a free-seat icon, based on the
 * challenge's state. setupView passes tvPoint and tvCurrentSeat to those helpers. Calling it after
 * updateUserPointAndPlace may therefore replace the values that call wrote.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import io.tordazo.R
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setUpImageResource
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.utils.DataManager
import kotlinx.android.synthetic.main.layout_stats_and_team_name.view.*

/**
 * Point at Challenge screen
 */
class ChallengeSmallHeaderView : FrameLayout {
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
        View.inflate(context, R.layout.layout_stats_and_team_name, this)
    }

    fun setupView(challenge: ChallengeInfo) {
        // getChallengeName needs a Context, which this view supplies.
        tvChallengeName.text = context?.let { challenge.getChallengeName(it) }
        ivOfficial.visibility = if (challenge.official) View.VISIBLE else View.GONE

        // Set up boost card status
        ivBoost.setUpImageResource(
            if (challenge.cardAllowed) R.drawable.ic_boost_active else R.drawable.ic_boost_inactive,
            if (challenge.cardAllowed) R.drawable.ic_boost_active_non_gradient else R.drawable.ic_boost_inactive_non_gradient,
        )


        // These helpers write straight into the passed views and receive the current user's id
        // from DataManager.
        challenge.setUpChallengePoint(context, DataManager.myUserId, layoutPoint, ivPoint, tvPoint)
        challenge.setUpChallengeTime(layoutAcceptedDeadline, ivClock)
        challenge.displaySeats(tvCurrentSeat, tvMaxSeat, DataManager.myUserId)
        when {
            // Past, active and in-review challenges show the position title, coloured by
            // setPOSColorRes, and hide the seat icon. Every other state shows the free-seat icon
            // instead.
            challenge.isPast() || challenge.isActive() || challenge.isInReview() -> {
                tvPositionTitle.makeVisible()
                ivSeat.makeGone()
                challenge.setPOSColorRes(tvPositionTitle)
            }
            else -> {
                tvPositionTitle.makeGone()
                ivSeat.makeVisible()
                challenge.setUpChallengeFreeSeat(ivSeat)
            }
        }
    }

    // The argument is text that is already formatted and is shown as is.
    fun displayChallengeTime(challengeTime: String) {
        tvChallengeTime.text = challengeTime
    }

    fun updateUserPointAndPlace(point: Int, place: Int) {
        // For example, point 120 and place 3 show "120P" and "3".
        tvPoint.text = "${point}P"
        tvCurrentSeat.text = place.toString()
    }
}
