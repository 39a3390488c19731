/*
 * Declares the suspend contract for fetching leagues, either basic or with a playable flag, each
 * wrapped in a Result.
 */
package io.tordazo.service.leagues

import io.tordazo.data.Result
import io.tordazo.network.model.create.team.LeaguesBasicWrapper
import io.tordazo.network.model.create.team.LeaguesWrapper

interface LeaguesServiceDataSource {
    suspend fun getLeaguesBasic(): Result<LeaguesBasicWrapper>
    suspend fun getLeagues(playable: Boolean): Result<LeaguesWrapper>
}
