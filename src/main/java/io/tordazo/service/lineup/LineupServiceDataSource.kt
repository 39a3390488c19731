/*
 * Declares the suspending lineup operations a data source must provide: fixtures, player details,
 * saving and removing players, and confirming, fetching, deleting, randomizing and sharing
 * lineups. Every call returns its payload wrapped in a Result rather than as a bare value.
 */
package io.tordazo.service.lineup

import io.tordazo.data.Result
import io.tordazo.data.dto.myteam.LineupShareInfo
import io.tordazo.network.error.handler.EmptyResponse
import io.tordazo.network.model.line.up.LatestLineupResponse
import io.tordazo.network.model.line.up.LineUpInfos
import io.tordazo.network.model.line.up.LineUpRequest
import io.tordazo.network.model.line.up.LineUpResponse
import io.tordazo.network.model.line.up.PlayerResponse
import io.tordazo.network.model.line.up.SavedLineupResponse
import io.tordazo.network.model.matches.FixtureResponse

interface LineupServiceDataSource {

    suspend fun getLineUpInfo(): Result<LineUpInfos>

    suspend fun getTodayFixtures(): Result<FixtureResponse>

    suspend fun getPlayerDetail(playerId: String): Result<PlayerResponse>

    suspend fun savePlayer(playerId: String): Result<Any>

    suspend fun removePlayer(playerId: String): Result<Any>

    suspend fun confirmLineUp(formation: String, lineUpRequest: LineUpRequest): Result<SavedLineupResponse>

    /**
     * Takes the same pair of Long keys as deleteLineUp and getRandomLineUp.
     */
    suspend fun fetchLineUpById(uniqueHash: Long, uniqueOrder: Long): Result<LineUpResponse>

    suspend fun deleteLineUp(uniqueHash: Long, uniqueOrder: Long): Result<EmptyResponse>

    /**
     * Unlike fetch and delete, both keys may be null here, so a formation alone is enough to ask
     * for a random lineup.
     */
    suspend fun getRandomLineUp(formation: String, uniqueHash: Long?, uniqueOrder: Long?): Result<SavedLineupResponse>

    suspend fun getLatestLineups(): Result<LatestLineupResponse>

    suspend fun getLineupShareInfo(language: String): Result<LineupShareInfo>
}
