/*
 * Pushes PrivacySettings to UserApi with authorization fetched from the service's localStorage by
 * KeyStoreManager.
 */
package io.tordazo.service.user

import io.tordazo.data.dto.setting.PrivacySettings
import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

internal suspend fun UserService.updatePrivacySettingResponse(
    api: UserApi,
    settings: PrivacySettings
): Response<*> {
    // The authorization is read fresh on each call, and the Response is returned unchecked.
    return api.updatePrivacySetting(
        KeyStoreManager.getAuthorization(localStorage),
        settings
    )
}
