/*
 * Converts challenge data in both directions. Opponent and event responses, stored friends and
 * task items become dashboard and challenge objects, while ChallengeCreationInfo becomes the
 * request sent to create a challenge. List functions hand each element to the matching single-item
 * overload. Missing values get defaults along the way, such as empty strings, zero points or a
 * DEFAULT event type.
 */
package io.tordazo.mapper

import io.tordazo.data.dto.challenge.ChallengeCreationInfo
import io.tordazo.data.dto.challenge.Opponent
import io.tordazo.data.dto.challenge.Opponents
import io.tordazo.data.dto.dashboard.Challenge
import io.tordazo.data.dto.dashboard.ChallengeStatus
import io.tordazo.data.dto.dashboard.ChallengeType
import io.tordazo.data.dto.dashboard.LastEvent
import io.tordazo.data.dto.dashboard.TimelineEventType
import io.tordazo.data.dto.realm.ChallengeProcessingStatus
import io.tordazo.data.dto.realm.TaskItem
import io.tordazo.data.dto.setting.UserFriend
import io.tordazo.data.enums.PayoutMethod
import io.tordazo.network.model.bet.CreateChallengeRequest
import io.tordazo.network.model.bet.OpponentInfo
import io.tordazo.network.model.dashboard.LastEventResponse

object ChallengeMapper {
    fun mapOpponents(source: List<OpponentInfo>): List<Opponent> {
        return source.map { map(it) }
    }

    /**
     * A null eventType falls back to TimelineEventType.DEFAULT and a null known name to an empty
     * string. The other fields pass through unchanged, in constructor order.
     */
    fun map(source: LastEventResponse) = with(source) {
        LastEvent(
            jersey,
            eventName,
            eventScore,
            eventType ?: TimelineEventType.DEFAULT,
            teamName,
            playerId,
            playerFirstName,
            playerSecondName,
            playerKnownName ?: ""
        )
    }

    /**
     * point takes the first non-null of point and score, else 0. For example, point null and score
     * 12 gives 12.
     */
    fun map(source: OpponentInfo) = with(source) {
        Opponent(
            userId = userId,
            name = name,
            jersey = jersey,
            teamName = teamName,
            point = point ?: score ?: 0,
            place = place,
            social = social,
            countryCode = countryCode,
            isAccepted = isAccepted
        )
    }

    fun mapFriends(source: List<UserFriend>): List<Opponent> {
        return source.map { map(it) }
    }
    fun mapFriendsInvite(source: List<UserFriend>): List<Opponents> {
        return source.map { mapFriendInvite(it) }
    }

    /**
     * A friend shown as an opponent starts unranked and not accepted: place 0, isAccepted false
     * and no social data. Its liveScore becomes the points, and a null teamName becomes an empty
     * string.
     */
    fun map(source: UserFriend) = with(source) {
        Opponent(
            userId = id,
            name = "$name",
            teamName = teamName ?: "",
            jersey = jersey,
            social = null,
            point = liveScore,
            place = 0,
            isAccepted = false,
            countryCode = countryCode,
        )
    }

    fun mapFriendInvite(source: UserFriend) = with(source) {
        Opponents(
            id = id,
            countryCode = countryCode,
            teamName = teamName ?: "",
            jersey = jersey,
            isFriend = isFriend
        )
    }

    fun map(source: TaskItem) = with(source) {
        // Only the two listed payout names are matched exactly; any other string falls back to
        // SEPARATED_POT_50_30_20. For example, "SEPARATED_POT_70_20_10" maps to that constant.
        val payout = when (payoutMethod) {
            PayoutMethod.SEPARATED_POT_100_0_0.name -> PayoutMethod.SEPARATED_POT_100_0_0
            PayoutMethod.SEPARATED_POT_70_20_10.name -> PayoutMethod.SEPARATED_POT_70_20_10
            else -> PayoutMethod.SEPARATED_POT_50_30_20
        }
        // Only taskType "creating" gives PENDING and the creating status. Any other value, null
        // included, counts as ACCEPTED and accepting. The type is always head-to-head.
        Challenge(
            id = challengeId,
            myBet = stake,
            status = if (taskType == "creating") ChallengeStatus.PENDING else ChallengeStatus.ACCEPTED,
            betPayMethod = payout,
            processingStatus = (if (taskType == "creating") ChallengeProcessingStatus.creating else ChallengeProcessingStatus.accepting).ordinal,
            taskId = taskId,
            challengeType = ChallengeType.HEAD_TO_HEAD
        )
    }

    /**
     * entryFee comes from the key of the selected entry fee item, and currency is sent as the name
     * of the enum constant. The remaining fields are copied unchanged.
     */
    fun map(source: ChallengeCreationInfo) = with(source) {
        CreateChallengeRequest(
            entryFee = entryFeeItem.key,
            useWinningBalance = useWinningBalance,
            currency = currency.name,
            maxSeat = maxSeat,
            privateChallenge = privateChallenge,
            cardAllowed = cardAllowed,
            payMethod = payMethod,
            uniqueHash = uniqueHash,
            uniqueOrder = uniqueOrder,
            bonusUsed = bonusUsed
        )
    }
}
