/*
 * Fetches AdMob reward entries from a remote API and wraps them in a Result. A service is built
 * from the generator on each call. The request carries an authorization value that KeyStoreManager
 * reads from local storage, and NetworkUtils.processCall runs it with the connectivity checker.
 */
package io.tordazo.service.purchase

import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.remote.MoshiServiceGenerator
import io.tordazo.network.NetworkUtils
import io.tordazo.network.error.handler.NetworkError
import io.tordazo.network.model.admob.AdMobReward
import io.tordazo.service.api.RewardApi
import io.tordazo.utils.KeyStoreManager
import io.tordazo.utils.NetworkConnectivity
import javax.inject.Inject

class RewardService @Inject constructor(
    private val localStorage: LocalStorage,
    private val serviceGenerator: MoshiServiceGenerator,
    private val networkConnectivity: NetworkConnectivity
): RewardServiceDataSource {

    override suspend fun getAdmobReward(): Result<List<AdMobReward>> {
        val api = serviceGenerator.createService(RewardApi::class.java)
        // The request is fixed to platform ANDROID and type TOPUP. A List response becomes
        // Success; any other response is read as a NetworkError, and its errorCode becomes a
        // DataError.
        return when (
            val response = NetworkUtils.processCall(
                responseCall = {
                    api.getAdmobReward(
                        token = KeyStoreManager.getAuthorization(localStorage),
                        platform = "ANDROID",
                        type = "TOPUP"
                    )
                },
                networkConnectivity = networkConnectivity
            )
        ) {
            is List<*> -> Result.Success(response as List<AdMobReward>)
            else -> Result.DataError((response as NetworkError).errorCode)
        }
    }
}
