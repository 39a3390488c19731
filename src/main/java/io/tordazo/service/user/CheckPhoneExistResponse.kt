/*
 * Asks the API whether mobileNumber exists, through a deferred suspend call authenticated with
 * Utils.basicAuthEncode rather than the stored user authorization, so no signed-in session is
 * needed.
 */
package io.tordazo.service.user

import io.tordazo.service.api.UserApi
import io.tordazo.utils.Utils
import retrofit2.Response

class CheckPhoneExistResponse(private val api: UserApi, private val mobileNumber: String) : suspend () -> Response<*> {

    override suspend fun invoke(): Response<*> {
        return api.checkPhoneExist(
            basicAuth = Utils.basicAuthEncode(),
            mobileNumber = mobileNumber
        )
    }
}
