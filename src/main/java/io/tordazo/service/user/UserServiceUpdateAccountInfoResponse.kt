/*
 * Sends an AccountInfoRequest to UserApi, with the authorization header value taken from
 * localStorage through KeyStoreManager.
 */
package io.tordazo.service.user

import io.tordazo.network.model.account.AccountInfoRequest
import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

internal suspend fun UserService.updateAccountInfoResponse(
    api: UserApi,
    request: AccountInfoRequest
): Response<*> {
    // The raw Response is passed back unchanged to the caller.
    return api.updateAccountInfo(
        KeyStoreManager.getAuthorization(localStorage),
        request
    )
}
