/*
 * Fetches a challenge's line-up through the challenge API, sending the stored authorization, the
 * challenge ID and the given user IDs.
 */
package io.tordazo.service.challenge

import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun ChallengeService.getChallengeDetailLineUpResponse(
    api: ChallengeApi,
    challengeId: Long,
    userIds: List<String>,
): Response<*> {
    val token = KeyStoreManager.getAuthorization(localStorage)
    return api.getChallengeDetailLineUp(token, challengeId, userIds)
}
