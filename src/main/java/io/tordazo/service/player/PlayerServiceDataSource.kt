/*
 * Contract for player data: paged player lists by filter with or without a search query, leagues
 * chosen by a playable flag, and saving or unsaving a player by id, each answer wrapped in a
 * Result.
 */
package io.tordazo.service.player

import io.tordazo.data.Result
import io.tordazo.data.dto.myteam.Player
import io.tordazo.data.dto.myteam.PlayerFilter
import io.tordazo.data.dto.register.League
import io.tordazo.network.error.handler.EmptyResponse

interface PlayerServiceDataSource {
    suspend fun searchPlayers(
        filter: PlayerFilter,
        query: String,
        page: Int
    ): Result<List<Player>>

    suspend fun getPlayers(
        filter: PlayerFilter,
        page: Int
    ): Result<List<Player>>

    suspend fun getLeagues(playable: Boolean): Result<List<League>>

    suspend fun savePlayer(playerId: String): Result<EmptyResponse>

    suspend fun unsavedPlayer(playerId: String): Result<EmptyResponse>
}
