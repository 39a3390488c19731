/*
 * Builds the challenge lobby's row lists by calling several challenge endpoints in sequence and
 * appending typed rows (headers, items, footers) into shared ArrayLists that the UI reads once a
 * completion callback fires. Each private loader launches its own coroutine, appends one section,
 * then invokes its callback. Chaining them through those callbacks means one request finishes
 * before the next starts, and the append order fixes the order of sections on screen. Lineup info
 * and unseen counts go out through LiveData instead. Paging past the first page goes through
 * addMoreItem, which returns new rows to the caller rather than touching the stored lists.
 */
package io.tordazo.ui.component.challenge

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.skydoves.bindables.BindingViewModel
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.network.NetworkUtils
import io.tordazo.network.RestApi
import io.tordazo.network.model.bet.ChallengeUnseenCount
import io.tordazo.network.model.dashboard.ChallengesResponse
import io.tordazo.network.model.line.up.LineUpInfos
import io.tordazo.network.model.lobby.ChallengeViewItem
import io.tordazo.service.challenge.ChallengeService
import io.tordazo.service.lineup.LineupService
import io.tordazo.ui.adapter.ChallengeLobbyAdapter
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The three services are injected. The lobby state lives in the public lists below, and each is
 * rebuilt by the matching getXxx entry point.
 */
class ChallengeLobbyViewModel @Inject constructor(val localStorage: LocalStorage, val challengeService: ChallengeService, val lineupService: LineupService) : BindingViewModel() {

    /**
     * Filled by getNewAndFollowedChallenges: followed rows first, then new rows.
     */
    val challengesNew = arrayListOf<ChallengeViewItem>()
    /**
     * Nothing in this class writes to it; getInvitedChallenges fills whatever list the caller
     * passes in.
     */
    val challengesInvites = arrayListOf<ChallengeViewItem>()
    /**
     * Filled by getJoinedChallenges: live and pending rows, then finished rows.
     */
    val joinedChallenges = arrayListOf<ChallengeViewItem>()
    /**
     * Filled by getAllChallenges in the order live, joined, invites, followed, new, finished.
     */
    val allChallenges = arrayListOf<ChallengeViewItem>()

    /**
     * The private mutable holder is exposed read-only through lineupInfoLiveData, so only this
     * class posts values.
     */
    private val lineupStatus = MutableLiveData<Result<LineUpInfos>>()
    /**
     * Receives only successful results; errors from the unseen-count call are never posted here.
     */
    private val challengeUnseenStatus = MutableLiveData<Result<ChallengeUnseenCount>>()

    val lineupInfoLiveData: LiveData<Result<LineUpInfos>> get() {
        return lineupStatus
    }

    val challengeUnseenLiveData: LiveData<Result<ChallengeUnseenCount>> get() {
        return challengeUnseenStatus
    }

    /**
     * Its name is sent as the currency argument on every request below. Changing it affects only
     * requests made afterwards, not rows already loaded.
     */
    var currentCurrency: Currency = Utils.defaultCurrencyShowInLobby()

    /**
     * Posts the result whatever its kind, so observers also see failures. A DataError is
     * additionally passed to NetworkUtils.handleError.
     */
    fun getLineupInfo(context: Context) {
        viewModelScope.launch {
            val apiResult = lineupService.getLineUpInfo()
            // Setting value directly is valid because viewModelScope runs on the main dispatcher.
            lineupStatus.value = apiResult

            if (apiResult is Result.DataError) {
                NetworkUtils.handleError(context, apiResult)
            }
        }
    }

    /**
     * The two timestamps are forwarded unchanged to the service together with the current currency
     * name. Only a Success updates challengeUnseenLiveData.
     */
    fun getChallengesUnseenCount(
        context: Context,
        seenNewChallengeTime: Long,
        seenInvitedChallengeTime: Long,
    ) {
        viewModelScope.launch {
            val apiResult = challengeService.getChallengeUnseenCount(currentCurrency.name, seenNewChallengeTime, seenInvitedChallengeTime)
            if (apiResult is Result.Success) {
                challengeUnseenStatus.value = apiResult
            } else if (apiResult is Result.DataError) {
                NetworkUtils.handleError(context, apiResult)
            }
        }
    }

