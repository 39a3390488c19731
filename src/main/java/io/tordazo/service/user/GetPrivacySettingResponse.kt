/*
 * Loads the privacy setting through a deferred suspend call; authorization is read from
 * service.localStorage on each invoke, and the Response goes back to the caller.
 */
package io.tordazo.service.user

import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

class GetPrivacySettingResponse(private val api: UserApi, private val service: UserService) : suspend () -> Response<*> {

    override suspend fun invoke(): Response<*> {
        return api.getPrivacySetting(KeyStoreManager.getAuthorization(service.localStorage))
    }
}
