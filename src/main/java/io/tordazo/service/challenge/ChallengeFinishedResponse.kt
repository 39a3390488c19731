/*
 * Requests one page of finished challenges for a currency, attaching an authorization read from
 * localStorage on every call.
 */
package io.tordazo.service.challenge

import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

/**
 * The result is Response<*>, so callers must cast the body themselves.
 */
internal suspend fun ChallengeService.fetchChallengeFinished(
    service: ChallengeApi,
    currency: String,
    pageSize: Int,
    page: Int
): Response<*> {
    val authorization = KeyStoreManager.getAuthorization(localStorage)
    return service.getChallengeFinished(
        token = authorization,
        currency = currency,
        pageSize = pageSize,
        page = page
    )
}