    /**
     * Clears challengesNew and then loads followed rows before new rows. The callback runs after
     * both requests have completed, whether they succeeded or failed.
     */
    fun getNewAndFollowedChallenges(
        context: Context,
        pageSizeNew: Int,
        callback: () -> Unit = {},
    ) {
        viewModelScope.launch {
            // Clearing happens inside the coroutine, so the list is still intact for one dispatch
            // after this method returns.
            challengesNew.clear()
            getFollowedChallenges(context, challengesNew) {
                getNewChallenges(context, pageSizeNew, challengesNew) {
                    callback()
                }
            }
        }
    }

    /**
     * Appends a FollowedHeader followed by one Followed row per response element. Nothing is
     * appended for a null or empty response. These rows carry a count of 0 because this endpoint
     * is not paged.
     */
    private fun getFollowedChallenges(
        context: Context,
        challengesDisplay: ArrayList<ChallengeViewItem>,
        callback: () -> Unit = {},
    ) {
        viewModelScope.launch {
            val apiResult = challengeService.getChallengeFollowed(currentCurrency.name)
            if (apiResult is Result.Success) {
                apiResult.data?.let { response ->

                    if (response.isNotEmpty()) {
                        // The header guard keeps a single FollowedHeader even if this runs twice
                        // into the same list.
                        if (challengesDisplay.none { it.itemType == ChallengeLobbyAdapter.ChallengeLobbyItemType.FollowedHeader }) {
                            challengesDisplay.add(
                                ChallengeViewItem(
                                    ChallengeLobbyAdapter.ChallengeLobbyItemType.FollowedHeader,
                                ),
                            )
                        }

                        response.forEach {
                            challengesDisplay.add(
                                ChallengeViewItem(
                                    ChallengeLobbyAdapter.ChallengeLobbyItemType.Followed,
                                    0,
                                    it,
                                ),
                            )
                        }
                    }
                }
            } else if (apiResult is Result.DataError) {
                NetworkUtils.handleError(context, apiResult)
            }
            // Runs on success, on error and on any other result, so a failed section never stalls
            // the chain of loaders.
            callback()
        }
    }

    /**
     * Requests page 1 with the given page size. Every News row carries response.count, the
     * server's total for new challenges.
     */
    private fun getNewChallenges(
        context: Context,
        pageSize: Int,
        challengesDisplay: ArrayList<ChallengeViewItem>,
        callback: () -> Unit = {},
    ) {
        viewModelScope.launch {
            val apiResult = challengeService.getChallengeNew(currentCurrency.name, pageSize, 1)
            if (apiResult is Result.Success) {
                apiResult.data?.let { response ->
                    response.challenges?.let {
                        if (it.isNotEmpty()) {
                            if (challengesDisplay.none { item -> item.itemType == ChallengeLobbyAdapter.ChallengeLobbyItemType.NewsHeader }) {
                                challengesDisplay.add(
                                    ChallengeViewItem(
                                        ChallengeLobbyAdapter.ChallengeLobbyItemType.NewsHeader,
                                    ),
                                )
                            }

                            for (i in it) {
                                challengesDisplay.add(
                                    ChallengeViewItem(
                                        ChallengeLobbyAdapter.ChallengeLobbyItemType.News,
                                        response.count,
                                        i,
                                    ),
                                )
                            }

                            // A footer is added only when the server holds more than one page of
                            // new challenges. For example, count 25 with pageSize 10 adds a
                            // NewsFooter carrying 25, while count 10 with pageSize 10 adds none.
                            if (response.count > pageSize) {
                                // The footer goes after this call's rows; the guard keeps at most
                                // one NewsFooter in the list.
                                if (challengesDisplay.none { item -> item.itemType == ChallengeLobbyAdapter.ChallengeLobbyItemType.NewsFooter }) {
                                    challengesDisplay.add(
                                        ChallengeViewItem(
                                            ChallengeLobbyAdapter.ChallengeLobbyItemType.NewsFooter,
                                            response.count,
                                        ),
                                    )
                                }
                            }
                        }
                    }
                }
            } else if (apiResult is Result.DataError) {
                NetworkUtils.handleError(context, apiResult)
            }
            callback()
        }
    }

