/*
 * Sends the UserRequest registration details with the stored authorization and returns the raw
 * response, so callers must check success themselves.
 */
package io.tordazo.service.user

import io.tordazo.network.model.create.team.UserRequest
import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun UserService.saveRegistrationInfoResponse(
    api: UserApi,
    user: UserRequest
): Response<*> {
    return api.saveRegistrationInfo(KeyStoreManager.getAuthorization(localStorage), user)
}
