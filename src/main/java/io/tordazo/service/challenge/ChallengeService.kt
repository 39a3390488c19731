/*
 * Wraps each challenge-related remote call in the same steps: get a ChallengeApi from the service
 * generator, pass a lambda over the matching response helper to NetworkUtils.processCall together
 * with the connectivity checker, then match the returned value by its runtime type. A value of the
 * expected type becomes Success, sometimes after mapping or casting. Any other value is cast to
 * NetworkError and its errorCode is wrapped in DataError. Calls that expect no payload also accept
 * null or NetworkError.empty as Success(null). No method writes to any field, so the methods can
 * be called in any order.
 */
package io.tordazo.service.challenge

import io.tordazo.data.Result
import io.tordazo.data.Result.DataError
import io.tordazo.data.Result.Success
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.challenge.Opponents
import io.tordazo.data.dto.challenge.SuggestedOpponents
import io.tordazo.data.remote.MoshiServiceGenerator
import io.tordazo.mapper.ChallengeMapper
import io.tordazo.model.request.AcceptChallengeRequest
import io.tordazo.model.request.RequestInviteChallengeRequest
import io.tordazo.model.response.RequestInviteChallengeResponse
import io.tordazo.network.NetworkUtils
import io.tordazo.network.error.handler.EmptyResponse
import io.tordazo.network.error.handler.NetworkError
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
import io.tordazo.service.api.ChallengeApi
import io.tordazo.utils.NetworkConnectivity
import javax.inject.Inject

/**
 * Gets its storage, its Moshi-based service generator and its connectivity checker by constructor
 * injection, and fulfils ChallengeServiceDataSource by sending each operation through the same
 * request-and-match sequence. localStorage is internal, so other code in the same module can reach
 * it.
 */
