/*
 * Searches friends with the same argument order as searchAllUsersResponse but passes a fixed 100
 * instead of 20 after the page.
 */
package io.tordazo.service.user

import io.tordazo.service.api.UserApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun UserService.searchFriendsResponse(
    api: UserApi,
    query: String,
    page: Int,
): Response<*> {
    return api.searchFriends(
        KeyStoreManager.getAuthorization(localStorage),
        null,
        query,
        page,
        100
    )
}
