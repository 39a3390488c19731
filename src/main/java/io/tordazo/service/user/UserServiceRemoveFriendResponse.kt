/*
 * Asks the API to remove the friend with the given id, authorized with the value read from
 * localStorage.
 */
package io.tordazo.service.user

import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun UserService.removeFriendResponse(api: UserApi, id: String): Response<*> {
    return api.removeFriend(KeyStoreManager.getAuthorization(localStorage), id)
}
