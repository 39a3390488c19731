/*
 * Fetches the current user's info as a deferred suspend call, authorizing with whatever
 * service.localStorage holds when invoke runs, and hands the caller the Response.
 */
package io.tordazo.service.user

import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

class GetCurrentUserInfoResponse(private val api: UserApi, private val service: UserService) : suspend () -> Response<*> {

    override suspend fun invoke(): Response<*> {
        return api.getCurrentUserInfo(
            KeyStoreManager.getAuthorization(service.localStorage)
        )
    }
}
