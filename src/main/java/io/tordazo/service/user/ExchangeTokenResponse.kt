/*
 * Sends refreshToken to the token-exchange endpoint through a deferred suspend call authenticated
 * with Utils.basicAuthEncode; the token is wrapped in a new ExchangeTokenRequest on every invoke,
 * and no stored authorization is read.
 */
package io.tordazo.service.user

import io.tordazo.network.model.auth.ExchangeTokenRequest
import io.tordazo.service.api.UserApi
import io.tordazo.utils.Utils
import retrofit2.Response

class ExchangeTokenResponse(private val api: UserApi, private val refreshToken: String) : suspend () -> Response<*> {

    override suspend fun invoke(): Response<*> {
        return api.exchangeToken(
            basicAuth = Utils.basicAuthEncode(),
            exchangeTokenRequest = ExchangeTokenRequest(refreshToken)
        )
    }
}