    /**
     * Public counterpart of the new-challenge loader for invitations. It writes into whatever list
     * the caller passes and follows the same header, row and footer rules, using the Invites
     * types.
     */
    fun getInvitedChallenges(
        context: Context,
        pageSize: Int,
        challengesDisplay: ArrayList<ChallengeViewItem>,
        callback: () -> Unit = {},
    ) {
        viewModelScope.launch {
            val apiResult = challengeService.getChallengeInvited(currentCurrency.name, pageSize, 1)
            if (apiResult is Result.Success) {
                apiResult.data?.let { response ->
                    response.challenges?.let {
                        if (it.isNotEmpty()) {
                            if (challengesDisplay.none { item -> item.itemType == ChallengeLobbyAdapter.ChallengeLobbyItemType.InvitesHeader }) {
                                challengesDisplay.add(
                                    ChallengeViewItem(
                                        ChallengeLobbyAdapter.ChallengeLobbyItemType.InvitesHeader,
                                    ),
                                )
                            }

                            for (i in it) {
                                challengesDisplay.add(
                                    ChallengeViewItem(
                                        ChallengeLobbyAdapter.ChallengeLobbyItemType.Invites,
                                        response.count,
                                        i,
                                    ),
                                )
                            }

                            // Same rule as for new challenges: an InvitesFooter appears only when
                            // the total count exceeds the requested page size.
                            if (response.count > pageSize) {
                                if (challengesDisplay.none { item -> item.itemType == ChallengeLobbyAdapter.ChallengeLobbyItemType.InvitesFooter }) {
                                    challengesDisplay.add(
                                        ChallengeViewItem(
                                            ChallengeLobbyAdapter.ChallengeLobbyItemType.InvitesFooter,
                                            response.count,
                                        ),
                                    )
                                }
                            }
                        }
                    }
                }
            } else if (apiResult is Result.DataError) {
                NetworkUtils.handleError(context, apiResult)
            }
            callback()
        }
    }

    /**
     * One request returns two groups. Live rows are appended under LiveHeader first, then pending
     * rows under JoinedHeader. Each group is skipped when it is null or empty, and all of these
     * rows carry a count of 0.
     */
    private fun getLivePendingChallenges(
        context: Context,
        challengesDisplay: ArrayList<ChallengeViewItem>,
        callback: () -> Unit = {},
    ) {
        viewModelScope.launch {
            val apiResult = challengeService.getChallengeLivePending(currentCurrency.name)
            if (apiResult is Result.Success) {
                // response may be null on Success; the == true checks below treat a null response
                // or null group as empty.
                val response = apiResult.data
                // Live
                if (response?.liveChallenges?.isNotEmpty() == true) {
                    if (challengesDisplay.none { it.itemType == ChallengeLobbyAdapter.ChallengeLobbyItemType.LiveHeader }) {
                        challengesDisplay.add(
                            ChallengeViewItem(
                                ChallengeLobbyAdapter.ChallengeLobbyItemType.LiveHeader,
                            ),
                        )
                    }

                    // The smart cast from the null-safe check above lets this loop over
                    // liveChallenges without a further null check.
                    for (i in response.liveChallenges) {
                        challengesDisplay.add(
                            ChallengeViewItem(
                                ChallengeLobbyAdapter.ChallengeLobbyItemType.Live,
                                0,
                                i,
                            ),
                        )
                    }
                }

                // Pending / Joined
                if (response?.pendingChallenges?.isNotEmpty() == true) {
                    if (challengesDisplay.none { it.itemType == ChallengeLobbyAdapter.ChallengeLobbyItemType.JoinedHeader }) {
                        challengesDisplay.add(
                            ChallengeViewItem(
                                ChallengeLobbyAdapter.ChallengeLobbyItemType.JoinedHeader,
                            ),
                        )
                    }

                    for (i in response.pendingChallenges) {
                        challengesDisplay.add(
                            ChallengeViewItem(
                                ChallengeLobbyAdapter.ChallengeLobbyItemType.Joined,
                                0,
                                i,
                            ),
                        )
                    }
                }
            } else if (apiResult is Result.DataError) {
                NetworkUtils.handleError(context, apiResult)
            }
            callback()
        }
    }

