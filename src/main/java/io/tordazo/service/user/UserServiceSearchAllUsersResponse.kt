/*
 * Searches all users for the query on the caller's page, passing null as the second argument and a
 * fixed 20 last.
 */
package io.tordazo.service.user

import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun UserService.searchAllUsersResponse(
    api: UserApi,
    query: String,
    page: Int,
): Response<*> {
    return api.searchAllUsers(
        KeyStoreManager.getAuthorization(localStorage),
        null,
        query,
        page,
        20
    )
}
