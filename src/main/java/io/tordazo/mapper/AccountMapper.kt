/*
 * Converts account network responses (ranking entries, per-currency statistics and a user profile)
 * into data-layer objects field by field. The list functions hand each element to the single-item
 * map overloads, which Kotlin picks by argument type.
 */
package io.tordazo.mapper

import io.tordazo.data.dto.profile.CurrencyInfo
import io.tordazo.data.dto.profile.RankUser
import io.tordazo.data.dto.profile.UserProfile
import io.tordazo.data.dto.register.Jersey
import io.tordazo.network.model.account.CurrencyInfoResponse
import io.tordazo.network.model.account.RankUserResponse
import io.tordazo.network.model.account.UserProfileResponse

object AccountMapper {
    /**
     * A null input list gives null, not an empty list; mapInfo behaves the same way.
     */
    fun mapRankUsers(players: List<RankUserResponse>?): List<RankUser>? {
        return players?.map { map(it) }
    }

    fun mapInfo(info: List<CurrencyInfoResponse>?): List<CurrencyInfo>? {
        return info?.map { map(it) }
    }

    fun map(source: RankUserResponse) = with(source) {
        RankUser(
            userId = userId,
            name = name,
            teamName = teamName,
            country = country,
            score = score,
            jersey = jersey,
            rankPlace = rankPlace
        )
    }

    private fun map(source: CurrencyInfoResponse) = with(source) {
        CurrencyInfo(
            betted = betted,
            won = won,
            playedChallenges = playedChallenges,
            wonChallenges = wonChallenges,
            currency = currency,
            currencySymbol = currencySymbol,
        )
    }

    /**
     * Arguments are positional, so their order must match the UserProfile constructor. A missing
     * userTeam gives a default Jersey() and a null team name.
     */
    fun map(source: UserProfileResponse) = with(source) {
        UserProfile(
            userId,
            email,
            name,
            firstName,
            lastName,
            friendsCount,
            won,
            isFriend,
            userTeam?.jersey ?: Jersey(),
            userTeam?.teamName,
            rank,
            currencyRelatedInfos
        )
    }
}
