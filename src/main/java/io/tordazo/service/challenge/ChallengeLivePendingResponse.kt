/*
 * Fetches live and pending challenges for a currency in one unpaged request, authorized by a value
 * read from localStorage on each call.
 */
package io.tordazo.service.challenge

import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

internal suspend fun ChallengeService.fetchChallengeLivePending(
    service: ChallengeApi,
    currency: String
): Response<*> {
    val authorization = KeyStoreManager.getAuthorization(localStorage)
    return service.getChallengeLivePending(
        token = authorization,
        currency = currency
    )
}
