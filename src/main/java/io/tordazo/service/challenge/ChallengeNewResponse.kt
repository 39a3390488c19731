package io.tordazo.service.challenge

import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

/**
 * page is sent unchanged, so its base, zero or one, is whatever the API expects.
 */
internal suspend fun ChallengeService.fetchChallengeNew(
    service: ChallengeApi,
    currency: String,
    pageSize: Int,
    page: Int
): Response<*> {
    val authorization = KeyStoreManager.getAuthorization(localStorage)
    return service.getChallengeNew(
        token = authorization,
        currency = currency,
        pageSize = pageSize,
        page = page
    )
}
