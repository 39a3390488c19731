/*
 * Declares Retrofit suspend endpoints for the user's lineups and players. They cover lineup info,
 * randomizing, confirming, reading, listing and deleting lineups, a challenge's lineup, player
 * details, saving or removing players, applying a boost card, share info and today's fixtures.
 * Saved lineups are addressed by a uniqueHash and uniqueOrder pair that several calls share, and
 * every call returns the raw Response.
 */
package io.tordazo.service.api

import io.tordazo.data.dto.myteam.LineupShareInfo
import io.tordazo.network.model.line.up.LatestLineupResponse
import io.tordazo.network.model.line.up.LineUpBoostRequest
import io.tordazo.network.model.line.up.LineUpInfos
import io.tordazo.network.model.line.up.LineUpRequest
import io.tordazo.network.model.line.up.LineUpResponse
import io.tordazo.network.model.line.up.PlayerResponse
import io.tordazo.network.model.line.up.SavedLineupResponse
import io.tordazo.network.model.matches.FixtureResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LineupApi {
    @GET("users/me/lineups/infos")
    suspend fun getLineUpInfo(
        @Header("Authorization") accessToken: String
    ): Response<LineUpInfos>

    /**
     * uniqueHash and uniqueOrder are nullable, and Retrofit drops a null query value, so passing
     * both as null sends only formation.
     */
    @GET("users/me/lineups/randomize")
    suspend fun getRandomLineUp(
        @Header("Authorization") accessToken: String,
        @Query("formation") formation: String,
        @Query("uniqueHash") uniqueHash: Long?,
        @Query("uniqueOrder") uniqueOrder: Long?
    ): Response<SavedLineupResponse>

    /**
     * formation goes in the query while the lineup itself is the JSON body, and the response type
     * matches getRandomLineUp's.
     */
    @POST("users/me/lineups")
    suspend fun confirmLineUp(
        @Header("Authorization") accessToken: String,
        @Query("formation") formation: String,
        @Body body: LineUpRequest
    ): Response<SavedLineupResponse>

    @GET("users/me/lineups/detail")
    suspend fun fetchLineUpById(
        @Header("Authorization") accessToken: String,
        @Query("uniqueHash") uniqueHash: Long,
        @Query("uniqueOrder") uniqueOrder: Long
    ): Response<LineUpResponse>

    @GET("users/me/lineups/latest")
    suspend fun getLatestLineups(
        @Header("Authorization") accessToken: String
    ): Response<LatestLineupResponse>

    /**
     * Deletion needs both halves of the pair, and Response<Void> reports only the status.
     */
    @DELETE("users/me/lineups")
    suspend fun deleteLineup(
        @Header("Authorization") accessToken: String,
        @Query("uniqueHash") uniqueHash: Long,
        @Query("uniqueOrder") uniqueOrder: Long
    ): Response<Void>

    @GET("challenges/{challengesId}/lineups/me")
    @Headers("Content-Type: application/json")
    suspend fun getLineUpByChallengeId(
        @Header("Authorization") accessToken: String,
        @Path("challengesId") challengeId: Long
    ): Response<LineUpResponse>

    @GET("players/{player}")
    @Headers("Content-Type: application/json")
    suspend fun getPlayerDetail(
        @Header("Authorization") accessToken: String,
        @Path("player") playerId: String
    ): Response<PlayerResponse>

    @Headers("Content-Type: application/json")
    @POST("users/me/saved-players")
    suspend fun savePlayer(
        @Header("Authorization") accessToken: String,
        @Query("playerId") playerId: String
    ): Response<Void>

    /**
     * Saving and removing a player use the same path, told apart only by POST versus DELETE, with
     * playerId in the query.
     */
    @DELETE("users/me/saved-players")
    @Headers("Content-Type: application/json")
    suspend fun removePlayer(
        @Header("Authorization") accessToken: String,
        @Query("playerId") playerId: String
    ): Response<Void>

    @Headers("Content-Type: application/json")
    @POST("users/me/lineups/boost")
    suspend fun applyCard(
        @Header("Authorization") token: String,
        @Body boostRequest: LineUpBoostRequest
    ): Response<Void>

    @GET("lineups/share-info")
    suspend fun getShareLineUpInfo(
        @Header("Authorization") accessToken: String,
        @Query("language") language: String
    ): Response<LineupShareInfo>

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of the base
     * URL's path.
     */
    @GET("/api/matches/today-fixtures")
    suspend fun getTodayFixtures(
        @Header("Authorization") accessToken: String,
    ): Response<FixtureResponse>
}
