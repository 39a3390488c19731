/*
 * Declares Retrofit suspend calls for the paged league list, filtered by playable, and for a basic
 * league summary.
 */
package io.tordazo.service.api

import io.tordazo.network.model.create.team.LeaguesBasicWrapper
import io.tordazo.network.model.create.team.LeaguesWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface LeaguesApi {
    @GET("leagues")
    @Headers("Content-Type: application/json")
    suspend fun getLeagues(
        @Header("Authorization") accessToken: String,
        @Query("playable") playable: Boolean,
        @Query("page") page: Int,
        @Query("pageSize") size: Int
    ): Response<LeaguesWrapper>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL. getLeagues instead resolves relative to the base URL.
     */
    @GET("/api/leagues/basic")
    suspend fun getLeaguesBasic(
        @Header("Authorization") accessToken: String
    ): Response<LeaguesBasicWrapper>
}
