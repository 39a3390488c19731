/*
 * Loads league lists from the leagues API and turns each reply into a Result. Both methods take
 * the same path. Each gets the API from the generator, then passes processCall a lambda carrying
 * the stored authorization, along with the connectivity helper. The return value is then matched
 * by type: the expected wrapper becomes Success, and anything else is read as a NetworkError whose
 * errorCode goes into a DataError.
 */
package io.tordazo.service.leagues

import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.remote.MoshiServiceGenerator
import io.tordazo.network.NetworkUtils
import io.tordazo.network.RestApi
import io.tordazo.network.error.handler.NetworkError
import io.tordazo.network.model.create.team.LeaguesBasicWrapper
import io.tordazo.network.model.create.team.LeaguesWrapper
import io.tordazo.service.api.LeaguesApi
import io.tordazo.utils.KeyStoreManager
import io.tordazo.utils.NetworkConnectivity

import javax.inject.Inject

class LeaguesService @Inject constructor(
    private val localStorage: LocalStorage,
    private val serviceGenerator: MoshiServiceGenerator,
    private val networkConnectivity: NetworkConnectivity
) : LeaguesServiceDataSource {

    override suspend fun getLeaguesBasic(): Result<LeaguesBasicWrapper> {
        val leaguesApi = serviceGenerator.createService(LeaguesApi::class.java)
        return when (val response = NetworkUtils.processCall({
            // The basic variant sends only the authorization, with no flag or paging arguments.
            leaguesApi.getLeaguesBasic(KeyStoreManager.getAuthorization(localStorage))
        }, networkConnectivity)) {
            is LeaguesBasicWrapper -> Result.Success(response)
            else -> Result.DataError(errorCode = (response as NetworkError).errorCode)
        }
    }

    /**
     * playable is forwarded unchanged to the API. Paging uses the fixed RestApi constants, so this
     * method never requests a later page.
     */
    override suspend fun getLeagues(playable: Boolean): Result<LeaguesWrapper> {
        val leaguesApi = serviceGenerator.createService(LeaguesApi::class.java)
        // Fetches the first page with up to 100 leagues.
        return when (val response = NetworkUtils.processCall({
            leaguesApi.getLeagues(KeyStoreManager.getAuthorization(localStorage), playable, RestApi.DEFAULT_PAGE, RestApi.MAX_PAGE_SIZE)
        }, networkConnectivity)) {
            is LeaguesWrapper -> Result.Success(response)
            else -> Result.DataError(errorCode = (response as NetworkError).errorCode)
        }
    }
}
