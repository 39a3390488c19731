/*
 * Fetches the challenge configuration through the challenge API; the stored authorization is its
 * only argument.
 */
package io.tordazo.service.challenge

import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.KeyStoreManager
import retrofit2.Response

suspend fun ChallengeService.getChallengeConfigurationResponse(
    api: ChallengeApi,
): Response<*> {
    val token = KeyStoreManager.getAuthorization(localStorage)
    return api.getChallengeConfiguration(token)
}
