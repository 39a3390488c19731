/*
 * Fetches invite statistics by reading the authorization from localStorage through KeyStoreManager
 * and passing it as the only argument to ChallengeApi.getInvitesStats.
 */
package io.tordazo.service.challenge

import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun ChallengeService.getInvitesStatsResponse(challengeApi: ChallengeApi): Response<*> {
    val auth = KeyStoreManager.getAuthorization(localStorage)
    return challengeApi.getInvitesStats(auth)
}
