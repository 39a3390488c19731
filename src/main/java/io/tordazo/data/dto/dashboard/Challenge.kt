/*
 * Models one challenge shown on the dashboard: its amounts, status, participants and raise state,
 * with helpers that turn these into display strings and pick the opponent to show. The status and
 * winner flags feed calculateChallengePot, which chooses among won, myStake, lost and topPrize.
 * getOpponent reads the current user id from local storage and picks one participant based on
 * type, status and groupMember. Parcelable is written by hand, so writeToParcel and
 * Creator.createFromParcel must keep the same field order and null flags, and any new field must
 * be added to both at matching positions.
 */
package io.tordazo.data.dto.dashboard

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import io.tordazo.data.dto.challenge.Opponent
import io.tordazo.data.dto.realm.ChallengeProcessingStatus
import io.tordazo.data.dto.register.Jersey
import io.tordazo.data.enums.PayoutMethod
import io.tordazo.data.enums.WinnerStatus
import io.tordazo.extensions.displayCurrency
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency
import java.util.Date
import java.util.Objects
import kotlinx.parcelize.parcelableCreator

/**
 * Equality and hash use only id, so two instances with the same id but different status or amounts
 * compare equal. Changing the var fields never changes the hash.
 */
class Challenge(
    val id: Long = 0,
    var challengeType: ChallengeType = ChallengeType.NONE,
    var status: ChallengeStatus = ChallengeStatus.NOT_STARTED,
    val myBet: Int = 0,
    val pot: Int = 0,
    val won: Double = 0.0,
    val stake: Double = 0.0,
    val topPrize: Double = 0.0,
    val fee: Double = 0.0,
    val friendly: Boolean = false,
    val betTime: Date? = null,
    val createdTime: Date? = null,
    val finishedAt: Date? = null,
    val groupName: String? = "",
    val isOwnBet: Boolean = false,
    val pointDifference: Int = 0,
    val maxCount: Int = 0,
    val opponents: List<Opponent> = emptyList(),
    val lastEvent: LastEvent? = null,
    val betPayMethod: PayoutMethod = PayoutMethod.SEPARATED_POT_100_0_0,
    val pendingRaise: RaiseInfo? = null,
    val raise: Int = 0,
    val currency: Currency = Currency.COINS,
    val winnerStatus: WinnerStatus = WinnerStatus.NONE,
    var groupMember: Opponent? = null,
    val creatorId: Long = 0,
    var processingStatus: Int = ChallengeProcessingStatus.none.ordinal,
    var taskId: Long = 0
) : Parcelable {

    override fun hashCode() = Objects.hash(id)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or non-Challenge argument gives a null class, which never equals this class, so
        // the cast below only runs on a Challenge of the same runtime class.
        if (javaClass != (other as? Challenge)?.javaClass) return false
        return id == (other as Challenge).id
    }


    /**
     * Finds the creator by comparing each opponent's userId, converted to Long, with creatorId. It
     * returns an empty string when no opponent matches.
     */
    fun getChallengeName(context: Context): String {
        return opponents.find { it.userId.toLong() == creatorId }?.let {
            "${it.teamName}'s challenge"
        } ?: ""
    }

    /**
     * Gives a default Jersey both when no opponent is the creator and when the creator has no
     * jersey.
     */
    fun getCreatorJersey(): Jersey {
        return opponents.find { it.userId.toLong() == creatorId }?.let {
            it.jersey ?: Jersey()
        } ?: Jersey()
    }

    fun getOpponent(): Opponent {
        // Without local storage there is no current user to exclude, so the empty opponent is
        // returned at once.
        val localStorage = Utils.getLocalStorage() ?: return Opponent.empty
        val myUserId = localStorage.user.id

        return when (challengeType) {
            // For one-on-one types the opponent is the first participant who is not the current
            // user, whether or not they accepted.
            ChallengeType.HEAD_TO_HEAD, ChallengeType.RANDOM ->
                opponents.find { it.userId != myUserId }

            else -> {
                // All other types look only at accepted participants, so someone who has not
                // accepted is never chosen here.
                val activeOpponents = opponents.filter { it.isAccepted }
                if (status == ChallengeStatus.PENDING) {
                    // While pending, a non-creator sees the creator, and the creator sees the
                    // empty opponent.
                    if (myUserId != creatorId.toString()) {
                        activeOpponents.find { it.userId == creatorId.toString() }
                    } else {
                        Opponent.empty
                    }
                } else {
                    // With at most two accepted participants, the other one is the opponent.
                    if (activeOpponents.size <= 2) {
                        activeOpponents.find { it.userId != myUserId }
                    } else {
                        if (groupMember == null) {
                            if (myUserId != creatorId.toString()) { // I am not the creator
                                activeOpponents
                                    .filter { it.userId != myUserId }
                                    .find { it.userId == creatorId.toString() }
                            } else { // I am the creator
                                // The creator of a larger challenge sees the other participant
                                // with the most points, e.g. points 10, 30 and 20 give the one
                                // with 30.
                                activeOpponents
                                    .filter { it.userId != myUserId }
                                    .maxByOrNull { it.point }
                            }

                        } else {
                            // A set groupMember wins, but only if that member is among the
                            // accepted participants; otherwise the result falls back to the empty
                            // opponent.
                            activeOpponents.find { it.userId == groupMember?.userId }
                        }
                    }
                }
            }
        } ?: Opponent.empty
    }

    /**
     * Win, tie and loss only count once status is PAST. Any other status, or a PAST challenge with
     * winnerStatus NONE, shows the top prize.
     */
    fun calculateChallengePot(showFull: Boolean = true) = if (isPast && isWin) {
        won(showFull)
    } else if (isPast && isTied) {
        myStake(showFull)
    } else if (isPast && isLost) {
        lost(showFull)
    } else {
        topPrize(showFull)
    }

    /**
     * A positive stake wins over myBet and is truncated to Int, e.g. stake 12.7 shows 12, while
     * stake 0 with myBet 5 shows 5.
     */
    fun myStake(showFull: Boolean = true) = "${currency.symbol} ${(if (stake > 0) stake.toInt() else myBet).displayCurrency(
        showFull
    )}"

    fun fee(showFull: Boolean = true) = "${currency.symbol} ${fee.displayCurrency(showFull)}"

    /**
     * Same rule as myStake: a positive topPrize, truncated, else pot.
     */
    fun topPrize(showFull: Boolean = true) = "${currency.symbol} ${(if (topPrize > 0) topPrize.toInt() else pot).displayCurrency(
        showFull
    )}"

    fun won(showFull: Boolean = true) = "${currency.symbol} ${won.displayCurrency(showFull)}"

    /**
     * A friendly loss shows zero instead of the stake.
     */
    fun lost(showFull: Boolean = true) = if (friendly) "${currency.symbol} 0" else myStake(showFull)

    fun raiseValue() = "${currency.symbol} ${raise.displayCurrency(false)}"

    /**
     * Adds raise to topPrize directly, without the pot fallback used by topPrize(), e.g. raise 50
     * and topPrize 200.0 give 250.0.
     */
    fun prizeAfterRaise() = "${currency.symbol} ${(raise + topPrize).displayCurrency(false)}"

    /**
     * Only one raise can be pending at a time.
     */
    fun isRaiseAllowed() = pendingRaise == null

    /**
     * Both raise checks return false when no raise is pending; they differ only by who created it.
     */
    fun isOpponentRaiseSent(myUserId: String) = pendingRaise != null && pendingRaise.createdBy != myUserId

    fun isMyRaiseSent(myUserId: String) = (pendingRaise != null && pendingRaise.createdBy == myUserId)


    val isActive: Boolean
        get() = status == ChallengeStatus.ACTIVE

    val isAccepted: Boolean
        get() = status == ChallengeStatus.ACCEPTED

    val isPending: Boolean
        get() = status == ChallengeStatus.PENDING

    val isRandom: Boolean
        get() = challengeType == ChallengeType.RANDOM

    val isPast: Boolean
        get() = status == ChallengeStatus.PAST

    val isRandomPending: Boolean
        get() = isRandom && isPending

    val isNotStart: Boolean
        get() = status == ChallengeStatus.NOT_STARTED

    val isCancelled: Boolean
        get() = status == ChallengeStatus.CANCELLED

    val isGroup: Boolean
        get() = challengeType == ChallengeType.GROUP

    /**
     * Winner flags do not depend on status, so callers such as calculateChallengePot combine them
     * with isPast.
     */
    val isWin: Boolean
        get() = winnerStatus == WinnerStatus.WIN

    val isTied: Boolean
        get() = winnerStatus == WinnerStatus.TIED

    val isLost: Boolean
        get() = winnerStatus == WinnerStatus.LOST



    /** Parcelable realisation */

    override fun describeContents() = 0

    /**
     * The write order below must match the argument order read in Creator.createFromParcel
     * exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(challengeType.name)
        parcel.writeString(status.name)
        parcel.writeInt(myBet)
        parcel.writeInt(pot)
        parcel.writeDouble(won)
        parcel.writeDouble(stake)
        parcel.writeDouble(topPrize)
        parcel.writeDouble(fee)
        // Booleans go in as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (friendly) 1 else 0)
        // Dates are written as Serializable so that null dates survive the round trip.
        parcel.writeSerializable(betTime)
        parcel.writeSerializable(createdTime)
        parcel.writeSerializable(finishedAt)
        parcel.writeString(groupName)
        parcel.writeInt(if (isOwnBet) 1 else 0)
        parcel.writeInt(pointDifference)
        parcel.writeInt(maxCount)
        // The opponent count goes first so the reader knows how many opponents to build.
        parcel.writeInt(opponents.size)
        for (opponent in opponents) {
            opponent.writeToParcel(parcel, flags)
        }
        // A 0 or 1 flag marks whether the nullable object that follows was written.
        if (lastEvent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastEvent.writeToParcel(parcel, flags)
        }
        parcel.writeString(betPayMethod.name)
        if (pendingRaise == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pendingRaise.writeToParcel(parcel, flags)
        }
        parcel.writeInt(raise)
        // Currency is read back with this class's loader and is asserted non-null.
        parcel.writeParcelable(currency, flags)
        parcel.writeString(winnerStatus.name)
        if (groupMember == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            groupMember?.writeToParcel(parcel, flags)
        }
        parcel.writeLong(creatorId)
        parcel.writeInt(processingStatus)
        parcel.writeLong(taskId)
    }

    class Creator : Parcelable.Creator<Challenge> {
        /**
         * Enums are stored by name and restored with valueOf, so a name that no longer exists
         * throws on read.
         */
        override fun createFromParcel(parcel: Parcel): Challenge = Challenge(
            parcel.readLong(),
            ChallengeType.valueOf(parcel.readString()!!),
            ChallengeStatus.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            ArrayList<Opponent>().apply {
                // The count is read before the opponents, matching the size written first in
                // writeToParcel.
                addAll(List(parcel.readInt()){ parcelableCreator<Opponent>().createFromParcel(parcel) })
            },
            if (parcel.readInt() == 0) null else LastEvent.CREATOR.createFromParcel(parcel),
            PayoutMethod.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else RaiseInfo.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readParcelable<Currency>(Challenge::class.java.classLoader)!!,
            WinnerStatus.valueOf(parcel.readString()!!),
            if (parcel.readInt() != 0) parcelableCreator<Opponent>().createFromParcel(parcel) else null,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<Challenge?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * The JvmField annotation exposes CREATOR as a static field, where the Android Parcelable
         * runtime looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Challenge> = Creator()
    }
}