class ChallengeService @Inject constructor(
    internal val localStorage: LocalStorage,
    private val serviceGenerator: MoshiServiceGenerator,
    private val networkConnectivity: NetworkConnectivity
) :
    ChallengeServiceDataSource {
    override suspend fun acceptChallenge(request: AcceptChallengeRequest): Result<Long> {
        // Each method asks the generator for the ChallengeApi when it is called instead of keeping
        // one in a field, so any change to the generator's setup applies to the next call.
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        // The when takes the value that processCall returns. Only a Long counts as success here,
        // and it is passed to Success without being converted.
        return when (val response =
            NetworkUtils.processCall({ acceptChallengeResponse(api, request) }, networkConnectivity)) {
            is Long -> Success(response)
            else -> {
                // Only the Long type is checked before this point, so the cast throws for null or
                // for a value of any other type. Only NetworkError values become DataError.
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    /**
     * useWinningBalance goes to acceptRaiseResponse unchanged, and this method does not check
     * challengeId.
     */
    override suspend fun acceptRaise(challengeId: Long, useWinningBalance: Boolean): Result<Long> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        return when (val response =
            NetworkUtils.processCall(
                {
                    acceptRaiseResponse(
                        api,
                        challengeId,
                        useWinningBalance
                    )
                }, networkConnectivity
            )) {
            is Long -> Success(response)
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    /**
     * declineRaise follows acceptRaise but sends only the id, so it has no balance option.
     */
    override suspend fun declineRaise(challengeId: Long): Result<Long> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        return when (val response =
            NetworkUtils.processCall({ declineRaiseResponse(api, challengeId) }, networkConnectivity)) {
            is Long -> Success(response)
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    /**
     * raise is passed as a String, not parsed or checked here. Any number format it needs is not
     * enforced by this class.
     */
    override suspend fun raiseChallenge(
        challengeId: Long,
        raise: String,
        useWinningBalance: Boolean
    ): Result<Long> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        return when (val response =
            NetworkUtils.processCall(
                {
                    raiseChallengeResponse(
                        api,
                        challengeId,
                        raise,
                        useWinningBalance
                    )
                }, networkConnectivity
            )) {
            is Long -> Success(response)
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    /**
     * A null body is not a ChallengeResults. It falls through to the cast and throws rather than
     * yielding Success(null).
     */
    override suspend fun getChallengeResult(): Result<ChallengeResults> {
        // getChallengeResult uses the same match-then-cast steps, with ChallengeResults as the
        // only success type.
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        return when (val response = NetworkUtils.processCall(
            { fetchChallengeResult(api) }, networkConnectivity)
                ) {
            is ChallengeResults -> Success(response)
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    override suspend fun seenChallengeResult(): Result<EmptyResponse> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        // A call that expects no payload. Success is decided by the absence of a value, not by a
        // matching type.
        return when (val response = NetworkUtils.processCall({ seenChallengeResultResponse(api) }, networkConnectivity)) {
            // null and the shared NetworkError.empty value both mean success, and the caller gets
            // Success(null). Any other NetworkError becomes DataError. A non-null value that is
            // not a NetworkError would throw at the cast.
            null, NetworkError.empty -> {
                Success(null)
            }
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    /**
     * The ChallengeInfo for one id is returned as received, with no mapping.
     */
    override suspend fun getChallengeDetails(challengeId: Long): Result<ChallengeInfo> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        return when (val response =
            NetworkUtils.processCall({ getChallengeDetailsResponse(api, challengeId) }, networkConnectivity)) {
            is ChallengeInfo -> Success(response)
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    /**
     * page is passed unchanged. On success only the wrapper's users list is used:
     * ChallengeMapper.mapFriendsInvite turns it into Opponents, and the rest of the wrapper is
     * dropped.
     */
    override suspend fun getFriendsForInvite(page: Int): Result<List<Opponents>> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        return when (val response =
            NetworkUtils.processCall(
                {
                    fetchFriendsForInvite(
                        api,
                        page
                    )
                }, networkConnectivity
            )) {
            is FriendsAccountWrapper -> Success(ChallengeMapper.mapFriendsInvite(response.users))
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    override suspend fun getSuggestedOpponents(
        suggestionList: List<String>,
        entryFee: Double,
        currency: String
    ): Result<SuggestedOpponents> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        // The helper takes its arguments in a different order from this method: (api, entryFee,
        // currency, suggestionList) against (suggestionList, entryFee, currency). Keep the two
        // orders apart when editing either signature.
        return when (val response =
            NetworkUtils.processCall(
                { getSuggestedOpponentsResponse(api, entryFee, currency, suggestionList) },
                networkConnectivity
            )) {
            is SuggestedOpponents -> Success(response)
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    /**
     * Takes no arguments. The ChallengeConfig is returned as received.
     */
    override suspend fun getChallengeConfiguration(): Result<ChallengeConfig> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        return when (val response =
            NetworkUtils.processCall({ getChallengeConfigurationResponse(api) }, networkConnectivity)) {
            is ChallengeConfig -> Success(response)
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    override suspend fun createChallenge(challenges: CreateChallengeRequest): Result<Long> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        // The reply is a list, but only its first element is kept and cast to Long, so [42, 43]
        // gives Success(42) and an empty list gives Success(0L). A first element that is not a
        // Long throws at that cast rather than becoming DataError.
        return when (val response =
            NetworkUtils.processCall({ createChallengeResponse(api, challenges) }, networkConnectivity)) {
            is List<*> -> Success(
                if (response.isNotEmpty()) response[0] as Long else 0L
            )
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    /**
     * The InviteChallengeInfo from the reply is returned unchanged.
     */
    override suspend fun sentInviteChallenge(request: InviteChallengeRequest): Result<InviteChallengeInfo> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        return when (val response =
            NetworkUtils.processCall({ sentInviteChallengeResponse(api, request) }, networkConnectivity)) {
            is InviteChallengeInfo -> Success(response)
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    override suspend fun getChallengeDetailTimeline(
        challengeId: Long,
        userIds: List<String>, language: String
    ): Result<NewTimelineResponse> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        // challengeId, userIds and language are passed as given, and the timeline object is
        // returned unmodified.
        return when (val response =
            NetworkUtils.processCall(
                { getChallengeDetailTimelineResponse(api, challengeId, userIds, language) },
                networkConnectivity
            )) {
            is NewTimelineResponse -> Success(response)
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    override suspend fun getChallengeDetailLineUp(
        challengeId: Long,
        userIds: List<String>
    ): Result<List<LineUpResponse>> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        // The match checks only that the value is a List. The cast to List<LineUpResponse> is
        // unchecked because of type erasure, so an element of the wrong type would only fail
        // later, when that element is read.
        return when (val response =
            NetworkUtils.processCall(
                { getChallengeDetailLineUpResponse(api, challengeId, userIds) },
                networkConnectivity
            )) {
            is List<*> -> Success(response as List<LineUpResponse>)
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    /**
     * getChallengeNew, getChallengeFinished and getChallengeInvited share the same signature and
     * the same ChallengesResponse success type. They differ only in which fetch helper the lambda
     * calls. currency, pageSize and page are passed unchanged.
     */
    override suspend fun getChallengeNew(
        currency: String,
        pageSize: Int,
        page: Int
    ): Result<ChallengesResponse> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        return when (val response =
            NetworkUtils.processCall(
                { fetchChallengeNew(api, currency, pageSize, page) },
                networkConnectivity
            )) {
            is ChallengesResponse -> Success(response)
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    /**
     * Like getChallengeNew, but the fetch helper is fetchChallengeFinished.
     */
    override suspend fun getChallengeFinished(
        currency: String,
        pageSize: Int,
        page: Int
    ): Result<ChallengesResponse> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        return when (val response =
            NetworkUtils.processCall(
                { fetchChallengeFinished(api, currency, pageSize, page) },
                networkConnectivity
            )) {
            is ChallengesResponse -> Success(response)
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    /**
     * Takes only a currency and no paging arguments, unlike the new, finished and invited lists.
     */
    override suspend fun getChallengeLivePending(currency: String): Result<ChallengesLivePendingResponse> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        return when (val response =
            NetworkUtils.processCall(
                { fetchChallengeLivePending(api, currency) },
                networkConnectivity
            )) {
            is ChallengesLivePendingResponse -> Success(response)
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    /**
     * Like getChallengeNew, but the fetch helper is fetchChallengeInvited.
     */
    override suspend fun getChallengeInvited(
        currency: String,
        pageSize: Int,
        page: Int
    ): Result<ChallengesResponse> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        return when (val response =
            NetworkUtils.processCall(
                { fetchChallengeInvited(api, currency, pageSize, page) },
                networkConnectivity
            )) {
            is ChallengesResponse -> Success(response)
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    /**
     * Takes no arguments. The ChallengeInviteStats object is returned as received.
     */
    override suspend fun getInvitesStats(): Result<ChallengeInviteStats> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        return when (val response =
            NetworkUtils.processCall({ getInvitesStatsResponse(api) }, networkConnectivity)) {
            is ChallengeInviteStats -> Success(response)
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    override suspend fun getChallengeUnseenCount(
        currency: String,
        seenNewChallengeTime: Long,
        seenInvitedChallengeTime: Long
    ): Result<ChallengeUnseenCount> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        return when (val response =
            NetworkUtils.processCall(
                {
                    // Both seen timestamps are passed to the helper unchanged. This class does not
                    // convert them, compare them or store them.
                    fetchChallengeUnseenCount(
                        api,
                        currency,
                        seenNewChallengeTime,
                        seenInvitedChallengeTime
                    )
                }, networkConnectivity
            )) {
            is ChallengeUnseenCount -> Success(response)
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    override suspend fun getChallengeFollowed(currency: String): Result<List<ChallengeInfo>> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        // As with the line-up call, only the List type is checked. The cast to List<ChallengeInfo>
        // does not check the elements.
        return when (val response =
            NetworkUtils.processCall({ fetchChallengeFollowed(api, currency) }, networkConnectivity)) {
            is List<*> -> Success(response as List<ChallengeInfo>)
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    override suspend fun followChallenge(challengeId: Long): Result<EmptyResponse> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        // Follows seenChallengeResult: null or NetworkError.empty becomes Success(null), and any
        // other NetworkError becomes DataError.
        return when (val response = NetworkUtils.processCall({ followChallengeResponse(api, challengeId) }, networkConnectivity)) {
            null, NetworkError.empty -> {
                Success(null)
            }
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    override suspend fun getChallengesUsableBonus(entryFee: Int, currency: String): Result<UsableBonus> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        // entryFee is an Int here, while getSuggestedOpponents takes a Double fee. Each is passed
        // to its helper unchanged.
        return when (val response =
            NetworkUtils.processCall({ fetchChallengesUsableBonus(api, entryFee, currency) }, networkConnectivity)) {
            is UsableBonus -> Success(response)
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    override suspend fun requestInviteChallenge(request: RequestInviteChallengeRequest): Result<RequestInviteChallengeResponse> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        // This method has no null or empty branch. An empty reply goes straight to the
        // NetworkError cast and is not returned as Success(null).
        return when (val response =
            NetworkUtils.processCall({ requestInviteChallengeResponse(api, request) }, networkConnectivity)) {
            is RequestInviteChallengeResponse -> Success(response)
            else -> {
                DataError((response as NetworkError).errorCode)
            }
        }
    }

    override suspend fun requestInviteChallengeByMobile(request: RequestInviteChallengeRequest): Result<RequestInviteChallengeResponse> {
        val api = serviceGenerator.createService(ChallengeApi::class.java)
        // Uses the same request type as requestInviteChallenge but a different helper. Because of
        // the branch below, callers can get Success(null) even though the declared type is
        // RequestInviteChallengeResponse.
        return when (val response = NetworkUtils.processCall({ requestInviteChallengeByMobileResponse(api, request) }, networkConnectivity)) {
            // The null and empty check runs before the type match. An empty reply therefore
            // succeeds with null instead of reaching the error cast.
            null, NetworkError.empty -> {
                Success(null)
            }
            is RequestInviteChallengeResponse -> Success(response)
            else -> {
                // Any NetworkError other than NetworkError.empty ends up here and is returned as
                // DataError with its errorCode.
                DataError((response as NetworkError).errorCode)
            }
        }
    }
}
