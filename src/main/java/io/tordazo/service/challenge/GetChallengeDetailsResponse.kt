/*
 * Fetches one challenge's details by ID through the challenge API, authorized with the token read
 * from the service's local storage.
 */
package io.tordazo.service.challenge

import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun ChallengeService.getChallengeDetailsResponse(
    api: ChallengeApi,
    challengeId: Long,
): Response<*> {
    val token = KeyStoreManager.getAuthorization(localStorage)
    return api.getChallengeDetails(token, challengeId)
}
