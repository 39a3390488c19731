/*
 * Declares the Retrofit endpoints behind challenges: configuration, the paged invited, unaccepted
 * and finished lists, live and pending challenges, results, and details with lineups and
 * timelines. It also covers following, invites, creation, acceptance, usable bonus, opponent
 * discovery and raises. Every method is a suspend function that sends the given token unchanged as
 * the Authorization header and returns the raw Response, so HTTP errors arrive as non-successful
 * responses rather than exceptions. Path ids are Longs substituted into the URL, and each List
 * query argument repeats its parameter once per element.
 */
package io.tordazo.service.api

import io.tordazo.data.dto.challenge.SuggestedOpponents
import io.tordazo.model.request.RequestInviteChallengeRequest
import io.tordazo.model.response.RequestInviteChallengeResponse
import io.tordazo.network.model.account.FriendsAccountWrapper
import io.tordazo.network.model.achievement.ChallengeResults
import io.tordazo.network.model.bet.ChallengeInviteStats
import io.tordazo.network.model.bet.ChallengeUnseenCount
import io.tordazo.network.model.bet.CreateChallengeRequest
import io.tordazo.network.model.bet.InviteChallengeInfo
import io.tordazo.network.model.bet.InviteChallengeRequest
import io.tordazo.network.model.challenge.ChallengeConfig
import io.tordazo.network.model.challenge.UsableBonus
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.network.model.dashboard.ChallengesLivePendingResponse
import io.tordazo.network.model.dashboard.ChallengesResponse
import io.tordazo.network.model.dashboard.NewTimelineResponse
import io.tordazo.network.model.line.up.LineUpResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ChallengeApi {

    @GET("challenges/configuration")
    suspend fun getChallengeConfiguration(
        @Header("Authorization") accessToken: String
    ): Response<ChallengeConfig>

    /**
     * The parameter order is pageSize, then page, which is the reverse of getFriends. Because both
     * are Int, a swapped positional call still compiles.
     */
    @GET("challenges/invited")
    suspend fun getChallengeInvited(
        @Header("Authorization") token: String,
        @Query("currency") currency: String,
        @Query("pageSize") pageSize: Int,
        @Query("page") page: Int,
    ): Response<ChallengesResponse>

    @GET("challenges/unaccepted")
    suspend fun getChallengeNew(
        @Header("Authorization") token: String,
        @Query("currency") currency: String,
        @Query("pageSize") pageSize: Int,
        @Query("page") page: Int,
    ): Response<ChallengesResponse>

    /**
     * Both seen times are required Longs sent as decimal text, so the caller must pass some value
     * even when nothing has been seen yet.
     */
    @GET("challenges/count-unseen")
    suspend fun getChallengeUnseenCount(
        @Header("Authorization") token: String,
        @Query("currency") currency: String,
        @Query("seenNewChallengeTime") seenNewChallengeTime: Long,
        @Query("seenInvitedChallengeTime") seenInvitedChallengeTime: Long,
    ): Response<ChallengeUnseenCount>

    @GET("challenges/finished")
    suspend fun getChallengeFinished(
        @Header("Authorization") token: String,
        @Query("currency") currency: String,
        @Query("pageSize") pageSize: Int,
        @Query("page") page: Int,
    ): Response<ChallengesResponse>

    @GET("challenges/live-pending")
    suspend fun getChallengeLivePending(
        @Header("Authorization") token: String,
        @Query("currency") currency: String,
    ): Response<ChallengesLivePendingResponse>

    @GET("challenges/challenge-results")
    suspend fun getChallengeResult(
        @Header("Authorization") accessToken: String,
    ): Response<ChallengeResults>

    /**
     * Takes nothing but the token, and the status code alone tells whether the server accepted it.
     */
    @POST("challenges/challenge-results/seen")
    suspend fun seenChallengeResult(
        @Header("Authorization") accessToken: String,
    ): Response<Void>

    /**
     * userIds repeats per element, so listOf("a", "b") yields userIds=a&userIds=b, and an empty
     * list adds no userIds parameter.
     */
    @GET("challenges/{challengeId}/lineups")
    suspend fun getChallengeDetailLineUp(
        @Header("Authorization") token: String,
        @Path("challengeId") challengeId: Long,
        @Query("userIds") userIds: List<String>
    ): Response<List<LineUpResponse>>

    @GET("challenges/{challengeId}/challenge-timelines")
    suspend fun getChallengeDetailTimeline(
        @Header("Authorization") token: String,
        @Path("challengeId") challengeId: Long,
        @Query("userIds") userIds: List<String>,
        @Query("language") language: String
    ): Response<NewTimelineResponse>

    @GET("challenges/details/{challengeId}")
    suspend fun getChallengeDetails(
        @Header("Authorization") token: String,
        @Path("challengeId") challengeId: Long
    ): Response<ChallengeInfo>

    @GET("challenges/followed")
    suspend fun getChallengeFollowed(
        @Header("Authorization") token: String,
        @Query("currency") currency: String
    ): Response<List<ChallengeInfo>>

    @POST("challenges/follow")
    suspend fun followChallenge(
        @Header("Authorization") token: String,
        @Query("challengeId") challengeId: Long
    ): Response<Void>

    /**
     * Its path is under users/me rather than challenges, and it takes page before pageSize.
     */
    @GET("users/me/friends/list")
    suspend fun getFriends(
        @Header("Authorization") accessToken: String,
        @Query("page") page: Int,
        @Query("pageSize") size: Int
    ): Response<FriendsAccountWrapper>

    @POST("challenges/send-invites")
    suspend fun sentInviteChallenge(
        @Header("Authorization") token: String,
        @Body request: InviteChallengeRequest
    ): Response<InviteChallengeInfo>

    @GET("challenges/invites/stats")
    suspend fun getInvitesStats(
        @Header("Authorization") token: String
    ): Response<ChallengeInviteStats>

    /**
     * The body is parsed as a list of Longs rather than a single value.
     */
    @POST("challenges/create")
    suspend fun createChallenges(
        @Header("Authorization") token: String,
        @Body request: CreateChallengeRequest
    ): Response<List<Long>>

    @POST("challenges/request-invite")
    suspend fun requestInviteChallenge(
        @Header("Authorization") token: String,
        @Body request: RequestInviteChallengeRequest
    ): Response<RequestInviteChallengeResponse>

    /**
     * Takes the same body and returns the same type as requestInviteChallenge, and only the path
     * differs.
     */
    @POST("challenges/request-invite-by-mobile")
    suspend fun requestInviteChallengeByMobile(
        @Header("Authorization") token: String,
        @Body request: RequestInviteChallengeRequest
    ): Response<RequestInviteChallengeResponse>

    /**
     * uniqueHash and uniqueOrder are the same pair that LineupApi's fetchLineUpById and
     * deleteLineup take. Booleans are sent as true or false, and bonusUsed goes through
     * Double.toString(), so 2.5 becomes bonusUsed=2.5 and zero becomes bonusUsed=0.0.
     */
    @POST("challenges/{id}/accept")
    suspend fun acceptChallenge(
        @Header("Authorization") accessToken: String,
        @Path("id") challengeId: Long,
        @Query("uniqueHash") uniqueHash: Long,
        @Query("uniqueOrder") uniqueOrder: Long,
        @Query("useWinningBalance") useWinningBalance: Boolean,
        @Query("bonusUsed") bonusUsed: Double
    ): Response<Long>

    /**
     * entryFee is an Int here and in getSuggestedOpponent, so these calls cannot express a
     * fractional fee.
     */
    @GET("challenges/usable-bonus")
    suspend fun getChallengesUsableBonus(
        @Header("Authorization") token: String,
        @Query("entryFee") entryFee: Int,
        @Query("currency") currency: String
    ): Response<UsableBonus>

    /**
     * types repeats once per entry, and an empty list sends no types parameter at all.
     */
    @GET("challenges/friends/discover")
    suspend fun getSuggestedOpponent(
        @Header("Authorization") accessToken: String,
        @Query("entryFee") entryFee: Int,
        @Query("currency") currency: String,
        @Query("types") types: List<String>
    ): Response<SuggestedOpponents>

    /**
     * raise is a String passed through as is, so the caller controls its number formatting.
     */
    @POST("challenges/{id}/raise")
    suspend fun raiseChallenge(
        @Header("Authorization") accessToken: String,
        @Path("id") challengeId: Long,
        @Query("raise") raise: String,
        @Query("useWinningBalance") useWinningBalance: Boolean
    ): Response<Long>

    @POST("challenges/{id}/raise/accept")
    suspend fun acceptRaise(
        @Header("Authorization") accessToken: String,
        @Path("id") challengeId: Long,
        @Query("useWinningBalance") useWinningBalance: Boolean,
    ): Response<Long>

    /**
     * Sends no useWinningBalance flag, unlike raiseChallenge and acceptRaise.
     */
    @POST("challenges/{id}/raise/decline")
    suspend fun declineRaise(
        @Header("Authorization") accessToken: String,
        @Path("id") challengeId: Long,
    ): Response<Long>

}
