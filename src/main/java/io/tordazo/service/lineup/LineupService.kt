/*
 * Turns each lineup-related LineupApi endpoint into a suspend function that yields a Result. Every
 * method follows one path: get the API from MoshiServiceGenerator, then hand
 * NetworkUtils.processCall a lambda and networkConnectivity. The lambda calls one endpoint with
 * the authorization value KeyStoreManager derives from localStorage. The method then branches on
 * the type of what comes back: a value of the endpoint's response type becomes Result.Success, and
 * any other value is cast to NetworkError so its errorCode becomes Result.DataError. Endpoints
 * that return no body instead count null or NetworkError.empty as success, and the class keeps no
 * state of its own besides its three injected collaborators.
 */
package io.tordazo.service.lineup

import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.myteam.LineupShareInfo
import io.tordazo.data.remote.MoshiServiceGenerator
import io.tordazo.network.NetworkUtils
import io.tordazo.network.error.handler.EmptyResponse
import io.tordazo.network.error.handler.NetworkError
import io.tordazo.network.model.line.up.LatestLineupResponse
import io.tordazo.network.model.line.up.LineUpInfos
import io.tordazo.network.model.line.up.LineUpRequest
import io.tordazo.network.model.line.up.LineUpResponse
import io.tordazo.network.model.line.up.PlayerResponse
import io.tordazo.network.model.line.up.SavedLineupResponse
import io.tordazo.network.model.matches.FixtureResponse
import io.tordazo.service.api.LineupApi
import io.tordazo.utils.KeyStoreManager
import io.tordazo.utils.NetworkConnectivity

import javax.inject.Inject

/**
 * Built by the injector through the javax.inject constructor; every method shares the same three
 * dependencies and none of them is replaced here.
 */
