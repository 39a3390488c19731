/*
 * A base view model that connects the user, quest, challenge, task, transaction, lineup and
 * purchase services to the screens. Most public methods launch a coroutine in viewModelScope and
 * call one service. They then do one of three things with the Result: write it to a private
 * MutableLiveData that observers read through its LiveData getter, pass it to a callback, or copy
 * fields into the shared DataManager and localStorage caches. A DataError is usually forwarded to
 * NetworkUtils.handleError with the caller's Context. Challenge configuration and lineup presence
 * are read from those caches first, so a network call is made only when the cached value is
 * missing or stale.
 */
package io.tordazo.ui.component.main

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.skydoves.bindables.BindingViewModel
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.dashboard.quest.QuestActiveAndCompleted
import io.tordazo.data.dto.dashboard.quest.QuestResults
import io.tordazo.data.dto.realm.ProcessingTaskType
import io.tordazo.mapper.AccountMapper
import io.tordazo.model.request.RequestInviteChallengeRequest
import io.tordazo.model.response.RequestInviteChallengeResponse
import io.tordazo.model.transaction.TransactionDetail
import io.tordazo.model.transaction.TransactionType
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.achievement.ChallengeResults
import io.tordazo.network.model.user.User
import io.tordazo.network.model.wallet.PurchaseRequest
import io.tordazo.network.model.wallet.PurchaseResponse
import io.tordazo.persistence.TaskDAO
import io.tordazo.service.challenge.ChallengeService
import io.tordazo.service.lineup.LineupService
import io.tordazo.service.purchase.PurchaseService
import io.tordazo.service.quest.QuestService
import io.tordazo.service.task.TaskService
import io.tordazo.service.transaction.TransactionsService
import io.tordazo.service.user.UserService
import io.tordazo.utils.BroadcastManager
import io.tordazo.utils.DataManager
import io.tordazo.utils.Dates
import io.tordazo.utils.HyperLogUtil
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Dependencies arrive through constructor injection. The class is open, and localStorage,
 * userService and two status holders are internal, so subclasses in the module can read and write
 * them directly.
 */
