/*
 * Creates a challenge by passing the request object unchanged to the challenge API, together with
 * the authorization read from local storage.
 */
package io.tordazo.service.challenge

import io.tordazo.network.model.bet.CreateChallengeRequest
import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun ChallengeService.createChallengeResponse(
    api: ChallengeApi,
    request: CreateChallengeRequest,
): Response<*> {
    val token = KeyStoreManager.getAuthorization(localStorage)
    return api.createChallenges(token, request)
}
