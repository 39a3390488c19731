/*
 * Accepts a challenge through the challenge API, authorized with the token read from the service's
 * local storage.
 */
package io.tordazo.service.challenge

import io.tordazo.model.request.AcceptChallengeRequest
import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun ChallengeService.acceptChallengeResponse(
    api: ChallengeApi,
    request: AcceptChallengeRequest,
): Response<*> {
    val token = KeyStoreManager.getAuthorization(localStorage)
    // The request fields are passed by position, so their order must match the parameters of the
    // API method.
    return api.acceptChallenge(
        token,
        request.challengeId,
        request.uniqueHash,
        request.uniqueOrder,
        request.useWinningBalance,
        request.bonusUsed,
    )
}
