/*
 * Asks the server how many challenges are unseen for a currency, given when the new and invited
 * lists were last seen.
 */
package io.tordazo.service.challenge

import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

internal suspend fun ChallengeService.fetchChallengeUnseenCount(
    service: ChallengeApi,
    currency: String,
    seenNewChallengeTime: Long,
    seenInvitedChallengeTime: Long
): Response<*> {
    val authorization = KeyStoreManager.getAuthorization(localStorage)
    // Both Long times are forwarded without any unit conversion.
    return service.getChallengeUnseenCount(
        token = authorization,
        currency = currency,
        seenNewChallengeTime = seenNewChallengeTime,
        seenInvitedChallengeTime = seenInvitedChallengeTime
    )
}
