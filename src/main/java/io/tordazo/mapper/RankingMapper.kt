package io.tordazo.mapper

import io.tordazo.data.dto.profile.Ranking
import io.tordazo.network.model.account.Rank

object RankingMapper {

    /**
     * This delegates to map, so both entry points give the same result.
     */
    fun mapRanking(rank: Rank): Ranking {
        return map(rank)
    }

    /**
     * jersey is stored as jerseyUri, and all other fields keep their names.
     */
    fun map(source: Rank): Ranking {
        return Ranking(
            userID = source.userId,
            score = source.score,
            point = source.point,
            teamName = source.teamName,
            countryCode = source.countryCode,
            jerseyUri = source.jersey,
            rankPlace = source.rankPlace,
            rankChanged = source.rankChanged,
        )
    }

}
