package io.tordazo.service.dashboard

import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.remote.MoshiServiceGenerator
import io.tordazo.network.NetworkUtils
import io.tordazo.network.error.handler.NetworkError
import io.tordazo.service.api.NotificationCenterApi
import io.tordazo.utils.KeyStoreManager
import io.tordazo.utils.NetworkConnectivity
import javax.inject.Inject

/**
 * Implementation of DashboardServiceDataSource that communicates with the notification center API
 *
 * @property localStorage Local storage for credentials and tokens
 * @property serviceGenerator Service generator for API calls
 * @property networkConnectivity Network connectivity checker
 */
class NotificationCenterService @Inject constructor(
    internal val localStorage: LocalStorage,
    private val serviceGenerator: MoshiServiceGenerator,
    private val networkConnectivity: NetworkConnectivity
) : DashboardServiceDataSource {

    /**
     * Checks if there are unseen notifications
     *
     * @return Result containing a Boolean indicating if unseen notifications exist, or error result
     */
    override suspend fun checkNotificationUnseenExist(): Result<Boolean> {
        val notificationCenterApi = serviceGenerator.createService(NotificationCenterApi::class.java)
        // The authorization is read inside the lambda, so each request uses whatever localStorage
        // holds when processCall runs it.
        val response = NetworkUtils.processCall(
            { notificationCenterApi.checkNotificationUnseenExist(KeyStoreManager.getAuthorization(localStorage))
            }, networkConnectivity
        )
        // Anything processCall returns that is not a Boolean is cast to NetworkError. Only its
        // errorCode reaches the caller, as a DataError.
        return when (response) {
            is Boolean -> Result.Success(response)
            else -> Result.DataError((response as NetworkError).errorCode)
        }
    }
}
