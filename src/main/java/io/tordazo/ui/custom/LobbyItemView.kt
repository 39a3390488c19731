/*
 * Renders one challenge as a lobby card: the layout is inflated once at construction, and
 * setupView fills its views from a ChallengeInfo. setupView must run before configCountdownTimer
 * or a reattach restart, because both read the lateinit challenge field. While the view is
 * attached, the countdown timer rewrites the time text every second. Detaching cancels the timer,
 * and reattaching rebuilds it only if one was made before. restartAnimation replays a scale
 * animation on the point icon.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import io.tordazo.R
import io.tordazo.extensions.setUpImageResource
import io.tordazo.extensions.differenceTime
import io.tordazo.extensions.setTextColorRes
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setUpBackgroundResource
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.ui.component.main.TordaZoBaseActivity
import io.tordazo.utils.Utils

class LobbyItemView : FrameLayout {
    /**
     * Assigned only in setupView. Any read before the first setupView call throws, and the timer
     * code reads it.
     */
    private lateinit var challenge: ChallengeInfo
    /**
     * Stays null until configCountdownTimer first runs. Cancelling never clears it, so
     * onAttachedToWindow uses non-null to mean a countdown was requested before.
     */
    private var countdownTimer: CountDownTimer? = null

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

    /**
     * Every constructor calls this, so the children exist for the findViewById lookups in
     * setupView however the view is created.
     */
    private fun initialize() {
        inflate(context, R.layout.item_lobby, this)
    }

    /**
     * Can be called again to rebind. A running timer keeps the length it got from the earlier
     * challenge, but its ticks read this field, so they show the newest challenge's text.
     */
    fun setupView(challenge: ChallengeInfo) {
        this.challenge = challenge

        // View container
        val viewContainer = findViewById<ConstraintLayout>(R.id.viewContainer)
        viewContainer.setUpBackgroundResource(
            R.drawable.bg_challenge_card,
            R.drawable.bg_challenge_card_non_gradient
        )

        // Jersey
        if (challenge.official) {
            findViewById<ProfileJerseyImageView>(R.id.ivJersey).setImageResource(R.drawable.logo_tr_official)
        } else {
            // When the challenge is not official and has no creator, the jersey view keeps
            // whatever image it already had.
            challenge.creator?.let {
                Utils.showSmallJersey(
                    context,
                    findViewById<ProfileJerseyImageView>(R.id.ivJersey),
                    it.jersey
                )
            }
        }

        // Challenge name
        findViewById<TextView>(R.id.tvChallengeName).text = challenge.getChallengeName(context)

        // Official
        val ivOfficial = findViewById<ImageView>(R.id.ivOfficial)
        // The official flag drives both this badge and the official logo in the jersey slot.
        ivOfficial.visibility = if (challenge.official) View.VISIBLE else View.GONE

        // Boost
        if (challenge.cardAllowed) {
            findViewById<ImageView>(R.id.ivBoost).setUpImageResource(
                R.drawable.ic_boost_active,
                R.drawable.ic_boost_active_non_gradient
            )
        } else {
            findViewById<ImageView>(R.id.ivBoost).setUpImageResource(
                R.drawable.ic_boost_inactive,
                R.drawable.ic_boost_inactive_non_gradient
            )
        }

        // Challenge point
        challenge.setUpChallengePoint(
            context,
            "",
            findViewById<LinearLayout>(R.id.layoutPoint),
            findViewById<ImageView>(R.id.ivPoint),
            findViewById<TextView>(R.id.tvPoint),
            false
        )

        // Challenge time
        findViewById<TextView>(R.id.tvChallengeTime).text =
            if (challenge.isInReview()) context.resources.getString(R.string.app_lineup_in_review_title) else (challenge.challengeTime - System.currentTimeMillis()).differenceTime()

        // Accepted deadline
        challenge.setUpChallengeTime(
            findViewById<LinearLayout>(R.id.layoutAcceptedDeadline),
            findViewById<ImageView>(R.id.ivClock),
            false
        )

        // Prize
        val tvMaxPrizeTitle = findViewById<TextView>(R.id.tvMaxPrizeTitle)
        // The colour and the text are set through separate calls, for the title and again for the
        // value.
        challenge.setPrizeTitleColorRes(tvMaxPrizeTitle, true)
        challenge.displayPrizeTitle(context, tvMaxPrizeTitle, "")
        val tvMaxPrizeValue = findViewById<TextView>(R.id.tvMaxPrizeValue)
        challenge.setPrizeValueColorRes(tvMaxPrizeValue)
        challenge.displayPrizeValue(tvMaxPrizeValue)

        // Seat
        val tvSeats = findViewById<TextView>(R.id.tvCurrentSeat)
        val tvMaxSeats = findViewById<TextView>(R.id.tvMaxSeat)
        challenge.displaySeats(
            tvSeats, tvMaxSeats, ""
        )

        // Past, active and in-review challenges show a position title in place of the free-seat
        // icon; every other state shows the seat icon.
        if (challenge.isPast() || challenge.isActive() || challenge.isInReview()) {
            val tvTitle = findViewById<TextView>(R.id.tvPositionTitle)
            tvTitle.makeVisible()

            val ivSeat = findViewById<ImageView>(R.id.ivSeat)
            ivSeat.makeGone()

            // The same view as tvTitle, looked up again.
            challenge.setPOSColorRes(findViewById<TextView>(R.id.tvPositionTitle))
        } else {
            val tvTitle = findViewById<TextView>(R.id.tvPositionTitle)
            tvTitle.makeGone()

            val ivSeat = findViewById<ImageView>(R.id.ivSeat)
            ivSeat.makeVisible()
            challenge.setUpChallengeFreeSeat(findViewById<ImageView>(R.id.ivSeat))
        }

        // Join assets
        if (challenge.joined == true || challenge.isActive() || challenge.isPast()) {
            // joined is compared with true, so a null joined counts as not joined, and such a card
            // shows the entry fee unless the challenge is active or past.
            findViewById<TextView>(R.id.btnJoin).setBackgroundResource(R.drawable.bg_stroked_radius_100dp)
            findViewById<TextView>(R.id.btnJoin).text = context.resources.getString(R.string.app_details_title)
            findViewById<TextView>(R.id.btnJoin).setTextColorRes(R.color.color_semi_grey)
        } else {
            findViewById<TextView>(R.id.btnJoin).text = challenge.entryFee()
            findViewById<TextView>(R.id.btnJoin).setTextColorRes(R.color.dark_base)
            findViewById<TextView>(R.id.btnJoin).setBackgroundResource(R.drawable.bg_green_radius_100dp)
        }
        findViewById<TextView>(R.id.btnJoin).setOnClickListener {
            // The lambda captures this call's challenge parameter, so the click opens the id that
            // was bound here. If no current activity is set, the click does nothing.
            TordaZoBaseActivity.currentContext?.checkChallengeDetail(challenge.id)
        }
    }

    /**
     * The length is the time left until challengeTime, ticking every 1000 ms: a start 90,000 ms
     * away gives about 90 ticks. When that time has already passed, Android's CountDownTimer goes
     * straight to onFinish and never ticks.
     */
    fun configCountdownTimer() {
        // Cancel first so a repeat call replaces the running timer instead of running two.
        countdownTimer?.cancel()
        // Built anew on each call, so it runs until the bound challenge's start time.
        countdownTimer = object : CountDownTimer(challenge.challengeTime - System.currentTimeMillis(), 1000) {
            // Recomputes from the system clock rather than millisUntilFinished, so the text uses
            // the same formula as setupView.
            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.tvChallengeTime).text =
                    if (challenge.isInReview()) context.resources.getString(R.string.app_lineup_in_review_title) else (challenge.challengeTime - System.currentTimeMillis()).differenceTime()
            }

            // Left empty, so the text from the last tick stays on screen.
            override fun onFinish() {

            }
        }
        countdownTimer?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds with the time left as of now, so a countdown cancelled on detach picks up where
        // the clock is.
        if (countdownTimer != null) configCountdownTimer()
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so that no further ticks write to a view that has left the
        // window.
        countdownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    fun restartAnimation() {
        findViewById<ImageView>(R.id.ivPoint).startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.scale
            )
        )
    }
}
