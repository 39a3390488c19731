/*
 * Loads one page of friends for inviting to a challenge, authorized with a value read from
 * localStorage.
 */
package io.tordazo.service.challenge

import io.tordazo.network.RestApi
import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

internal suspend fun ChallengeService.fetchFriendsForInvite(
    service: ChallengeApi,
    page: Int
): Response<*> {
    val authorization = KeyStoreManager.getAuthorization(localStorage)
    // Page size is fixed by RestApi.DEFAULT_FRIEND_LIST_PAGE_SIZE, so callers choose only the
    // page.
    return service.getFriends(
        accessToken = authorization,
        page = page,
        size = RestApi.DEFAULT_FRIEND_LIST_PAGE_SIZE
    )
}
