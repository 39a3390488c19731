/*
 * Fetches team colors, calling the API with the authorization read from localStorage plus the
 * fixed arguments 1 and 100.
 */
package io.tordazo.service.user

import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun UserService.getTeamColorsResponse(api: UserApi): Response<*> {
    return api.getTeamColors(
        KeyStoreManager.getAuthorization(localStorage),
        1,
        100
    )
}
