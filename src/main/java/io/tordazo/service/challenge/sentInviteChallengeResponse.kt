/*
 * Sends an InviteChallengeRequest, not the RequestInviteChallengeRequest used by the
 * request-invite helpers, together with the authorization fetched from localStorage, and returns
 * the raw Response.
 */
package io.tordazo.service.challenge

import io.tordazo.network.model.bet.InviteChallengeRequest
import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun ChallengeService.sentInviteChallengeResponse(
    challengeApi: ChallengeApi,
    request: InviteChallengeRequest
): Response<*> {
    val auth = KeyStoreManager.getAuthorization(localStorage)
    return challengeApi.sentInviteChallenge(auth, request)
}
