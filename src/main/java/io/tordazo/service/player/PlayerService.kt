/*
 * Loads leagues and pages of players, searches players, and saves or unsaves a player through a
 * remote API, wrapping each outcome in a Result. Every method creates an API service from the
 * injected generator and builds a lambda that carries the authorization read from local storage.
 * It hands that lambda and the connectivity helper to NetworkUtils.processCall, then branches on
 * the type of the returned object. An expected wrapper is mapped to Result.Success, while anything
 * else is cast to NetworkError and its error code becomes Result.DataError.
 */
package io.tordazo.service.player

import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.myteam.Player
import io.tordazo.data.dto.myteam.PlayerFilter
import io.tordazo.data.dto.register.League
import io.tordazo.data.remote.MoshiServiceGenerator
import io.tordazo.mapper.CreateTeamMapper
import io.tordazo.mapper.LineUpMapper
import io.tordazo.network.NetworkUtils
import io.tordazo.network.RestApi
import io.tordazo.network.error.handler.EmptyResponse
import io.tordazo.network.error.handler.NetworkError
import io.tordazo.network.model.create.team.LeaguesWrapper
import io.tordazo.network.model.line.up.LineUpWrapper
import io.tordazo.service.api.LeaguesApi
import io.tordazo.service.api.PlayerApi
import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import io.tordazo.utils.NetworkConnectivity
import javax.inject.Inject

/**
 * Holds no mutable state, so calls are independent; localStorage is only read to rebuild the
 * authorization value on every request.
 */
class PlayerService @Inject constructor(
    private val localStorage: LocalStorage,
    private val serviceGenerator: MoshiServiceGenerator,
    private val networkConnectivity: NetworkConnectivity
) : PlayerServiceDataSource {

    /**
     * Requests only RestApi.DEFAULT_PAGE with RestApi.MAX_PAGE_SIZE, so leagues beyond that single
     * page are never returned; playable is forwarded unchanged as a request argument.
     */
    override suspend fun getLeagues(playable: Boolean): Result<List<League>> {
        val api = serviceGenerator.createService(LeaguesApi::class.java)
        // Binding response in the when subject lets the LeaguesWrapper branch read
        // response.leagues through a smart cast.
        return when (
            val response =
                NetworkUtils.processCall(
                    { api.getLeagues(KeyStoreManager.getAuthorization(localStorage), playable, RestApi.DEFAULT_PAGE, RestApi.MAX_PAGE_SIZE) },
                    networkConnectivity
                )
        ) {
            is LeaguesWrapper -> Result.Success(CreateTeamMapper.mapLeague(response.leagues))

            else -> Result.DataError((response as io.tordazo.network.error.handler.NetworkError).errorCode)
        }
    }

    /**
     * The page number is passed through as given and the page size is fixed at 20, so callers page
     * by incrementing page.
     */
    override suspend fun getPlayers(filter: PlayerFilter, page: Int): Result<List<Player>> {
        val api = serviceGenerator.createService(PlayerApi::class.java)
        return when (
            val response =
                NetworkUtils.processCall(
                    {
                        // Arguments are positional and must stay in the order PlayerApi.getPlayers
                        // declares; a null playerType sends a null type.
                        api.getPlayers(
                            KeyStoreManager.getAuthorization(localStorage),
                            filter.playerType?.type,
                            filter.leagues,
                            filter.teams,
                            filter.isAvailable,
                            filter.isSaved,
                            filter.sortingType.value,
                            page,
                            20
                        )
                    },
                    networkConnectivity
                )
        ) {
            is LineUpWrapper -> Result.Success(LineUpMapper.mapPlayers2(response.players))

            else -> Result.DataError((response as io.tordazo.network.error.handler.NetworkError).errorCode)
        }
    }

    /**
     * Same filter handling and page size of 20 as getPlayers, with query inserted right after the
     * authorization argument.
     */
    override suspend fun searchPlayers(filter: PlayerFilter, query: String, page: Int): Result<List<Player>> {
        val api = serviceGenerator.createService(PlayerApi::class.java)
        return when (
            val response =
                NetworkUtils.processCall(
                    {
                        api.searchPlayers(
                            KeyStoreManager.getAuthorization(localStorage),
                            query,
                            filter.playerType?.type,
                            filter.leagues,
                            filter.teams,
                            filter.isAvailable,
                            filter.isSaved,
                            filter.sortingType.value,
                            page,
                            20
                        )
                    },
                    networkConnectivity
                )
        ) {
            is LineUpWrapper -> Result.Success(LineUpMapper.mapPlayers2(response.players))

            else -> Result.DataError((response as io.tordazo.network.error.handler.NetworkError).errorCode)
        }
    }

    /**
     * A successful save carries no body, so the result is Result.Success(null) rather than mapped
     * data.
     */
    override suspend fun savePlayer(playerId: String): Result<EmptyResponse> {
        val api = serviceGenerator.createService(UserApi::class.java)
        return when (
            val response =
                NetworkUtils.processCall(
                    {
                        api.savePlayer(
                            KeyStoreManager.getAuthorization(localStorage),
                            playerId
                        )
                    },
                    networkConnectivity
                )
        ) {
            // Both null and NetworkError.empty count as success; any other NetworkError becomes a
            // DataError carrying its errorCode.
            null, NetworkError.empty -> Result.Success(null)

            else -> Result.DataError((response as NetworkError).errorCode)
        }
    }

    /**
     * Mirrors savePlayer but calls deleteSavedPlayer to remove the player from the saved list.
     */
    override suspend fun unsavedPlayer(playerId: String): Result<EmptyResponse> {
        val api = serviceGenerator.createService(UserApi::class.java)
        return when (
            val response =
                NetworkUtils.processCall(
                    {
                        api.deleteSavedPlayer(
                            KeyStoreManager.getAuthorization(localStorage),
                            playerId
                        )
                    },
                    networkConnectivity
                )
        ) {
            // Same success rule as savePlayer: a null or empty response means the delete
            // succeeded.
            null, NetworkError.empty -> Result.Success(null)

            else -> Result.DataError((response as NetworkError).errorCode)
        }
    }
}
