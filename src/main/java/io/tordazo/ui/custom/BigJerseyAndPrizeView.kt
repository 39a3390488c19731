/*
 * Shows one challenge as a large card. Every constructor inflates the same layout into this frame,
 * and setupView then fills its child views from a ChallengeInfo, mostly by handing those views to
 * ChallengeInfo's own display helpers together with DataManager.myUserId. Official challenges get
 * a fixed logo and a visible badge, and all others get the creator's jersey. After setup,
 * displayChallengeTime sets the time text, and updateUserPointAndPlace rewrites the point and seat
 * texts that setupView passed to those helpers.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import io.tordazo.R
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setTextColorRes
import io.tordazo.extensions.setUpBackgroundResource
import io.tordazo.extensions.setUpImageResource
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.utils.DataManager
import io.tordazo.utils.StringUtils
import io.tordazo.utils.Utils
import kotlinx.android.synthetic.main.layout_big_jersey_and_prize.view.*

class BigJerseyAndPrizeView : FrameLayout {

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

    // Runs from each constructor, so the synthetic view references used in setupView resolve to
    // inflated children.
    private fun initialize() {
        inflate(context, R.layout.layout_big_jersey_and_prize, this)
    }

    fun setupView(challenge: ChallengeInfo) {
        layoutPrizeAndFee.setUpBackgroundResource(
            R.drawable.bg_gradient_black_full,
            R.drawable.bg_gradient_black_full_non_gradient
        )
        layoutMaxPrize.setUpBackgroundResource(
            R.drawable.bg_gradient_black,
            R.drawable.bg_gradient_black_non_gradient
        )
        if (challenge.official) {
            ivJersey.setImageResource(R.drawable.logo_tr_official)
            ivOfficial.makeVisible()
        } else {
            ivJersey.showBigJersey(challenge.creatorJersey)
            ivOfficial.makeGone()
        }

        tvChallengeName.text = context?.let { challenge.getChallengeName(it) }

        // The stake amount is formatted into the sentence and then passed again to
        // StringUtils.boldText along with it; the SPANNABLE buffer type keeps any spans the
        // returned text carries.
        val myStakeText = context.resources.getString(R.string.app_challenge_current_prize_incl_stake)
            .format(challenge.getPrizeIncludeMyStake(DataManager.myUserId))
        tvMyStake.setText(
            StringUtils.boldText(myStakeText, challenge.getPrizeIncludeMyStake(DataManager.myUserId)),
            TextView.BufferType.SPANNABLE
        )
        tvEntryFeeValue.text = challenge.entryFee()
        tvEntryFeeValue.setTextColorRes(Utils.getCurrencySymbolColor(challenge.currency))
        tvPayout.setText(challenge.payMethod.displayPercentValue)
        // These two conditions are complementary. The stake line shows only while the challenge is
        // none of past, active or in review, and the position block shows exactly when it is any
        // of them.
        tvMyStake.isVisible = !challenge.isPast() && !challenge.isActive() && !challenge.isInReview()
        layoutPosition.isVisible = challenge.isActive() || challenge.isPast() || challenge.isInReview()
        if (challenge.cardAllowed) {
            ivBoost.setUpImageResource(
                R.drawable.ic_boost_active,
                R.drawable.ic_boost_active_non_gradient
            )
        } else {
            ivBoost.setUpImageResource(
                R.drawable.ic_boost_inactive,
                R.drawable.ic_boost_inactive_non_gradient
            )
        }

        challenge.setUpChallengePoint(
            context = context,
            myUserId = DataManager.myUserId,
            layoutPoint = layoutPoint,
            ivPoint = ivPoint,
            tvPoint = tvPoint
        )

        challenge.setResultColorRes(tvPositionTitle)
        challenge.setPrizeTitleColorRes(tvMaxPrizeTitle, isLobby = false)
        challenge.displayPrizeTitle(context, tvMaxPrizeTitle, DataManager.myUserId)
        challenge.setPrizeValueColorRes(tvMaxPrizeValue)
        challenge.displayPrizeValue(tvMaxPrizeValue)
        challenge.displaySeats(tvCurrentSeat, tvMaxSeat, DataManager.myUserId)

        challenge.setUpChallengeTime(layoutAcceptedDeadline, ivClock)
    }

    fun displayChallengeTime(challengeTime: String) {
        tvChallengeTime.text = challengeTime
    }

    // Writes the point with a P suffix, so 120 becomes "120P", and writes the place as a bare
    // number, replacing what setupView's point and seat helpers wrote into tvPoint and
    // tvCurrentSeat.
    fun updateUserPointAndPlace(point: Int, place: Int) {
        tvPoint.text = "${point}P"
        tvCurrentSeat.text = place.toString()
    }

    private fun setupBorderEffect() {
    }
}
