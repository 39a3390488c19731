/*
 * Fetches the followed challenges for one currency in a single unpaged request, authorized with a
 * value read from localStorage.
 */
package io.tordazo.service.challenge

import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

internal suspend fun ChallengeService.fetchChallengeFollowed(
    service: ChallengeApi,
    currency: String
): Response<*> {
    val authorization = KeyStoreManager.getAuthorization(localStorage)
    return service.getChallengeFollowed(
        token = authorization,
        currency = currency
    )
}
