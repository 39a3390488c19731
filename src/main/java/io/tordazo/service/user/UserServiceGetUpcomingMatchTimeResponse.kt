/*
 * Requests the upcoming match time, sending only the authorization derived from localStorage, and
 * returns the raw Retrofit response.
 */
package io.tordazo.service.user

import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun UserService.getUpcomingMatchTimeResponse(api: UserApi): Response<*> {
    return api.getUpcomingMatchTime(
        KeyStoreManager.getAuthorization(localStorage)
    )
}
