/*
 * Turns an account Rank from the network into the profile Ranking shown to the user. Both public
 * methods give the same result.
 */
package io.tordazo.mapper

import io.tordazo.data.dto.profile.Ranking
import io.tordazo.network.model.account.Rank

object RankingMapper {

    /**
     * Delegates to map, so any change to the field copy applies to both entry points.
     */
    fun mapRanking(rank: Rank): Ranking {
        return map(rank)
    }

    /**
     * All fields keep their names.
     */
    fun map(source: Rank): Ranking {
        return Ranking(
            userId = source.userId,
            score = source.score,
            point = source.point,
            teamName = source.teamName,
            countryCode = source.countryCode,
            jersey = source.jersey,
            rankPlace = source.rankPlace,
            rankChanged = source.rankChanged,
        )
    }

}