    /**
     * Loads page 1 of finished challenges. A FinishedFooter is added only when the total count
     * exceeds pageSizeFinished.
     */
    private fun getFinishedChallenges(
        context: Context,
        pageSizeFinished: Int,
        challengesDisplay: ArrayList<ChallengeViewItem>,
        callback: () -> Unit = {},
    ) {
        viewModelScope.launch {
            val apiResult = challengeService.getChallengeFinished(currentCurrency.name, pageSizeFinished, 1)
            if (apiResult is Result.Success) {
                apiResult.data?.let { response ->
                    response.challenges?.let {
                        if (it.isNotEmpty()) {
                            if (challengesDisplay.none { item -> item.itemType == ChallengeLobbyAdapter.ChallengeLobbyItemType.FinishedHeader }) {
                                challengesDisplay.add(
                                    ChallengeViewItem(
                                        ChallengeLobbyAdapter.ChallengeLobbyItemType.FinishedHeader,
                                    ),
                                )
                            }

                            for (i in it) {
                                challengesDisplay.add(
                                    ChallengeViewItem(
                                        ChallengeLobbyAdapter.ChallengeLobbyItemType.Finished,
                                        response.count,
                                        i,
                                    ),
                                )
                            }

                            if (response.count > pageSizeFinished) {
                                if (challengesDisplay.none { item -> item.itemType == ChallengeLobbyAdapter.ChallengeLobbyItemType.FinishedFooter }) {
                                    challengesDisplay.add(
                                        ChallengeViewItem(
                                            ChallengeLobbyAdapter.ChallengeLobbyItemType.FinishedFooter,
                                            response.count,
                                        ),
                                    )
                                }
                            }
                        }
                    }
                }
            } else if (apiResult is Result.DataError) {
                NetworkUtils.handleError(context, apiResult)
            }
            callback()
        }
    }

    /**
     * Clears joinedChallenges and rebuilds it as live and pending rows followed by finished rows.
     * The callback fires after the finished request completes.
     */
    fun getJoinedChallenges(
        context: Context,
        pageSizeFinished: Int,
        callback: () -> Unit = {},
    ) {
        viewModelScope.launch {
            joinedChallenges.clear()
            getLivePendingChallenges(context, joinedChallenges) {
                getFinishedChallenges(context, pageSizeFinished, joinedChallenges) {
                    callback()
                }
            }
        }
    }

