/*
 * Fetches the AdMob reward list for a given platform and type, both sent as query parameters, with
 * the Authorization value supplied per call.
 */
package io.tordazo.service.api

import io.tordazo.network.model.admob.AdMobReward
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface RewardApi {
	@GET("admob/rewards")
	suspend fun getAdmobReward(
			@Header("Authorization") token: String,
			@Query("platform") platform: String,
			@Query("type") type: String
	): Response<List<AdMobReward>>
}
