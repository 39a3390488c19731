/*
 * Holds one challenge record read from JSON and passed between Android components as a Parcelable,
 * and turns its seat, fee, prize, status and result fields into display strings and view styling.
 * Two groups of predicates drive nearly every branch: status (pending, accepted, active, in
 * review, past) and result (win, tied, lost). Every money value is formatted by
 * Utils.displayStringWithCurrency with the record's currency. The view methods set text, tint,
 * visibility and animation directly on the views they receive. The current user is found by an
 * explicit user id, or by the server-sent myPlace and myPoints when that id is empty.
 */
package io.tordazo.network.model.dashboard

import android.content.Context
import android.os.Parcelable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.R
import io.tordazo.data.dto.dashboard.ChallengeStatus
import io.tordazo.data.dto.dashboard.RaiseInfo
import io.tordazo.data.dto.register.Jersey
import io.tordazo.data.enums.ChallengeResultType
import io.tordazo.data.enums.PayoutMethod
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeInVisible
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setDrawableTint
import io.tordazo.extensions.setTextColorRes
import io.tordazo.network.model.bet.OpponentInfo
import io.tordazo.utils.DataManager
import io.tordazo.utils.Dates
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency
import kotlinx.parcelize.Parcelize

/**
 * Constructor defaults fill in for keys missing from the JSON. All properties are vals, so every
 * derived value below is recomputed from the same fixed data on each call.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class ChallengeInfo(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "status") val status: ChallengeStatus,
    @Json(name = "friendly") val friendly: Boolean = false,
    @Json(name = "official") val official: Boolean = false,
    @Json(name = "cardAllowed") val cardAllowed: Boolean = true,
    @Json(name = "followed") val followed: Boolean = false,
    @Json(name = "payMethod") val payMethod: PayoutMethod,
    @Json(name = "currentSeat") val currentSeat: Int = 0,
    @Json(name = "maxSeat") val maxSeat: Int = 0,
    @Json(name = "currency") val currency: Currency,
    @Json(name = "stake") val stake: Double = 0.0,
    @Json(name = "platformFee") val platformFee: Double = 0.0,
    @Json(name = "entryFee") val entryFee: Double = 0.0,
    @Json(name = "cardDisallowedFee") val cardDisallowedFee: Double = 0.0,
    @Json(name = "maxPrize") val maxPrize: Double = 0.0,
    @Json(name = "topPrize") val topPrize: Double = 0.0,
    @Json(name = "myPoints") val myPoints: Int?,
    @Json(name = "myPlace") val myPlace: Int?,
    @Json(name = "result") val result: ChallengeResultType?,
    @Json(name = "won") val won: Double = 0.0,
    @Json(name = "createdTime") val createdTime: Long = 0,
    @Json(name = "challengeTime") val challengeTime: Long = 0,
    @Json(name = "finishedTime") val finishedTime: Long = 0,
    @Json(name = "creatorId") val creatorId: Long = 0,
    @Json(name = "creator") val creator: OpponentInfo?,
    @Json(name = "participants") val participants: List<OpponentInfo> = emptyList(),
    @Json(name = "extras") val extras: ExtrasInfo?,
    @Json(name = "pendingRaise") val pendingRaise: RaiseInfo?,
    @Json(name = "privateChallenge") val privateChallenge: Boolean = false,
    @Json(name = "joined") val joined: Boolean?,
) : Parcelable {

    companion object

    // Checks three sources in order: the official flag, then the embedded creator, then a
    // participant whose numeric userId equals creatorId. It returns an empty string when none of
    // them matches.
    fun getChallengeName(context: Context): String = when {
        official -> context.resources.getString(R.string.app_hosted_by_tordazo_title)
        creator != null -> String.format(
            context.resources.getString(R.string.app_challenge_details_screen_title),
            creator.teamName
        )
        else -> {
            participants.firstOrNull { it.userId.toLong() == creatorId }?.let {
                String.format(
                    context.resources.getString(R.string.app_challenge_details_screen_title),
                    it.teamName
                )
            }.orEmpty()
        }
    }

    // Uses the same creator lookup order as getChallengeName but returns the bare team name.
    // Official challenges get a fixed English literal here rather than a string resource.
    fun getChatGroupName(): String = when {
        official -> "Official Challenge"
        creator != null -> creator.teamName
        else -> {
            participants.firstOrNull { it.userId.toLong() == creatorId }?.teamName
                .orEmpty()
        }
    }

    // Looks only among participants and ignores the creator field, falling back to a default
    // Jersey when the creator has not joined.
    val creatorJersey: Jersey get() = participants.firstOrNull {
        it.userId.toLong() == creatorId
    }?.jersey ?: Jersey()

    // Returns 0 when the user is not a participant. Callers cannot tell this apart from a reported
    // place of 0.
    fun getCurrentUserPosition(userId: String): Int =
        participants.firstOrNull { it.userId == userId }?.place ?: 0

    // Appends a lowercase "p", so an absent user gives "0p".
    fun getCurrentUserPoint(userId: String): String =
        "${participants.firstOrNull { it.userId == userId }?.point ?: 0}p"

    fun isMyAccepted(userId: String): Boolean = participants.any { it.userId == userId }

    // A challenge counts as head-to-head purely because it has two seats.
    fun isH2HChallenge(): Boolean = maxSeat == 2

    fun maxPrize() = Utils.displayStringWithCurrency(currency, maxPrize, false)

    fun topPrize() = Utils.displayStringWithCurrency(currency, topPrize, false)

    fun entryFee() = Utils.displayStringWithCurrency(currency, entryFee, false)

    fun getStake() = Utils.displayStringWithCurrency(currency, stake, false)

    // A user who has joined sees topPrize. Anyone else sees the per-seat share of maxPrize
    // multiplied by the seat count after they would join. For example, maxPrize 100, maxSeat 10
    // and currentSeat 3 give 100 / 10 × 4 = 40. The maxSeat == 0 branch stops the division from
    // producing Infinity or NaN.
    fun getPrizeIncludeMyStake(userId: String): String {
        val prize = when {
            maxSeat == 0 -> 0.0
            isMyAccepted(userId) -> topPrize
            else -> maxPrize / maxSeat * (currentSeat + 1)
        }
        return Utils.displayStringWithCurrency(currency, prize, false)
    }

    // Only one raise can be pending at a time. The sender does not matter here; the two methods
    // below split the cases by createdBy.
    fun isRaiseAllowed(): Boolean = pendingRaise == null

    fun isOpponentRaiseSent(myUserId: String): Boolean =
        pendingRaise != null && pendingRaise.createdBy != myUserId

    fun isMyRaiseSent(myUserId: String): Boolean =
        pendingRaise != null && pendingRaise.createdBy == myUserId

    val raiseValue: String get() =
        Utils.displayStringWithCurrency(currency, pendingRaise?.raiseFee ?: 0.0, false)

    // Doubles the pending raiseStake and adds it to topPrize. For example, raiseStake 5 and
    // topPrize 20 give 30. With no raise pending it shows topPrize alone.
    fun prizeAfterRaise(): String = Utils.displayStringWithCurrency(
        currency,
        (pendingRaise?.raiseStake ?: 0.0) * 2 + topPrize,
        false
    )

    fun won() = Utils.displayStringWithCurrency(currency, won, false)

    // Friendly challenges always show a loss of 0; any other challenge shows the full stake.
    fun lost(): String = Utils.displayStringWithCurrency(currency, if (friendly) 0.0 else stake, false)

    // Only past challenges can show winnings (for a win) or the returned stake (for a tie). Every
    // other status, and a past challenge with a LOST or null result, falls through to lost().
    fun calculateChallengeResult(): String {
        return when {
            isPast() && isWin() -> won()
            isPast() && isTied() -> getStake()
            else -> lost()
        }
    }

    // A null result, or an unknown one, uses the neutral semi-white colour.
    fun setResultColorRes(textView: TextView) {
        when {
            isWin() -> textView.setTextColorRes(R.color.win)
            isTied() -> textView.setTextColorRes(R.color.coins)
            isLost() -> textView.setTextColorRes(R.color.lost)
            else -> textView.setTextColorRes(R.color.color_semi_white)
        }
    }

    // Starts from the currency's colour. Only past challenges replace it with a result colour, and
    // a past challenge with a null result keeps the currency colour.
    fun setPrizeValueColorRes(textView: TextView) {
        var color = Utils.getCurrencySymbolColor(currency)

        if (isPast()) {
            when {
                isWin() -> color = R.color.win
                isTied() -> color = R.color.coins
                isLost() -> color = R.color.lost
            }
        }
        textView.setTextColorRes(color)
    }

    // The base colour depends on whether the caller is the lobby. As in setPrizeValueColorRes, the
    // result colour applies only once the challenge is past.
    fun setPrizeTitleColorRes(textView: TextView, isLobby: Boolean) {
        var color = if (isLobby) R.color.color_semi_white else R.color.white

        if (isPast()) {
            when {
                isWin() -> color = R.color.win
                isTied() -> color = R.color.coins
                isLost() -> color = R.color.lost
            }
        }
        textView.setTextColorRes(color)
    }

    // For pending and accepted challenges it returns early and leaves the current text colour
    // untouched. Active and in-review challenges do get result colours, unlike the two methods
    // above.
    fun setPOSColorRes(textView: TextView) {
        if (!isPast() && !isActive() && !isInReview()) return

        when {
            isWin() -> textView.setTextColorRes(R.color.win)
            isTied() -> textView.setTextColorRes(R.color.coins)
            isLost() -> textView.setTextColorRes(R.color.lost)
        }
    }

    // Branch order matters. A full challenge that is not past gets the plain prize title even
    // while pending or accepted, before the max-prize branch can apply. A past win is titled by
    // place: the participant place when myUserId is set, otherwise myPlace. Places beyond 3, or 0
    // when the user is not found, show the lost title even though the result is WIN.
    fun displayPrizeTitle(context: Context, textView: TextView, myUserId: String) {
        val prizeTitle = when {
            isPast().not() && isChallengeFull() -> context.resources.getString(
                R.string.app_prize_title
            )

            isPending() || isAccepted() -> context.resources.getString(R.string.app_max_prize_title)

            isWin() -> {
                if (isPast()) {
                    when (if (myUserId.isNotEmpty()) getCurrentUserPosition(myUserId) else myPlace) {
                        1 -> context.resources.getString(R.string.app_won_title)
                        2 -> context.resources.getString(R.string.app_2nd_place_title)
                        3 -> context.resources.getString(R.string.app_3rd_place_title)
                        else -> context.resources.getString(R.string.app_lost_title)
                    }
                } else {
                    context.resources.getString(R.string.app_prize_title)
                }
            }

            isTied() -> {
                if (isPast()) {
                    context.resources.getString(R.string.app_tied_title)
                } else {
                    context.resources.getString(R.string.app_prize_title)
                }
            }

            isLost() -> {
                if (isPast()) {
                    context.resources.getString(R.string.app_lost_title)
                } else {
                    context.resources.getString(R.string.app_prize_title)
                }
            }

            else -> context.resources.getString(R.string.app_max_prize_title)
        }
        textView.text = prizeTitle
    }

    // Active and in-review challenges show the top prize, past ones show the result amount, and
    // pending or accepted ones show the maximum prize.
    fun displayPrizeValue(textView: TextView) {
        when {
            isActive() || isInReview() -> textView.text = topPrize()
            isPast() -> textView.text = calculateChallengeResult()
            else -> textView.text = maxPrize()
        }
    }

    // Before the challenge goes live the two fields show filled seats out of total seats. After
    // that they show a place: the user's place out of the participant count, or myPlace out of
    // currentSeat when no user id is given.
    fun displaySeats(tvCurrentSeat: TextView, tvMaxSeat: TextView, myUserId: String) {
        if (isPending() || isAccepted()) {
            tvCurrentSeat.text = currentSeat.toString()
            tvMaxSeat.text = maxSeat.toString()
        } else {
            if (myUserId.isNotEmpty()) {
                tvCurrentSeat.text = getCurrentUserPosition(myUserId).toString()
                tvMaxSeat.text = participants.size.toString()
            } else {
                tvCurrentSeat.text = myPlace.toString()
                tvMaxSeat.text = currentSeat.toString()
            }
        }
    }

    // Active and past challenges show points. The icon is red while active, and animates only on
    // the detail screen; it is grey once past. In review, the detail screen shows the review icon
    // and text, while other screens hide the layout. For the remaining statuses, the detail screen
    // removes the layout with makeGone, while other screens use makeInVisible, presumably keeping
    // its space.
    fun setUpChallengePoint(
        context: Context,
        myUserId: String,
        layoutPoint: View,
        ivPoint: ImageView,
        tvPoint: TextView,
        isFromDetail: Boolean = true
    ) {
        if (isActive() || isPast()) {
            layoutPoint.makeVisible()

            if (isActive()) {
                if (isFromDetail) {
                    ivPoint.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale))
                }
                ivPoint.setDrawableTint(R.color.red)
            } else {
                ivPoint.setDrawableTint(R.color.grey_bold)
            }

            tvPoint.text =
                if (myUserId.isNotEmpty()) getCurrentUserPoint(myUserId) else "${myPoints}P"
        } else {
            if (isInReview()) {
                if (isFromDetail) {
                    layoutPoint.makeVisible()
                    ivPoint.setImageResource(R.drawable.ic_in_review)
                    tvPoint.text = context.resources.getString(R.string.app_lineup_in_review_title)
                } else {
                    layoutPoint.makeInVisible()
                }
            } else {
                if (isFromDetail) {
                    layoutPoint.makeGone()
                } else {
                    layoutPoint.makeInVisible()
                }
            }
        }
    }

    // The layout is made visible first, so later branches only need to hide it. The main branch
    // runs for pending or accepted challenges on any screen, and for every status on the detail
    // screen.
    fun setUpChallengeTime(layoutTime: View, ivClock: ImageView, isFromDetail: Boolean = true) {
        layoutTime.makeVisible()
        if (isPending() || isAccepted() || isFromDetail) {
            // A joined value of false or null still counts as joined on the detail screen if
            // DataManager.myUserId is among the participants.
            if (joined == true || (isFromDetail && isMyAccepted(DataManager.myUserId))) {
                ivClock.setImageResource(R.drawable.ic_forward)
                if (isActive() || isPast()) {
                    ivClock.setDrawableTint(R.color.color_live)
                } else {
                    ivClock.setDrawableTint(R.color.primary_main)
                }
            } else {
                ivClock.setImageResource(R.drawable.ic_stopwatch_red)
                // The stopwatch tint follows the start time. It is grey beyond
                // Dates.twoHourLater(), coins from Dates.oneHourLater() to Dates.twoHourLater()
                // inclusive, and red for anything earlier.
                if (challengeTime > Dates.twoHourLater()) {
                    ivClock.setDrawableTint(R.color.grey_bold)
                } else if (Dates.oneHourLater() <= challengeTime && challengeTime <= Dates.twoHourLater()) {
                    ivClock.setDrawableTint(R.color.coins)
                } else {
                    ivClock.setDrawableTint(R.color.red)
                }
            }
        } else {
            if (isInReview()) {
                ivClock.setImageResource(R.drawable.ic_in_review)
            } else {
                layoutTime.makeInVisible()
            }
        }
    }

    // Each supported seat count has its own thresholds. A two-seat challenge is always red, and
    // any seat count not listed leaves the tint unchanged.
    fun setUpChallengeFreeSeat(ivSeat: ImageView) {
        when (maxSeat) {
            2 -> ivSeat.setDrawableTint(R.color.red)
            5 -> handleFreeSeats(ivSeat, 3, 3..3)
            10 -> handleFreeSeats(ivSeat, 4, 4..7)
            20 -> handleFreeSeats(ivSeat, 6, 6..12)
            30 -> handleFreeSeats(ivSeat, 9, 9..18)
            40 -> handleFreeSeats(ivSeat, 11, 11..24)
            50 -> handleFreeSeats(ivSeat, 13, 13..28)
            100 -> handleFreeSeats(ivSeat, 17, 17..50)
        }
    }

    // redRange is an exclusive lower bound, not a range. With maxSeat 10, currentSeat 8 leaves 2
    // free, which is below 4, so red. currentSeat 4 leaves 6, inside 4..7, so coins. currentSeat 1
    // leaves 9, so grey.
    private fun handleFreeSeats(ivSeat: ImageView, redRange: Int, orangeRange: IntRange) {
        when {
            getFreeSeats() < redRange -> ivSeat.setDrawableTint(R.color.red)
            getFreeSeats() in orangeRange -> ivSeat.setDrawableTint(R.color.coins)
            else -> ivSeat.setDrawableTint(R.color.grey_bold)
        }
    }

    fun getFreeSeats() = maxSeat - currentSeat

    // A challenge is full only when the two counts are exactly equal.
    fun isChallengeFull(): Boolean = currentSeat == maxSeat

    // True when the user has joined but the challenge has not yet moved past the pending or
    // accepted status.
    fun isAcceptedButNotLive(userId: String): Boolean {
        return isMyAccepted(userId) && (isPending() || isAccepted())
    }

    fun isPending(): Boolean = status == ChallengeStatus.PENDING

    fun isAccepted(): Boolean = status == ChallengeStatus.ACCEPTED

    fun isActive(): Boolean = status == ChallengeStatus.ACTIVE

    fun isPast(): Boolean = status == ChallengeStatus.PAST

    fun isInReview(): Boolean = status == ChallengeStatus.IN_REVIEW

    fun isWin(): Boolean = result == ChallengeResultType.WIN

    fun isTied(): Boolean = result == ChallengeResultType.TIED

    fun isLost(): Boolean = result == ChallengeResultType.LOST

    // A challenge counts as free only when its currency is COINS.
    fun isFreeChallenge() = currency == Currency.COINS
}
