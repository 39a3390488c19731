/*
 * Marks challenge results as seen. The only data sent is the authorization read from localStorage,
 * and the Response comes back untyped.
 */
package io.tordazo.service.challenge

import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun ChallengeService.seenChallengeResultResponse(
    challengeApi: ChallengeApi
): Response<*> {
    val auth = KeyStoreManager.getAuthorization(localStorage)
    return challengeApi.seenChallengeResult(auth)
}
