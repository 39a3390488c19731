/*
 * Declares Retrofit suspend calls that page players by filters, and searchPlayers takes the same
 * filters plus a free-text search term.
 */
package io.tordazo.service.api

import io.tordazo.network.model.line.up.LineUpWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface PlayerApi {
    /**
     * Each nullable filter is left out of the URL when null. available is sent under the name
     * for_match_day, and leagues and teams are single strings, so any multi-value encoding is up
     * to the caller.
     */
    @GET("players")
    @Headers("Content-Type: application/json")
    suspend fun getPlayers(
        @Header("Authorization") accessToken: String,
        @Query("position") playerPosition: String?,
        @Query("leagues") leagues: String?,
        @Query("teams") teams: String?,
        @Query("for_match_day") available: Boolean?,
        @Query("saved") saved: Boolean?,
        @Query("sort") sort: String?,
        @Query("page") page: Int,
        @Query("pageSize") size: Int
    ): Response<LineUpWrapper>

    @GET("players/search")
    @Headers("Content-Type: application/json")
    suspend fun searchPlayers(
        @Header("Authorization") accessToken: String,
        @Query("search") query: String?,
        @Query("position") playerPosition: String?,
        @Query("leagues") leagues: String?,
        @Query("teams") teams: String?,
        @Query("for_match_day") available: Boolean?,
        @Query("saved") saved: Boolean?,
        @Query("sort") sort: String?,
        @Query("page") page: Int,
        @Query("pageSize") size: Int
    ): Response<LineUpWrapper>
}
