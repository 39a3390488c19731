/*
 * Queries friendly-mode status as a deferred suspend call, reading authorization from
 * service.localStorage whenever invoke runs, so a repeated call uses the token stored at that
 * time.
 */
package io.tordazo.service.user

import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

class CheckFriendlyModeStatusResponse(private val api: UserApi, private val service: UserService) : suspend () -> Response<*> {

    override suspend fun invoke(): Response<*> {
        return api.checkFriendlyModeStatus(KeyStoreManager.getAuthorization(service.localStorage))
    }
}
