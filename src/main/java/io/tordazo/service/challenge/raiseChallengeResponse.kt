/*
 * Sends a raise for a challenge: it builds the authorization from localStorage, then forwards the
 * id, the raise text and the winning-balance flag unchanged to ChallengeApi.
 */
package io.tordazo.service.challenge

import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun ChallengeService.raiseChallengeResponse(
    challengeApi: ChallengeApi,
    challengeId: Long,
    raise: String,
    useWinningBalance: Boolean
): Response<*> {
    val auth = KeyStoreManager.getAuthorization(localStorage)
    return challengeApi.raiseChallenge(auth, challengeId, raise, useWinningBalance)
}
