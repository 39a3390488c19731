/*
 * Requests the user wallet, passing the authorization derived from localStorage as its only
 * argument to the API.
 */
package io.tordazo.service.user

import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun UserService.getUserWalletResponse(api: UserApi): Response<*> {
    return api.getUserWallet(
        KeyStoreManager.getAuthorization(localStorage),
    )
}