class LineupService @Inject constructor(
    private val localStorage: LocalStorage,
    private val moshiServiceGenerator: MoshiServiceGenerator,
    private val networkConnectivity: NetworkConnectivity
) : LineupServiceDataSource {

    /**
     * Requests one lineup identified by the pair uniqueHash and uniqueOrder, passing both through
     * unchanged.
     */
    override suspend fun fetchLineUpById(uniqueHash: Long, uniqueOrder: Long): Result<LineUpResponse> {
        // A LineupApi is requested from the generator on every call rather than kept in a field,
        // and every method below does the same.
        val api = moshiServiceGenerator.createService(LineupApi::class.java)
        return when (
            val result = NetworkUtils.processCall(
                {
                    // The authorization is read inside the lambda, so it is looked up only when
                    // processCall runs that lambda, not when fetchLineUpById is entered.
                    api.fetchLineUpById(KeyStoreManager.getAuthorization(localStorage), uniqueHash, uniqueOrder)
                },
                networkConnectivity
            )
        ) {
            is LineUpResponse -> Result.Success(result)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * The ids may be null and are forwarded unchanged, so what an absent id means is up to
     * LineupApi.
     */
    override suspend fun getRandomLineUp(formation: String, uniqueHash: Long?, uniqueOrder: Long?): Result<SavedLineupResponse> {
        val api = moshiServiceGenerator.createService(LineupApi::class.java)
        return when (
            val result = NetworkUtils.processCall(
                {
                    api.getRandomLineUp(KeyStoreManager.getAuthorization(localStorage), formation, uniqueHash, uniqueOrder)
                },
                networkConnectivity
            )
        ) {
            is SavedLineupResponse -> Result.Success(result)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * The formation and the request body are passed through as given.
     */
    override suspend fun confirmLineUp(formation: String, lineUpRequest: LineUpRequest): Result<SavedLineupResponse> {
        // Like getRandomLineUp, success here requires a SavedLineupResponse, so callers get the
        // same success type whether a lineup was generated or confirmed.
        val api = moshiServiceGenerator.createService(LineupApi::class.java)
        return when (
            val result = NetworkUtils.processCall(
                {
                    api.confirmLineUp(KeyStoreManager.getAuthorization(localStorage), formation, lineUpRequest)
                },
                networkConnectivity
            )
        ) {
            is SavedLineupResponse -> Result.Success(result)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * Although the declared type is Result<EmptyResponse>, success carries null rather than an
     * EmptyResponse instance, so callers receive no body from it.
     */
    override suspend fun deleteLineUp(uniqueHash: Long , uniqueOrder: Long): Result<EmptyResponse> {
        val api = moshiServiceGenerator.createService(LineupApi::class.java)
        return when (
            val result = NetworkUtils.processCall(
                {
                    api.deleteLineup(KeyStoreManager.getAuthorization(localStorage), uniqueHash, uniqueOrder)
                },
                networkConnectivity
            )
        ) {
            // A null result and the NetworkError.empty marker both count as a successful delete,
            // with when comparing by equals. Every other value goes to the else branch; for
            // example, a NetworkError whose errorCode is 401 yields Result.DataError(401).
            null, NetworkError.empty -> Result.Success(null) // Empty response
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * Takes no arguments, so the request is distinguished only by the authorization value.
     */
    override suspend fun getLatestLineups(): Result<LatestLineupResponse> {
        val api = moshiServiceGenerator.createService(LineupApi::class.java)
        return when (
            val result = NetworkUtils.processCall(
                {
                    api.getLatestLineups(KeyStoreManager.getAuthorization(localStorage))
                },
                networkConnectivity
            )
        ) {
            is LatestLineupResponse -> Result.Success(result)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * Follows the same flow as getLatestLineups, but succeeds only when the value is a
     * LineUpInfos.
     */
    override suspend fun getLineUpInfo(): Result<LineUpInfos> {
        val api = moshiServiceGenerator.createService(LineupApi::class.java)
        return when (
            val result = NetworkUtils.processCall(
                {
                    api.getLineUpInfo(KeyStoreManager.getAuthorization(localStorage))
                },
                networkConnectivity
            )
        ) {
            is LineUpInfos -> Result.Success(result)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * Fixtures are requested through LineupApi as well, so they share its authorization lookup and
     * error mapping.
     */
    override suspend fun getTodayFixtures(): Result<FixtureResponse> {
        val api = moshiServiceGenerator.createService(LineupApi::class.java)
        return when (
            val result = NetworkUtils.processCall(
                {
                    api.getTodayFixtures(KeyStoreManager.getAuthorization(localStorage))
                },
                networkConnectivity
            )
        ) {
            is FixtureResponse -> Result.Success(result)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * The playerId string is forwarded as given, and a PlayerResponse is the only success case.
     */
    override suspend fun getPlayerDetail(playerId: String): Result<PlayerResponse> {
        val api = moshiServiceGenerator.createService(LineupApi::class.java)
        return when (
            val result = NetworkUtils.processCall(
                {
                    api.getPlayerDetail(KeyStoreManager.getAuthorization(localStorage), playerId)
                },
                networkConnectivity
            )
        ) {
            is PlayerResponse -> Result.Success(result)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * Although the declared type is Result<Any>, success always carries null, since the bodiless
     * branch is the only one that maps to Success.
     */
    override suspend fun savePlayer(playerId: String): Result<Any> {
        val api = moshiServiceGenerator.createService(LineupApi::class.java)
        return when (
            val result = NetworkUtils.processCall(
                {
                    api.savePlayer(KeyStoreManager.getAuthorization(localStorage), playerId)
                },
                networkConnectivity
            )
        ) {
            // Uses the same success test as deleteLineUp: null or NetworkError.empty means the
            // save went through, and any other value is read as a NetworkError.
            null, NetworkError.empty -> Result.Success(null) // Empty response
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * Mirrors savePlayer, differing only in the endpoint it calls.
     */
    override suspend fun removePlayer(playerId: String): Result<Any> {
        val api = moshiServiceGenerator.createService(LineupApi::class.java)
        return when (
            val result = NetworkUtils.processCall(
                {
                    api.removePlayer(KeyStoreManager.getAuthorization(localStorage), playerId)
                },
                networkConnectivity
            )
        ) {
            // As in savePlayer, a null or NetworkError.empty result is the only success, and the
            // errorCode of any other result is returned unchanged inside DataError.
            null, NetworkError.empty -> Result.Success(null) // Empty response
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    /**
     * The language is passed through as given.
     */
    override suspend fun getLineupShareInfo(language: String): Result<LineupShareInfo> {
        val api = moshiServiceGenerator.createService(LineupApi::class.java)
        return when (
            val result = NetworkUtils.processCall(
                {
                    // The endpoint called here is named getShareLineUpInfo, while this method is
                    // getLineupShareInfo; success requires a LineupShareInfo value.
                    api.getShareLineUpInfo(KeyStoreManager.getAuthorization(localStorage), language)
                },
                networkConnectivity
            )
        ) {
            is LineupShareInfo -> Result.Success(result)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }
}
