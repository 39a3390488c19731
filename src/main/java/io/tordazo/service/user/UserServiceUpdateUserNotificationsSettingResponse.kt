/*
 * Submits a NotificationSettingRequest to UserApi, with authorization obtained from localStorage
 * by KeyStoreManager.
 */
package io.tordazo.service.user

import io.tordazo.data.dto.setting.NotificationSettingRequest
import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

internal suspend fun UserService.updateUserNotificationsSettingResponse(
    api: UserApi,
    request: NotificationSettingRequest
): Response<*> {
    // The raw Response comes back unchecked, so status handling falls to the caller.
    return api.updateUserNotificationsSetting(
        KeyStoreManager.getAuthorization(localStorage),
        request
    )
}
