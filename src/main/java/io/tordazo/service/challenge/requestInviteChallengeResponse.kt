/*
 * Sends an invite request with the authorization read from localStorage on every call. It returns
 * Retrofit's untyped Response, so the caller decides how to read its body.
 */
package io.tordazo.service.challenge

import io.tordazo.model.request.RequestInviteChallengeRequest
import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun ChallengeService.requestInviteChallengeResponse(
    challengeApi: ChallengeApi,
    request: RequestInviteChallengeRequest
): Response<*> {
    val auth = KeyStoreManager.getAuthorization(localStorage)
    return challengeApi.requestInviteChallenge(auth, request)
}
