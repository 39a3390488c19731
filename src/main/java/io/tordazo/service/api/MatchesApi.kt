/*
 * Declares one Retrofit suspend call that pages fixtures between two Long dates for a set of
 * competitions.
 */
package io.tordazo.service.api

import io.tordazo.network.model.matches.FixtureResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface MatchesApi {
    /**
     * The path is absolute from the host root, and each competition id becomes its own
     * competitionIds parameter.
     */
    @GET("/api/matches/fixtures")
    suspend fun getFixture(
        @Header("Authorization") accessToken: String,
        @Query("startDate") startDate: Long,
        @Query("endDate") endDate: Long,
        @Query("competitionIds") competitionIds: List<String>,
        @Query("pageSize") pageSize: Int,
        @Query("page") page: Int
    ): Response<FixtureResponse>
}
