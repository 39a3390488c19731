/*
 * Fetches the profile for the given userId and sends the authorization read from localStorage with
 * it.
 */
package io.tordazo.service.user

import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun UserService.getUserInfoWithIdResponse(api: UserApi, userId: String): Response<*> {
    return api.getUserProfile(KeyStoreManager.getAuthorization(localStorage), userId)
}
