/*
 * Issues the account deletion as a deferred suspend call, taking authorization from
 * service.localStorage at invoke time; calling invoke twice sends two delete requests.
 */
package io.tordazo.service.user

import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

class DeleteAccountResponse(private val api: UserApi, private val service: UserService): suspend () -> Response<*> {

    override suspend fun invoke(): Response<*> {
        return api.deleteAccount(
            KeyStoreManager.getAuthorization(service.localStorage)
        )
    }
}
