/*
 * Declares the coroutine contract for reading and changing challenge data. Every method is a
 * suspend function, so it must be called from a coroutine, and each one returns its outcome
 * wrapped in Result. The methods cover listing, details, raises, acceptance, following, invites,
 * results and opponent suggestions.
 */
package io.tordazo.service.challenge

import io.tordazo.data.Result
import io.tordazo.data.dto.challenge.Opponents
import io.tordazo.data.dto.challenge.SuggestedOpponents
import io.tordazo.model.request.AcceptChallengeRequest
import io.tordazo.model.request.RequestInviteChallengeRequest
import io.tordazo.model.response.RequestInviteChallengeResponse
import io.tordazo.network.error.handler.EmptyResponse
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

interface ChallengeServiceDataSource {
    suspend fun getChallengeConfiguration(): Result<ChallengeConfig>
    /**
     * getChallengeNew, getChallengeFinished and getChallengeInvited share the same currency,
     * pageSize and page parameters and the same ChallengesResponse result, so a paging caller can
     * switch between these lists by passing the same three values.
     */
    suspend fun getChallengeNew(
        currency: String,
        pageSize: Int,
        page: Int
    ): Result<ChallengesResponse>

    /**
     * Takes InviteChallengeRequest, which is a different type from the
     * RequestInviteChallengeRequest used by requestInviteChallenge and
     * requestInviteChallengeByMobile.
     */
    suspend fun sentInviteChallenge(request: InviteChallengeRequest): Result<InviteChallengeInfo>
    /**
     * The followed and live-pending queries take only a currency and no paging values.
     */
    suspend fun getChallengeFollowed(currency: String): Result<List<ChallengeInfo>>
    suspend fun getChallengeLivePending(currency: String): Result<ChallengesLivePendingResponse>
    suspend fun getChallengeFinished(
        currency: String,
        pageSize: Int,
        page: Int
    ): Result<ChallengesResponse>

    suspend fun getChallengeInvited(
        currency: String,
        pageSize: Int,
        page: Int
    ): Result<ChallengesResponse>

    /**
     * The raise amount is passed as a String, so any number formatting or parsing happens outside
     * this interface.
     */
    suspend fun raiseChallenge(
        challengeId: Long,
        raise: String,
        useWinningBalance: Boolean
    ): Result<Long>

    /**
     * declineRaise needs only the id, while acceptRaise also takes the same winning-balance flag
     * as raiseChallenge.
     */
    suspend fun declineRaise(challengeId: Long): Result<Long>
    suspend fun acceptRaise(challengeId: Long, useWinningBalance: Boolean): Result<Long>
    suspend fun createChallenge(challenges: CreateChallengeRequest): Result<Long>
    /**
     * Takes two separate Long markers, one named for the new list and one for the invited list, so
     * each list's unseen count is measured against its own marker.
     */
    suspend fun getChallengeUnseenCount(
        currency: String,
        seenNewChallengeTime: Long,
        seenInvitedChallengeTime: Long
    ): Result<ChallengeUnseenCount>

    suspend fun getChallengeDetails(challengeId: Long): Result<ChallengeInfo>
    suspend fun followChallenge(challengeId: Long): Result<EmptyResponse>
    suspend fun acceptChallenge(request: AcceptChallengeRequest): Result<Long>
    /**
     * Both the line-up and timeline lookups take a list of user ids; the timeline also takes a
     * language.
     */
    suspend fun getChallengeDetailLineUp(
        challengeId: Long,
        userIds: List<String>
    ): Result<List<LineUpResponse>>

    suspend fun getChallengeDetailTimeline(
        challengeId: Long,
        userIds: List<String>,
        language: String
    ): Result<NewTimelineResponse>

    suspend fun getChallengeResult(): Result<ChallengeResults>
    /**
     * Returns EmptyResponse, so success carries no payload beyond the Result itself.
     */
    suspend fun seenChallengeResult(): Result<EmptyResponse>
    /**
     * entryFee is an Int here but a Double in getSuggestedOpponents, whose service helper
     * truncates it with toInt, so 4.9 becomes 4 there.
     */
    suspend fun getChallengesUsableBonus(
        entryFee: Int,
        currency: String
    ): Result<UsableBonus>

    /**
     * Pages by page number alone, with no pageSize parameter.
     */
    suspend fun getFriendsForInvite(page: Int): Result<List<Opponents>>
    suspend fun getInvitesStats(): Result<ChallengeInviteStats>
    suspend fun requestInviteChallenge(request: RequestInviteChallengeRequest): Result<RequestInviteChallengeResponse>
    suspend fun getSuggestedOpponents(
        suggestionList: List<String>,
        entryFee: Double,
        currency: String
    ): Result<SuggestedOpponents>

    /**
     * Takes the same request type and returns the same response type as requestInviteChallenge;
     * only the endpoint it is meant for differs.
     */
    suspend fun requestInviteChallengeByMobile(request: RequestInviteChallengeRequest): Result<RequestInviteChallengeResponse>
}
