/*
 * Sends purchases and loads purchase packages through PurchaseApi, mapping the raw outcome of
 * NetworkUtils.processCall into a Result. Both methods create the API from serviceGenerator. They
 * read the authorization from localStorage inside the lambda given to processCall, so it is
 * fetched whenever processCall runs that lambda.
 */
package io.tordazo.service.purchase

import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.remote.MoshiServiceGenerator
import io.tordazo.network.NetworkUtils
import io.tordazo.network.error.handler.NetworkError
import io.tordazo.network.model.wallet.PurchasePackage
import io.tordazo.network.model.wallet.PurchaseRequest
import io.tordazo.network.model.wallet.PurchaseResponse
import io.tordazo.service.api.PurchaseApi
import io.tordazo.utils.KeyStoreManager
import io.tordazo.utils.NetworkConnectivity
import javax.inject.Inject

class PurchaseService @Inject constructor(
    private val localStorage: LocalStorage,
    private val serviceGenerator: MoshiServiceGenerator,
    private val networkConnectivity: NetworkConnectivity
) : PurchaseServiceDataSource {

    override suspend fun sendPurchase(purchase: PurchaseRequest): Result<PurchaseResponse> {
        val api = serviceGenerator.createService(PurchaseApi::class.java)
        // A PurchaseResponse passes through as success, while anything else is read as a
        // NetworkError and its errorCode returned.
        return when (val result = NetworkUtils.processCall(
            {
                val authorization = KeyStoreManager.getAuthorization(localStorage)
                api.sendPurchase(authorization,purchase)
            },
            networkConnectivity
        )) {
            is PurchaseResponse -> Result.Success(result)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    override suspend fun getPurchasePackage(type: List<String>): Result<List<PurchasePackage>> {
        val api = serviceGenerator.createService(PurchaseApi::class.java)
        return when (val result = NetworkUtils.processCall(
            {
                val authorization = KeyStoreManager.getAuthorization(localStorage)
                val lang = localStorage.currentLanguageCode
                // Packages are requested with the fixed platform value "ANDROID", the stored
                // current language code and the given type list.
                api.getPurchasePackage(authorization,"ANDROID" ,lang,type)
            },
            networkConnectivity
        )) {
            is List<*> -> Result.Success(result as List<PurchasePackage>?)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }
}
