/*
 * Forwards FCM token, platform and timezone to UserApi, authorized by a value KeyStoreManager
 * reads from the service's localStorage.
 */
package io.tordazo.service.user

import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

internal suspend fun UserService.sendDeviceInfoResponse(
    api: UserApi,
    fcmToken: String,
    platform: String,
    timezone: String
): Response<*> {
    // The raw Response is returned without checking its status.
    return api.sendDeviceInfo(
        KeyStoreManager.getAuthorization(localStorage),
        fcmToken,
        platform,
        timezone
    )
}
