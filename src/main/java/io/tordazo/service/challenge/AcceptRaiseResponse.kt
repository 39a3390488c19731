/*
 * Accepts a raise on a challenge through the challenge API, using the stored authorization.
 */
package io.tordazo.service.challenge

import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun ChallengeService.acceptRaiseResponse(
    api: ChallengeApi,
    challengeId: Long,
    useWinningBalance: Boolean,
): Response<*> {
    // The token is read from storage on each call rather than kept between calls.
    val token = KeyStoreManager.getAuthorization(localStorage)
    return api.acceptRaise(
        token,
        challengeId,
        useWinningBalance,
    )
}
