/*
 * Calls UserApi.sentUserData with only the authorization read via KeyStoreManager from
 * localStorage.
 */
package io.tordazo.service.user

import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

internal suspend fun UserService.sentUserDataResponse(
    api: UserApi
): Response<*> {
    // The response status is not inspected here.
    return api.sentUserData(
        KeyStoreManager.getAuthorization(localStorage)
    )
}
