/*
 * Fetches challenge results, sending only the authorization read from localStorage, which
 * ChallengeApi takes as accessToken.
 */
package io.tordazo.service.challenge

import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

internal suspend fun ChallengeService.fetchChallengeResult(
    service: ChallengeApi
): Response<*> {
    val authorization = KeyStoreManager.getAuthorization(localStorage)
    return service.getChallengeResult(
        accessToken = authorization
    )
}
