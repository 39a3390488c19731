/*
 * Requests the user balance, with the stored authorization as the only argument passed to the API.
 */
package io.tordazo.service.user

import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun UserService.getUserBalanceResponse(api: UserApi): Response<*> {
    return api.getUserBalance(KeyStoreManager.getAuthorization(localStorage))
}
