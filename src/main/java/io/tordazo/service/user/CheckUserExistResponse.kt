/*
 * Asks the API whether email exists, as a deferred suspend call authenticated with
 * Utils.basicAuthEncode, so it needs no stored user authorization.
 */
package io.tordazo.service.user

import io.tordazo.service.api.UserApi
import io.tordazo.utils.Utils
import retrofit2.Response

class CheckUserExistResponse(private val api: UserApi, private val email: String) : suspend () -> Response<*> {

    override suspend fun invoke(): Response<*> {
        return api.checkUserExist(
            basicAuth = Utils.basicAuthEncode(),
            email = email
        )
    }
}
