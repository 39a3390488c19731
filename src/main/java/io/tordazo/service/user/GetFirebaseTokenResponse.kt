/*
 * Requests a Firebase token from UserApi as a deferred suspend call, authorizing with whatever
 * service.localStorage holds at the moment invoke runs.
 */
package io.tordazo.service.user

import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

class GetFirebaseTokenResponse(private val api: UserApi, private val service: UserService) : suspend () -> Response<*> {

    override suspend fun invoke(): Response<*> {
        return api.getFirebaseToken(
            KeyStoreManager.getAuthorization(service.localStorage)
        )
    }
}
