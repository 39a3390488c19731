/*
 * Requests suggested opponents using the stored authorization. entryFee is truncated by toInt
 * before it is sent, so 4.9 goes out as 4 and -1.5 as -1.
 */
package io.tordazo.service.challenge

import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun ChallengeService.getSuggestedOpponentsResponse(
    challengeApi: ChallengeApi,
    entryFee: Double,
    currency: String,
    suggestionList: List<String>
): Response<*> {
    val auth = KeyStoreManager.getAuthorization(localStorage)
    return challengeApi.getSuggestedOpponent(auth, entryFee.toInt(), currency, suggestionList)
}