    /**
     * Rebuilds allChallenges with five requests in sequence. Each section starts only after the
     * previous loader's callback, which makes the section order fixed even though every loader
     * launches its own coroutine.
     */
    fun getAllChallenges(
        context: Context,
        pageSizeInvites: Int,
        pageSizeNew: Int,
        pageSizeFinished: Int,
        callback: () -> Unit = {},
    ) {
        // Unlike the other rebuild methods, this clears synchronously before the first request is
        // launched.
        allChallenges.clear()
        getLivePendingChallenges(context, allChallenges) {
            // Invites
            getInvitedChallenges(context, pageSizeInvites, allChallenges) {
                // Followed
                getFollowedChallenges(context, allChallenges) {
                    // New
                    getNewChallenges(context, pageSizeNew, allChallenges) {
                        // Finished
                        getFinishedChallenges(context, pageSizeFinished, allChallenges) {
                            // Reached after all five loaders have finished, including when any of
                            // them failed.
                            callback()
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the given page for the section whose footer was tapped and hands the new rows to the
     * callback. It does not modify any stored list. On a DataError the callback is never called.
     */
    fun addMoreItem(context: Context, footerType: ChallengeLobbyAdapter.ChallengeLobbyItemType, page: Int, callback: (ArrayList<ChallengeViewItem>) -> Unit = {}) {
        viewModelScope.launch {
            getChallenges(footerType, page) { it ->
                if (it is Result.Success) {
                    val challenges = it.data?.challenges
                    val moreItems = arrayListOf<ChallengeViewItem>()
                    var type = ChallengeLobbyAdapter.ChallengeLobbyItemType.None
                    // The mapping mirrors getChallenges: NewsFooter gives News rows, InvitesFooter
                    // gives Invites rows, and any other type gives Finished rows.
                    type = when (footerType) {
                        ChallengeLobbyAdapter.ChallengeLobbyItemType.NewsFooter -> {
                            ChallengeLobbyAdapter.ChallengeLobbyItemType.News
                        }

                        ChallengeLobbyAdapter.ChallengeLobbyItemType.InvitesFooter -> {
                            ChallengeLobbyAdapter.ChallengeLobbyItemType.Invites
                        }

                        else -> {
                            ChallengeLobbyAdapter.ChallengeLobbyItemType.Finished
                        }
                    }
                    // The loop runs only when challenges is non-null, which implies data is
                    // non-null, so the non-null assertion on data inside it holds. A null
                    // challenges list yields an empty result list.
                    challenges?.forEach { info ->
                        moreItems.add(
                            ChallengeViewItem(
                                type,
                                it.data!!.count,
                                info,
                            ),
                        )
                    }

                    // The rows are not wrapped in headers or footers; the caller has to place them
                    // itself.
                    callback(moreItems)
                } else if (it is Result.DataError) {
                    NetworkUtils.handleError(context, it)
                }
            }
        }
    }

    /**
     * Selects the endpoint from the footer type, with any type other than NewsFooter or
     * InvitesFooter falling back to the finished endpoint. It always uses
     * RestApi.CHALLENGE_LOBBY_PAGE_SIZE, not the page sizes used for page 1. The callback receives
     * the raw result of whichever kind it is.
     */
    private fun getChallenges(
        itemType: ChallengeLobbyAdapter.ChallengeLobbyItemType,
        page: Int,
        callback: (Result<ChallengesResponse>) -> Unit = {},
    ) {
        viewModelScope.launch {
            when (itemType) {
                ChallengeLobbyAdapter.ChallengeLobbyItemType.NewsFooter -> {
                    // page is passed through unchanged; the first-page loaders always request page
                    // 1, so follow-up calls presumably start above that.
                    val apiResult = challengeService.getChallengeNew(currentCurrency.name, RestApi.CHALLENGE_LOBBY_PAGE_SIZE, page)
                    callback(apiResult)
                }

                ChallengeLobbyAdapter.ChallengeLobbyItemType.InvitesFooter -> {
                    val apiResult = challengeService.getChallengeInvited(currentCurrency.name, RestApi.CHALLENGE_LOBBY_PAGE_SIZE, page)
                    callback(apiResult)
                }

                else -> {
                    val apiResult = challengeService.getChallengeFinished(currentCurrency.name, RestApi.CHALLENGE_LOBBY_PAGE_SIZE, page)
                    callback(apiResult)
                }
            }
        }
    }
}
