/*
 * Fetches the leaderboard from the user API and wraps the outcome in a Result. processCall runs
 * the request with the connectivity helper, and its return value is matched by type: a
 * LeaderBoardResponse becomes Success, and anything else is read as a NetworkError whose errorCode
 * goes into a DataError.
 */
package io.tordazo.service.leaderboard

import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.remote.MoshiServiceGenerator
import io.tordazo.network.NetworkUtils
import io.tordazo.network.error.handler.NetworkError
import io.tordazo.network.model.account.LeaderBoardResponse
import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import io.tordazo.utils.NetworkConnectivity

import javax.inject.Inject

class LeaderboardService @Inject constructor(
    private val localStorage: LocalStorage,
    private val moshiServiceGenerator: MoshiServiceGenerator,
    private val networkConnectivity: NetworkConnectivity
) : LeaderboardServiceDataSource {

    override suspend fun getLeaderBoards(): Result<LeaderBoardResponse> {
        // The API is requested from the generator on every call rather than kept in a field.
        val userApi = moshiServiceGenerator.createService(UserApi::class.java)

        return when (val response = NetworkUtils.processCall({
            // The authorization is read from storage inside the lambda, so it is only fetched when
            // processCall runs the request.
            userApi.getLeaderBoards(KeyStoreManager.getAuthorization(localStorage))
        }, networkConnectivity)) {
            is LeaderBoardResponse -> Result.Success(response)
            else -> Result.DataError(errorCode = (response as NetworkError).errorCode)
        }
    }
}
