/*
 * Holds one challenge opponent as a parcelable value and builds it from ranking, chat, friend,
 * challenge-history and potential-challenge types through secondary constructors. Fields a source
 * does not supply keep the primary constructor's defaults: empty strings, a default Jersey, zero
 * point and place, not accepted and no country code.
 */
package io.tordazo.data.dto.challenge

import android.os.Parcelable
import io.tordazo.data.dto.message.ChatUser
import io.tordazo.data.dto.profile.RankUser
import io.tordazo.data.dto.register.Jersey
import io.tordazo.data.dto.setting.ChallengeHistory
import io.tordazo.data.dto.setting.ChallengeHistoryDetail
import io.tordazo.data.dto.setting.UserFriend
import kotlinx.parcelize.Parcelize

@Parcelize
data class Opponent(
    val userId: String = "",
    val name: String = "",
    val teamName: String = "",
    val jersey: Jersey? = Jersey(),
    val social: String? = null,
    val point: Int = 0,
    val place: Int = 0,
    val isAccepted: Boolean = false,
    val countryCode: String? = null
) : Parcelable {
    companion object {
        /**
         * This is a getter, not a stored value, so each read returns a new default Opponent.
         */
        val empty: Opponent
            get() = Opponent()
    }

    constructor(userId: String) : this(userId = userId, name = "", teamName = "", jersey = Jersey(), social = null)

    constructor(rankUser: RankUser): this(
        rankUser.userId, rankUser.name, rankUser.teamName, rankUser.jersey
    )

    /**
     * The name goes through toString(), so a null name is stored as the text "null" rather than an
     * empty string.
     */
    constructor(userId: String, name: String?, teamName: String, jersey: Jersey?): this(
        userId = userId,
        name = name.toString(),
        teamName = teamName,
        jersey = jersey,
        social = null
    )

    /**
     * Each field passes through toString(), so any null value among the id, name or team name
     * becomes the text "null".
     */
    constructor(chatUser: ChatUser): this(
        userId = chatUser.userId.toString(),
        name = chatUser.name.toString(),
        teamName = chatUser.teamName.toString(),
        jersey = chatUser.jersey
    )

    /**
     * The name stays empty because the history detail supplies only the id, team name and jersey.
     */
    constructor(historyDetail: ChallengeHistoryDetail): this(
        userId = historyDetail.userId,
        teamName = historyDetail.teamName,
        jersey = historyDetail.jersey
    )

    /**
     * The user id and jersey come from the first participant only, while the team name comes from
     * the history's own name.
     */
    constructor(challengeHistory: ChallengeHistory): this(
        userId = challengeHistory.participants[0].userId,
        teamName = challengeHistory.name.toString(),
        jersey = challengeHistory.participants[0].jerseys
    )

    constructor(potentialChallenge: PotentialChallenge): this(
        userId = potentialChallenge.opponentId,
        teamName = potentialChallenge.name,
        jersey = potentialChallenge.jersey
    )

    /**
     * A missing team name falls back to an empty string, unlike the name, which goes through
     * toString().
     */
    constructor(userFriend: UserFriend): this(
        userId = userFriend.id,
        name = userFriend.name.toString(),
        teamName = userFriend.teamName ?: "",
        jersey = userFriend.jersey
    )
}
