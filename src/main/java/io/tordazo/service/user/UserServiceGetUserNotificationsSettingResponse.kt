/*
 * Requests the user's notification settings with the stored authorization and returns the Retrofit
 * response without checking its status.
 */
package io.tordazo.service.user

import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun UserService.getUserNotificationsSettingResponse(api: UserApi): Response<*> {
    return api.getUserNotificationsSetting(
        KeyStoreManager.getAuthorization(localStorage),
    )
}
