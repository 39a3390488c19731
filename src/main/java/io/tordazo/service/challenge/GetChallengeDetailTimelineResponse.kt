/*
 * Fetches a challenge's timeline through the challenge API, sending the stored authorization, the
 * challenge ID, the given user IDs and a language string.
 */
package io.tordazo.service.challenge

import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun ChallengeService.getChallengeDetailTimelineResponse(
    api: ChallengeApi,
    challengeId: Long,
    userIds: List<String>,
    language: String,
): Response<*> {
    val token = KeyStoreManager.getAuthorization(localStorage)
    return api.getChallengeDetailTimeline(token, challengeId, userIds, language)
}
