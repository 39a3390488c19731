/*
 * Wraps a password change as a no-argument suspend function that sends the given key and
 * ChangePasswordRequest with a Basic auth value from Utils.basicAuthEncode, reading nothing from
 * local storage.
 */
package io.tordazo.service.user

import io.tordazo.network.model.auth.ChangePasswordRequest
import io.tordazo.service.api.UserApi
import io.tordazo.utils.Utils
import retrofit2.Response

class ChangePasswordResponse(private val api: UserApi, private val key: String, private val passwordRequest: ChangePasswordRequest) : suspend () -> Response<*> {

    override suspend fun invoke(): Response<*> {
        return api.changePassword(
            basicAuth = Utils.basicAuthEncode(),
            key = key,
            passwordRequest = passwordRequest)
    }

}
