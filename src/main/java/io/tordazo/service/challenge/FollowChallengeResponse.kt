/*
 * Sends a follow request for one challenge ID through the challenge API, authorized with the token
 * read from the service's local storage.
 */
package io.tordazo.service.challenge

import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

/**
 * Follows a challenge.
 */
suspend fun ChallengeService.followChallengeResponse(
    api: ChallengeApi,
    challengeId: Long,
): Response<*> {
    val token = KeyStoreManager.getAuthorization(localStorage)
    return api.followChallenge(
        token,
        challengeId,
    )
}
