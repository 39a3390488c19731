/*
 * Fetches a page of notifications and marks notifications as seen through NotificationApi, turning
 * each raw result from NetworkUtils.processCall into a Result. Each call builds the API from
 * serviceGenerator. The lambda handed to processCall, together with networkConnectivity, reads the
 * authorization from localStorage via KeyStoreManager before making the request.
 */
package io.tordazo.service.notification

import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.remote.MoshiServiceGenerator
import io.tordazo.network.NetworkUtils
import io.tordazo.network.error.handler.EmptyResponse
import io.tordazo.network.error.handler.NetworkError
import io.tordazo.network.model.settings.NotificationResponse
import io.tordazo.network.model.settings.NotificationWrapper
import io.tordazo.service.api.NotificationApi
import io.tordazo.utils.KeyStoreManager
import io.tordazo.utils.NetworkConnectivity
import javax.inject.Inject

class NotificationService @Inject constructor(
    private val localStorage: LocalStorage,
    private val serviceGenerator: MoshiServiceGenerator,
    private val networkConnectivity: NetworkConnectivity
) : NotificationServiceDataSource {

    override suspend fun getNotifications(page: Int): Result<List<NotificationResponse>> {
        val api = serviceGenerator.createService(NotificationApi::class.java)
        // A NotificationWrapper result yields its notifications list as success, while any other
        // result is read as a NetworkError and its errorCode returned.
        return when (val result = NetworkUtils.processCall(
            {
                val authorization = KeyStoreManager.getAuthorization(localStorage)
                api.getNotifications(authorization, page)
            },
            networkConnectivity
        )) {
            is NotificationWrapper -> Result.Success(result.notifications)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }

    override suspend fun seenNotifications(): Result<EmptyResponse> {
        val api = serviceGenerator.createService(NotificationApi::class.java)
        return when (val result = NetworkUtils.processCall(
            {
                val authorization = KeyStoreManager.getAuthorization(localStorage)
                api.seenNotifications(authorization)
            },
            networkConnectivity
        )) {
            // The seen endpoint has no body to return, so either null or the NetworkError.empty
            // marker counts as success, with null as the data.
            null, NetworkError.empty -> Result.Success(null)
            else -> Result.DataError((result as NetworkError).errorCode)
        }
    }
}
