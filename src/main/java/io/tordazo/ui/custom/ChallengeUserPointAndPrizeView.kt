/*
 * Shows the current user's team and points against an opponent, along with the challenge's prize
 * title and pot, inside a gradient container. Each constructor inflates the same layout, so every
 * child view exists before any method runs. setupView fills the whole view in one pass from the
 * challenge, the optional opponent and local storage, then picks point colours from the score
 * comparison. After that, displayChallengeTime and updateUserPointAndPlace refresh only parts of
 * it; none of the methods caches a view, and each one looks its views up by id on every call.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.tordazo.R
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.register.Jersey
import io.tordazo.extensions.setTextColorRes
import io.tordazo.extensions.setUpBackgroundResource
import io.tordazo.network.model.bet.OpponentInfo
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.utils.DataManager
import io.tordazo.utils.Utils

class ChallengeUserPointAndPrizeView : FrameLayout {

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr) {
        initialize()
    }

    private fun initialize() {
        inflate(context, R.layout.layout_user_point_and_prize, this)
    }

    /**
     * A null opponentInfo means no opponent has joined yet. That branch shows a default Jersey,
     * the waiting title and "0p", and leaves both points white.
     */
    fun setupView(challenge: ChallengeInfo, opponentInfo: OpponentInfo?, localStorage: LocalStorage) {
        val viewContainer = findViewById<ConstraintLayout>(R.id.viewContainer)
        viewContainer.setUpBackgroundResource(R.drawable.bg_timeline_gradient, R.drawable.bg_timeline_gradient_non_gradient)

        findViewById<ChallengeSmallHeaderView>(R.id.layoutStatsAndTeamName).setupView(challenge)

        val myTeam = localStorage.user.userTeam
        myTeam?.jersey?.let {
            Utils.showSmallJersey(context, findViewById<ProfileJerseyImageView>(R.id.myJersey), it)
        }

        findViewById<TextView>(R.id.tvMyName).text = localStorage.user.userTeam?.name

        // The text for my points comes from the challenge, keyed by DataManager.myUserId. The
        // colours in setupPointColors come from a separate participant lookup with the same id.
        findViewById<TextView>(R.id.tvMyPoint).text = challenge.getCurrentUserPoint(DataManager.myUserId)

        if (opponentInfo == null) {
            Utils.showSmallJersey(context, findViewById<ProfileJerseyImageView>(R.id.opponentJersey), Jersey())
            findViewById<TextView>(R.id.tvOpponentName).text = context.resources.getString(R.string.app_waiting_for_opponent_title)
            findViewById<TextView>(R.id.tvOpponentPoint).text = "0p"

            setupPointColor(R.color.white, R.color.white)
        } else {
            Utils.showSmallJersey(context, findViewById<ProfileJerseyImageView>(R.id.opponentJersey), opponentInfo.jersey)
            findViewById<TextView>(R.id.tvOpponentName).text = opponentInfo.teamName
            findViewById<TextView>(R.id.tvOpponentPoint).text = "${opponentInfo.point}p"

            setupPointColors(challenge, opponentInfo, DataManager.myUserId)
        }

        challenge.displayPrizeTitle(context, findViewById<TextView>(R.id.tvChallengeStatus), DataManager.myUserId)
        // The false argument is passed straight to ChallengeInfo; its effect is defined there.
        challenge.setPrizeTitleColorRes(findViewById<TextView>(R.id.tvChallengeStatus), false)
        challenge.displayPrizeValue(findViewById<TextView>(R.id.tvChallengePot))
        challenge.setPrizeValueColorRes(findViewById<TextView>(R.id.tvChallengePot))
    }

    /**
     * While the challenge is accepted but not live, both points stay white. Otherwise the points
     * are compared with null read as 0. For example, 12 against 8 gives win/lost, 8 against 12
     * gives lost/win, and 8 against 8 gives coins for both. The three cases cover every outcome,
     * so one colour pair is always applied.
     */
    private fun setupPointColors(challenge: ChallengeInfo, opponentInfo: OpponentInfo, myUserId: String) {
        // If the user is not among the participants, myParticipant is null and its points count as
        // 0 in the comparison.
        val myParticipant = challenge.participants.find { it.userId == myUserId }

        if (challenge.isAcceptedButNotLive(myUserId)) {
            setupPointColor(R.color.white, R.color.white)
        } else {
            when {
                (myParticipant?.point ?: 0) > (opponentInfo.point ?: 0) -> {
                    setupPointColor(R.color.win, R.color.lost)
                }
                (myParticipant?.point ?: 0) < (opponentInfo.point ?: 0) -> {
                    setupPointColor(R.color.lost, R.color.win)
                }
                (myParticipant?.point ?: 0) == (opponentInfo.point ?: 0) -> {
                    setupPointColor(R.color.coins, R.color.coins)
                }
            }
        }
    }

    /**
     * Takes colour resource ids, not colour values, and passes them to setTextColorRes.
     */
    private fun setupPointColor(myColor: Int, opponentColor: Int) {
        findViewById<TextView>(R.id.tvMyPoint).setTextColorRes(myColor)
        findViewById<TextView>(R.id.tvOpponentPoint).setTextColorRes(opponentColor)
    }

    fun displayChallengeTime(challengeTime: String) {
        findViewById<ChallengeSmallHeaderView>(R.id.layoutStatsAndTeamName).displayChallengeTime(challengeTime)
    }

    /**
     * Only the texts change here; the point colours set by setupView stay as they were, even if
     * the leader changes.
     */
    fun updateUserPointAndPlace(myPoint: Int, myPlace: Int, opponentPoint: Int) {
        findViewById<ChallengeSmallHeaderView>(R.id.layoutStatsAndTeamName).updateUserPointAndPlace(myPoint, myPlace)
        findViewById<TextView>(R.id.tvMyPoint).text = "${myPoint}p"
        findViewById<TextView>(R.id.tvOpponentPoint).text = "${opponentPoint}p"
    }
}