open class TordaZoBaseViewModel @Inject constructor(
        internal val localStorage: LocalStorage,
        internal val userService: UserService,
        private val questService: QuestService,
        private val challengeService: ChallengeService,
        private val taskService: TaskService,
        private val transactionsService: TransactionsService,
        private val lineupService: LineupService,
        private val purchaseService: PurchaseService,
        private val taskDAO: TaskDAO
) : BindingViewModel() {

    /**
     * Holds either a real balance Result or the Success(-1) marker set by getUserBalance while a
     * reservation task is pending, which is why its type is Result<out Any>.
     */
    internal val userBalanceStatus = MutableLiveData<Result<out Any>>()
    val userBalanceStatusLiveData: LiveData<Result<out Any>>
        get() = userBalanceStatus

    private val questActiveAndCompletedStatus = MutableLiveData<Result<QuestActiveAndCompleted>>()
    val questActiveAndCompletedLiveData: LiveData<Result<QuestActiveAndCompleted>>
        get() = questActiveAndCompletedStatus

    private val questUnseenCompletedStatus = MutableLiveData<Result<Boolean>>()
    val questUnseenCompletedLiveData: LiveData<Result<Boolean>>
        get() = questUnseenCompletedStatus

    private val profileStatus = MutableLiveData<Result<Boolean>>()
    val profileLiveData: LiveData<Result<Boolean>>
        get() = profileStatus

    private val challengeResultStatus = MutableLiveData<Result<ChallengeResults>>()
    val challengeResultLiveData: LiveData<Result<ChallengeResults>>
        get() = challengeResultStatus

    private val cardPurchaseReceiptStatus = MutableLiveData<Result<TransactionDetail>>()
    val cardPurchaseReceiptLiveData: LiveData<Result<TransactionDetail>>
        get() = cardPurchaseReceiptStatus

    internal val currentUserInfoStatus = MutableLiveData<Result<User>>()
    val currentUserInfoLiveData: LiveData<Result<User>>
        get() = currentUserInfoStatus

    private val challengeInviteStatus = MutableLiveData<Result<RequestInviteChallengeResponse>>()
    val challengeInviteLiveData: LiveData<Result<RequestInviteChallengeResponse>>
        get() = challengeInviteStatus

    /**
     * Asks taskDAO whether a balance-reserving task exists. If so, it skips the network, marks
     * DataManager.isReservingBalance, publishes Success(-1) and broadcasts a balance-view refresh.
     * Otherwise it runs loadUserBalance and then inspects whatever userBalanceStatus holds
     * afterwards, passing a DataError to handleError.
     */
    fun getUserBalance(context: Context) {
        taskDAO.hasReservingBalance {
            if (it) {
                DataManager.isReservingBalance = true
                userBalanceStatus.value = Result.Success(-1)
                BroadcastManager.sendNotifyRefreshBalanceView(context)
            }
            else {
                viewModelScope.launch {
                    loadUserBalance(context)
                    val result = userBalanceStatus.value
                    if (result is Result.DataError) {
                        NetworkUtils.handleError(context, result)
                    }
                }
            }
        }
    }

    /**
     * The async is awaited immediately, so the launched coroutine simply runs loadCurrentUserInfo
     * to completion.
     */
    fun getCurrentUserInfo() {
        viewModelScope.launch {
            val userInfo = async {
                loadCurrentUserInfo()
            }
            userInfo.await()
        }
    }

    /**
     * Suspends the caller until the quest request finishes. The callback fires only on Success,
     * possibly with null data, and nothing happens on any other result.
     */
    suspend fun getQuestResult(callback: (QuestResults?) -> Unit = {}) {
        val result = questService.getQuestResult()
        if (result is Result.Success) {
            callback(result.data)
        }
    }

    fun checkUnseenCompletedQuests() {
        viewModelScope.launch {
            questUnseenCompletedStatus.value = questService.checkUnseenCompletedQuests()
        }
    }

    fun getActiveAndCompletedQuest() {
        viewModelScope.launch {
            questActiveAndCompletedStatus.value =
                    questService.getActiveAndCompletedQuest()
        }
    }

    /**
     * The token comes back through a Task listener that runs outside the first coroutine, so a
     * second launch is needed to run DeviceInfoSender. If token retrieval fails, nothing is sent.
     */
    fun sendDeviceInfo(context: Context) {
        viewModelScope.launch {
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                if (it.isSuccessful) {
                    val token = it.result
                    viewModelScope.launch {
                        DeviceInfoSender(context, this@TordaZoBaseViewModel, token).send()
                    }
                }
            }
        }
    }

    /**
     * On Success, the friendly-mode fields are copied into DataManager when data is present, and
     * the callback runs even if data is null. On DataError the callback is not invoked.
     */
    fun checkFriendlyModeStatus(context: Context, callback: () -> Unit = {}) {
        viewModelScope.launch {
            val result = userService.checkFriendlyModeStatus()
            if (result is Result.Success) {
                result.data?.let {
                    DataManager.let { dataManager ->
                        dataManager.isGetFriendlyModeDataSuccess = true
                        dataManager.isFriendlyModeActive = it.friendly
                        dataManager.maxFriendlyChallenges = it.maxFriendlyChallenges
                        dataManager.totalFriendlyChallenges = it.totalFriendlyChallenges
                    }
                }
                callback()
            } else if (result is Result.DataError) {
                NetworkUtils.handleError(context, result)
            }
        }
    }

    fun getChallengeResult(context: Context) {
        viewModelScope.launch {
            val result = challengeService.getChallengeResult()
            // The result is published before error handling, so observers also see the DataError.
            challengeResultStatus.value = result
            if (result is Result.DataError) {
                NetworkUtils.handleError(context, result)
            }
        }
    }

    /**
     * Starts true, drops to false while the seen request is in flight, and returns to true only on
     * Success. It stays false after a DataError or any other result.
     */
    private var seenChallengeResult = true
    /**
     * Returns as soon as the coroutine is launched, not when the request finishes. The callback
     * runs on both Success and DataError, but not on other result types.
     */
    suspend fun seenChallengeResult(context: Context, callback: () -> Unit = {}) {
        viewModelScope.launch {
            seenChallengeResult = false
            val result = challengeService.seenChallengeResult()
            if (result is Result.Success) {
                seenChallengeResult = true
                callback()
            } else if (result is Result.DataError) {
                NetworkUtils.handleError(context, result)
                callback()
            }
        }
    }

    /**
     * Meant to run after seenChallengeResult. It waits 5000 ms and logs if the flag is still
     * false, which happens when the request is slower than that or did not succeed.
     */
    suspend fun handleSeenChallengeResultProcessing() {
        delay(5000)
        if (!seenChallengeResult) {
            HyperLogUtil.logInfo("seenChallengeResult not success after 5 second")
        }
    }

    /**
     * loadFirebaseToken finishes before the token listener is registered. The fetched token then
     * overwrites localStorage.firebaseToken only when the Task succeeds.
     */
    fun getFirebaseToken(context: Context) {
        viewModelScope.launch {
            loadFirebaseToken(context)
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                if (it.isSuccessful) {
                    localStorage.firebaseToken = it.result
                }
            }
        }
    }

    fun getUserInfo(context: Context) {
        viewModelScope.launch {
            // Loading is posted first. If Success carries null data, profileStatus stays at
            // Loading.
            profileStatus.value = Result.Loading()
            when (val res = userService.getUserInfoWithId(localStorage.user.id)) {
                is Result.Success -> {
                    res.data?.let { user ->
                        val profile = AccountMapper.map(user)
                        //saving rank data for calculating the rank change
                        if (profile.rank == 0 || localStorage.savedUserRank == 0) {
                            DataManager.saveUserRankChange(
                                    localStorage,
                                    0
                            )
                        } else {
                            if (profile.rank != localStorage.savedUserRank) {
                                DataManager.saveUserRankChange(
                                        localStorage,
                                        if (profile.rank > localStorage.savedUserRank)
                                            1 else -1
                                )
                            }
                        }
                        // Saved only after the comparison above, so the next call compares against
                        // this fetch.
                        localStorage.savedUserRank = profile.rank

                        // Ranks below 1000 are stored as text, e.g. 42 becomes "42". Any rank of
                        // 1000 or more, e.g. 1500, is stored as "999+".
                        localStorage.userRank = if (profile.rank < 1000) {
                            profile.rank.toString()
                        } else {
                            '9'.toString() + '9'.toString() + '9'.toString() + '+'
                        }
                        localStorage.friendsCount = profile.friendsCount
                        localStorage.userProfile = profile

                        AnalyticsManager.shared.sendUserProfilePropertiesEvent(context,
                                user.currencyRelatedInfos)
                        profileStatus.value = Result.Success(true)
                    }
                }
                is Result.DataError -> {
                    // Observers get a DataError, and the original error result goes to
                    // handleError.
                    profileStatus.value = Result.DataError("")
                    NetworkUtils.handleError(context, res)
                }
                else -> {}
            }
        }
    }

    /**
     * Only a Success with data updates the analytics properties. Failures are dropped without
     * handling.
     */
    fun getChallengeInviteStatsAndSentProperties(context: Context) {
        viewModelScope.launch {
            val result = challengeService.getInvitesStats()
            if (result is Result.Success) {
                result.data?.let {
                    AnalyticsManager.shared.setChallengeInviteSentProperties(
                            context,
                            it.totalInternalInvites,
                            it.totalExternalInvites
                    )
                }
            }
        }
    }

    /**
     * The callback runs from taskDAO.clearObject's completion, not right after the launch.
     */
    fun removeTaskId(taskIdsList: ArrayList<Long>, callback: () -> Unit = {}) {
        viewModelScope.launch {
            taskDAO.clearObject(taskIdsList) { callback() }
        }
    }

    suspend fun hasPendingBuyCard() = taskDAO.hasPendingBuyCard()

    /**
     * Expired tasks are cleared first, so only unexpired, incomplete task IDs are rechecked, with
     * type none. An empty list launches nothing, because checkTaskStatus returns early.
     */
    fun checkTaskStatusAfterLogin() {
        viewModelScope.launch {
            taskDAO.clearExpiredObjects()
            val taskIds = taskDAO.getAllTaskIdNotCompleted()
            checkTaskStatus(taskIds, ProcessingTaskType.none)
        }
    }

    fun getChallengeConfiguration(context: Context, callback: () -> Unit = {}) {
        // The cached config is reused only if it exists, was fetched on the current day (a missing
        // time counts as 0), and was fetched under the current friendly mode. Example: a config
        // from yesterday, or a switch into friendly mode, forces a refetch.
        if (localStorage.challengeConfig != null &&
                Utils.currentDay == Utils.getDay(
                        localStorage.challengeConfig?.latestConfigTime ?: 0
                ) &&
                DataManager.isFriendlyMode() == localStorage.challengeConfig?.isFriendlyMode) {
            callback()
        }
        else {
            viewModelScope.launch {
                val result = challengeService.getChallengeConfiguration()
                if (result is Result.Success) {
                    result.data?.let {
                        // The fetch time and mode are stamped onto the config before it is stored,
                        // so the cache check above can validate it next time.
                        it.latestConfigTime = Dates.currentTime
                        it.isFriendlyMode = DataManager.isFriendlyMode()
                        localStorage.challengeConfig = it
                    }
                    // Runs on Success even when data is null, but not on DataError.
                    callback()
                } else if (result is Result.DataError) {
                    NetworkUtils.handleError(context, result)
                }
            }
        }
    }

    fun getLineupInfo(context: Context, callback: () -> Unit = {}) {
        viewModelScope.launch {
            // Null means unknown. Any stored true or false skips the request.
            if (DataManager.hasLineUp != null) {
                callback()
                return@launch
            }
            val result = lineupService.getLineUpInfo()
            if (result is Result.Success) {
                // A Success with null data or null lineUpInfos leaves hasLineUp null, so the next
                // call fetches again.
                DataManager.hasLineUp = result.data?.lineUpInfos?.isNotEmpty()
                callback()
            } else if (result is Result.DataError) {
                NetworkUtils.handleError(context, result)
                // Reset to unknown so a later call retries. The callback still runs, letting the
                // caller continue after the error.
                DataManager.hasLineUp = null
                callback()
            }
        }
    }

    /**
     * The raw Result, whatever its type, goes to the callback without error handling.
     */
    fun getChallengeDetails(challengeId: Long, callback: (Result<*>) -> Unit = {}) {
        viewModelScope.launch {
            val result = challengeService.getChallengeDetails(challengeId)
            callback(result)
        }
    }

    /**
     * An empty list launches nothing. The same list is passed as both of the service's first two
     * arguments, followed by 0.
     */
    fun checkTaskStatus(taskIds: List<Long>, taskType: ProcessingTaskType, data: Any? = null) {
        if (taskIds.isNotEmpty()) {
            viewModelScope.launch {
                taskService.checkTaskStatus(taskIds, taskIds, taskType, 0, data)
            }
        }
    }

    fun checkSubscriptionStatus(taskId: Long, taskType: ProcessingTaskType) {
        viewModelScope.launch {
            taskService.checkSubscriptionTaskStatus(taskId, taskType, 0)
        }
    }

    /**
     * The receipt Result is delivered through the callback, not through
     * cardPurchaseReceiptLiveData.
     */
    fun getCardPurchaseReceipt(purchasedId: String, callback: (Result<*>) -> Unit = {}) {
        viewModelScope.launch {
            val result = transactionsService.getTransactionDetail(
                    purchasedId,
                    null,
                    null,
                    TransactionType.PURCHASED_CARD
            )
            callback(result)
        }
    }

    fun sendPurchase(
            purchaseToken: String,
            productId: String,
            orderId: String,
            callback: (Result<PurchaseResponse>) -> Unit = {}
    ) {
        viewModelScope.launch {
            // The request is built with the fixed platform string "Android" plus the store's
            // token, product and order IDs. The result goes to the callback unchanged.
            val result = purchaseService.sendPurchase(
                    PurchaseRequest(
                            "Android",
                            purchaseToken,
                            productId,
                            orderId
                    )
            )
            callback(result)
        }
    }

    fun requestChallengeInvite(request: RequestInviteChallengeRequest) {
        viewModelScope.launch {
            // Any result type, including DataError, is published to observers without calling
            // handleError.
            challengeInviteStatus.value = challengeService.requestInviteChallenge(request)
        }
    }

    /**
     * The callback receives only the currency, and only when the result is a Success with non-null
     * data. Every other outcome is silent.
     */
    fun requestChallengeInviteByMobile(
            request: RequestInviteChallengeRequest,
            callback: (Currency) -> Unit = {}
    ) {
        viewModelScope.launch {
            val result = challengeService.requestInviteChallengeByMobile(request)
            if (result is Result.Success) {
                result.data?.let {
                    callback(it.currency)
                }
            }
        }
    }
}
