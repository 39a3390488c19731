/*
 * Sends an invite request through the mobile endpoint, using the authorization read from
 * localStorage at call time. It differs from requestInviteChallengeResponse only in which
 * ChallengeApi method it calls.
 */
package io.tordazo.service.challenge

import io.tordazo.model.request.RequestInviteChallengeRequest
import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun ChallengeService.requestInviteChallengeByMobileResponse(
    challengeApi: ChallengeApi,
    request: RequestInviteChallengeRequest
): Response<*> {
    val auth = KeyStoreManager.getAuthorization(localStorage)
    return challengeApi.requestInviteChallengeByMobile(auth, request)
}
