/*
 * Declines a raise on the given challenge through the challenge API, authorized with the token
 * read from local storage.
 */
package io.tordazo.service.challenge

import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun ChallengeService.declineRaiseResponse(
    api: ChallengeApi,
    challengeId: Long,
): Response<*> {
    val token = KeyStoreManager.getAuthorization(localStorage)
    return api.declineRaise(
        token,
        challengeId,
    )
}
