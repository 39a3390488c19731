/*
 * Holds one challenge candidate (a friend, a random bet, a group challenge or a list row), built
 * from opponent, friend, random or group data through the secondary constructors. isSelected and
 * isFailed sit outside the primary constructor, so the data-class equals, hashCode and copy ignore
 * them and they are not parcelled. calculateToWin reads isSelected, status and currency to price a
 * selected row, and compareTo matches the row against a CommonChallenge by its action type.
 * writeToParcel and CREATOR must keep the same field order and the same 0/1 presence flags for
 * nullable fields.
 */
package io.tordazo.data.dto.challenge

import android.os.Parcel
import android.os.Parcelable
import io.tordazo.data.dto.register.Jersey
import io.tordazo.data.dto.setting.UserFriend
import io.tordazo.data.enums.ActionType
import io.tordazo.utils.model.Currency

data class PotentialChallenge(
    val opponentId: String = "",
    val challengeId: Long = 0,
    var bet: Int = 0,
    val name: String = "",
    val jersey: Jersey? = Jersey(),
    var status: Status = Status.FRIEND,
    var currency: Currency = Currency.COINS,
    val groupChallenge: ChallengeResource? = null,
    val countryCode: String? = null,
    var sectionType: SectionType? = null,
    val headerStringId: Int? = null
) : Parcelable {
    /**
     * This flag is not written to the parcel, so it is false again after unparcelling, and
     * calculateToWin returns 0 while it is false.
     */
    var isSelected: Boolean = false
    var isFailed: Boolean = false

    constructor(opponent: Opponent, status: Status = Status.FRIEND) : this(
        opponentId = opponent.userId,
        name = opponent.teamName,
        jersey = opponent.jersey,
        countryCode = opponent.countryCode,
        status = status
    )

    constructor(challenge: RandomChallenge, status: Status = Status.FRIEND) : this(
        challengeId = challenge.id.toLong(),
        bet = challenge.bet,
        status = status
    )

    /**
     * countryCode has no default here, so calls that omit it resolve to the next constructor,
     * which leaves it null.
     */
    constructor(challenge: ChallengeResource, status: Status = Status.GROUP, countryCode: String?) : this(
        challengeId = challenge.id,
        bet = challenge.betAmount,
        name = challenge.groupName,
        status = status,
        currency = challenge.currency,
        groupChallenge = challenge,
        countryCode = countryCode
    )

    constructor(challenge: ChallengeResource, status: Status = Status.GROUP) : this(
        challengeId = challenge.id,
        bet = challenge.betAmount,
        name = challenge.groupName,
        status = status,
        currency = challenge.currency,
        groupChallenge = challenge
    )

    /**
     * A missing teamName becomes an empty name, and bet, status and currency keep their defaults
     * of 0, FRIEND and COINS.
     */
    constructor(userFriend: UserFriend) : this(
        opponentId = userFriend.id,
        name = userFriend.teamName ?: "",
        jersey = userFriend.jersey,
        countryCode = userFriend.countryCode,
        sectionType = null
    )

    /**
     * Each action type checks only its own keys. Head-to-head needs FRIEND status and the same
     * opponent and bet. Creating or joining a random challenge needs the matching status and bet.
     * Group creation defers to ChallengeResource.compareTo and is false if either side has no
     * group. Joining a bet compares only challengeId.
     */
    fun compareTo(commonChallenge: CommonChallenge): Boolean = when (commonChallenge.actionType) {
        ActionType.CREATE_HEAD_TO_HEAD -> status == Status.FRIEND && commonChallenge.opponentId == opponentId && commonChallenge.bet == bet
        ActionType.CREATE_RANDOM -> status == Status.CREATE_RANDOM && commonChallenge.bet == bet
        ActionType.CREATE_GROUP -> groupChallenge?.let { commonChallenge.groupChallenge?.compareTo(it) } ?: false
        ActionType.JOIN_TO_BET -> commonChallenge.challengeId == challengeId
        ActionType.JOIN_TO_RANDOM -> status == Status.RANDOM && commonChallenge.bet == bet
        else -> false
    }

    fun calculateToWin(): Int {
        var result = 0
        // Non-coin currencies pay out 80 percent: a selected FRIEND row with bet 50 gives 50 * 2 *
        // 0.8 = 80, or 100 in coins.
        val currencyCommission = if (currency == Currency.COINS) 1.0 else 0.8

        if (isSelected) {
            result += when (status) {
                Status.GROUP_PENDING, Status.GROUP, Status.CREATE_GROUP -> {
                    // Group rows are priced from the attached group resource, and a group status
                    // with no groupChallenge yields -1.
                    groupChallenge?.let { (calculateAmountFromGroup(it) * currencyCommission).toInt() } ?: -1
                }
                else -> (bet * 2 * currencyCommission).toInt()
            }
        }

        return result
    }

    /**
     * Multiplies bet amount, maximum participant count and the pay method's value, then truncates
     * the result to Int.
     */
    private fun calculateAmountFromGroup(challenge: ChallengeResource): Int =
        (challenge.betAmount * challenge.maxCount * challenge.betPayMethod.value).toInt()

    private fun acceptedQuantity(challenge: ChallengeResource) =
        challenge.opponents.filter { it.isAccepted }.size

    private fun acceptedQuantityWithMe(challenge: ChallengeResource) =
        acceptedQuantity(challenge) + 1

    enum class Status {
        FRIEND,
        FRIEND_PENDING,
        RANDOM,
        CREATE_RANDOM,
        GROUP,
        GROUP_PENDING,
        CREATE_GROUP,
        HEADER,
        BUTTON_BOTTOM,
        DISCOVER
    }

    enum class SectionType {
        NEW_TEAM,
        TOP_TEAM,
        TEAM_FROM_COUNTRY,
        FRIEND_INVITED,
    }

    companion object {

        /**
         * Builds a CREATE_RANDOM row with the given bet, which the CREATE_RANDOM branch of
         * compareTo can then match.
         */
        fun emptyRandom(amount: Int = 1, currency: Currency): PotentialChallenge =
            PotentialChallenge(name = "", jersey = Jersey(), status = Status.CREATE_RANDOM, bet = amount, currency = currency)

        @JvmField
        val CREATOR = object : Parcelable.Creator<PotentialChallenge> {
            // Reads fields in exactly the order writeToParcel writes them; the !! reads and
            // Status.valueOf throw if the parcel holds a null string or an unknown status name.
            override fun createFromParcel(parcel: Parcel) = PotentialChallenge(
                opponentId = parcel.readString()!!,
                challengeId = parcel.readLong(),
                bet = parcel.readInt(),
                name = parcel.readString()!!,
                jersey = if (parcel.readInt() == 0) null else Jersey.CREATOR.createFromParcel(parcel),
                status = Status.valueOf(parcel.readString()!!),
                currency = parcel.readParcelable<Currency>(PotentialChallenge::class.java.classLoader)!!,
                groupChallenge = if (parcel.readInt() == 0) null else ChallengeResource.CREATOR.createFromParcel(parcel),
                countryCode = parcel.readString(),
                sectionType = if (parcel.readInt() == 0) null else SectionType.valueOf(parcel.readString()!!),
                headerStringId = if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<PotentialChallenge?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Each nullable object is preceded by an int flag, 0 for null and 1 for present, so the reader
     * knows whether to read a value; countryCode relies on writeString storing null itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(opponentId)
        parcel.writeLong(challengeId)
        parcel.writeInt(bet)
        parcel.writeString(name)
        parcel.run {
            if (jersey == null) {
                writeInt(0)
            } else {
                writeInt(1)
                jersey.writeToParcel(this, flags)
            }
        }
        parcel.writeString(status.name)
        parcel.writeParcelable(currency, flags)
        parcel.run {
            if (groupChallenge == null) {
                writeInt(0)
            } else {
                writeInt(1)
                groupChallenge.writeToParcel(this, flags)
            }
        }
        parcel.writeString(countryCode)
        parcel.run {
            if (sectionType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(sectionType!!.name)
            }
        }
        parcel.run {
            if (headerStringId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(headerStringId)
            }
        }
    }
}
