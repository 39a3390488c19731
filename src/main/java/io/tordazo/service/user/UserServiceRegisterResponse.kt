/*
 * Registers a user with a header from Utils.basicAuthEncode, unlike the other calls here, which
 * read localStorage for authorization.
 */
package io.tordazo.service.user

import io.tordazo.network.model.auth.UserAuth
import io.tordazo.service.api.UserApi
import io.tordazo.utils.Utils
import retrofit2.Response

suspend fun UserService.registerResponse(api: UserApi, user: UserAuth): Response<*> {
    return api.register(Utils.basicAuthEncode(), user)
}
