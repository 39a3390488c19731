package io.tordazo.service.challenge

import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

/**
 * Same shape as the finished query: fresh authorization per call, page is sent without
 * adjustment.
 */
internal suspend fun ChallengeService.fetchChallengeInvited(
    service: ChallengeApi,
    currency: String,
    pageSize: Int,
    page: Int
): Response<*> {
    val authorization = KeyStoreManager.getAuthorization(localStorage)
    return service.getChallengeInvited(
        token = authorization,
        currency = currency,
        pageSize = pageSize,
        page = page
    )
}
