/*
 * Queries the bonuses usable for a given challenge entry fee and currency, authorizing each call
 * with a value read from localStorage.
 */
package io.tordazo.service.challenge

import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

internal suspend fun ChallengeService.fetchChallengesUsableBonus(
    service: ChallengeApi,
    entryFee: Int,
    currency: String
): Response<*> {
    val authorization = KeyStoreManager.getAuthorization(localStorage)
    return service.getChallengesUsableBonus(
        token = authorization,
        entryFee = entryFee,
        currency = currency
    )
}
