/*
 * Keeps process-wide app state in one singleton: session flags, the signed-in user, cached
 * fixtures and balance cards, friendly-mode counters and a map of in-flight tasks. It also offers
 * helpers that read these fields. The player helpers pull match start times and distinct matches
 * out of a lineup's players, and getFixtureReloadTimeInterval uses them to choose how many
 * milliseconds to wait before the next fixture reload. The balance helpers move balanceCards to
 * and from the current user's entry in LocalStorage.userSettings. clearData resets the user-bound
 * subset of fields, and the processing checks read taskProcessing by task id.
 */
package io.tordazo.utils

import android.content.Context

import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.challenge.ChallengeCreationInfo
import io.tordazo.data.dto.dashboard.LineUpStatus
import io.tordazo.data.dto.message.ChatHistory
import io.tordazo.data.dto.myteam.LineUp
import io.tordazo.data.dto.myteam.Player
import io.tordazo.data.dto.notification.PushData
import io.tordazo.data.dto.realm.ProcessingTaskType
import io.tordazo.model.transaction.FailedWithdrawalResponse
import io.tordazo.model.transaction.TransactionDetail
import io.tordazo.network.model.account.BalanceCards
import io.tordazo.network.model.auth.AccessTokenResponse
import io.tordazo.network.model.matches.FixtureResponse
import io.tordazo.network.model.matches.Match
import io.tordazo.network.model.user.Supporter
import io.tordazo.network.model.user.User
import io.tordazo.ui.component.register.TeamViewModel
import io.tordazo.utils.model.Currency

/**
 * Every var here is shared by all callers, and the shown code uses no locking around reads or
 * writes.
 */
object DataManager {
    /**
     * 30 × 1000 = 30,000 ms, the shortest reload delay returned for NOT_STARTED and LIVE lineups.
     */
    private const val DEFAULT_REFRESH_INTERVAL = 30L * 1000
    /**
     * 110 × 60 × 1000 = 6,600,000 ms; a LIVE match still marked live this long after its start
     * forces the short reload delay.
     */
    private const val LIVE_MATCH_MAX_DURATION = 110L * 60 * 1000
    /**
     * NOT_STARTED and LIVE are compared as strings against Match.matchStatus, not against
     * LineUpStatus.
     */
    private const val NOT_STARTED = "NOT_STARTED"
    private const val LIVE = "LIVE"
    val DEEP_LINK_HOST_RESTORE = "restore"
    val DEEP_LINK_HOST_UNLOCK = "unlock"
    val DEEP_LINK_HOST_RESET_PASSWORD = "reset_password"
    val DEEP_LINK_KEY = "key"
    var canShowTooltipNewCard = false
    var canShowFriendlyOverlay = false
    var myUserId = ""
    var currentNotificationId = 0
    var notificationIdList: HashMap<String, Int> = HashMap()
    var msgList = ArrayList<PushData>()
    var buyCardReceiptData: TransactionDetail? = null
    var isReservingBalance = false
    var appStatus = AppStatus.OPEN_NEW
    var balanceCards: BalanceCards = BalanceCards()
    fun getCountryCode(): String? {
        // Returns null when the real-money check is false.
        return if (Utils.isRealMoneyVersion()) "IND" else null
    }
    var currencyUseForChallenge: String = Currency.INR.nameLowerCase
    var canSentChallengeCreationStartEvent = false
    var needToSentReadyForIAMEvent = true
    var loggingAccessToken: AccessTokenResponse? = null
    var canLogScreenViewEvent = true
    /**
     * Evaluated once, when the object is first initialized.
     */
    val currencyFormat = if (Utils.isRealMoneyVersion()) "INR" else "USD"
    var isFromCreateAccountScreen = false
    /**
     * Starts as null, and clearData sets it back to null.
     */
    var hasLineUp: Boolean? = null
    var isOpenFromCreatedTeam = false
    var challengeInviteDeeplink: String? = null
    var fixtures: FixtureResponse? = null
    var lastTimeGetFixture = 0L
    var stateId = 0L
    var currentUser: User? = null
    var currentUsedEmail = ""
    var upcomingMatchTime = 0L
    var chatHistoryList = emptyList<ChatHistory>()
    var displayedToolTipTypes = 0
    var hasTooltipsShowing = false
    var hasSubscriptionProcessing = false
    var isFirstTimeQuests = false
    var isQuestResultOverlayShowing = false
    var shouldSkipQuestPopup = false
    var suggestList = emptyList<String>()
    val filteredTeams = arrayListOf<TeamViewModel>()
    var needForceUpdate = false
    var userCountryCode: String? = null
    val supporterList = HashMap<String, Supporter>()
    var maxFriendlyChallenges = 50
    var totalFriendlyChallenges = 0
    var isGetFriendlyModeDataSuccess = false
    var isFriendlyModeActive: Boolean = false
    var eventSource = AnalyticsManager.EVENT_SOURCE_NORMAL
    var depositFlowParams = ""
    var topupFlowParams = ""
    /**
     * Keyed by task id; the is*Processing checks read it and clearProcessingData removes entries.
     */
    var taskProcessing = HashMap<String, ProcessingTaskType>()
    var withdrawalFails = HashMap<Long, FailedWithdrawalResponse>()
    var challengeCreationInfo: ChallengeCreationInfo? = null

    // Get min match start time out of selected match
    fun getMinMatchStartTime(players: List<Player>): Long {
        // -1 marks "nothing seen yet", so an empty player list returns -1. Example: start times
        // 1000, 500, 800 give 500.
        var minMatchStartTime: Long = -1

        for (player in players) {
            val matchStartTime: Long = Player.Companion.getMatchStartTime(player)

            if (minMatchStartTime == -1L || minMatchStartTime > matchStartTime) {
                minMatchStartTime = matchStartTime
            }
        }

        return minMatchStartTime
    }

    fun getMaxMatchStartTime(players: List<Player>): Long {
        // Same sentinel as the minimum: an empty list returns -1, and start times 1000, 500, 800
        // give 1000.
        var maxMatchStartTime: Long = -1

        for (player in players) {
            val matchStartTime: Long = Player.Companion.getMatchStartTime(player)

            if (maxMatchStartTime == -1L || maxMatchStartTime < matchStartTime) {
                maxMatchStartTime = matchStartTime
            }
        }

        return maxMatchStartTime
    }

    /**
     * Players without a match are skipped. A match counts as a duplicate when it has the same home
     * and away team ids, and the first one found is kept. The result is sorted by date, earliest
     * first.
     */
    fun getMatchList(players: List<Player>): java.util.ArrayList<Match> {
        val matchList = java.util.ArrayList<Match>()
        for (player in players) {
            val match: Match? = Player.Companion.getMatch(player)
            if (match != null) {
                val isExistMatch = matchList.any { m: Match ->
                    m.homeTeamId == match.homeTeamId && m.awayTeamId == match.awayTeamId
                }
                if (!isExistMatch) {
                    matchList.add(match)
                }
            }
        }

        if (matchList.size > 1) {
            matchList.sortBy { it.date }
        }
        return matchList
    }

    /**
     * Returns the delay in milliseconds. For a NOT_STARTED lineup whose earliest kickoff is
     * 120,000 ms away, it returns 120,000. If kickoff is 10 s away or already past, it returns
     * 30,000. A LIVE lineup gets 300,000 unless a match looks overdue. Any other status gives 0.
     */
    fun getFixtureReloadTimeInterval(lineUp: LineUp, players: List<Player>): Long {
        // Built for every status, but only the LIVE branch reads it.
        val matchList = getMatchList(players)
        return when (lineUp.lineUpStatus) {
            LineUpStatus.NOT_STARTED -> {
                val minMatchStartTime: Long = getMinMatchStartTime(players)

                // Minimum regular reload time is 30s
                if (minMatchStartTime - System.currentTimeMillis() >= DEFAULT_REFRESH_INTERVAL)
                    minMatchStartTime - System.currentTimeMillis()
                else
                    DEFAULT_REFRESH_INTERVAL
            }

            // Live status
            LineUpStatus.LIVE -> {
                // 10 × 30,000 = 300,000 ms by default while matches are live.
                var interval = 10 * DEFAULT_REFRESH_INTERVAL
                // A single match whose start has passed but is still NOT_STARTED, or that has been
                // LIVE for more than 110 minutes, drops the delay to 30,000 ms.
                matchList.forEach { match ->
                    if ((System.currentTimeMillis() > match.date && match.matchStatus == NOT_STARTED)
                        || (System.currentTimeMillis() > match.date + LIVE_MATCH_MAX_DURATION && match.matchStatus == LIVE)
                    ) {
                        interval = DEFAULT_REFRESH_INTERVAL
                    }
                }
                interval
            }

            else -> 0

        }
    }

    fun initListCoinAmount(context: Context): List<Int> {
        // The friendly-mode flag picks which integer array resource supplies the coin amounts.
        val coinAmountArrayResId =
            if (isFriendlyModeActive) R.array.FriendlyModeCoinAmounts else R.array.NormalChallengeCoinAmounts
        return context.resources.getIntArray(coinAmountArrayResId).toList()
    }

    fun isFriendlyMode(): Boolean {
        return isFriendlyModeActive
    }

    /**
     * Adds addValue as given; a negative value lowers the count.
     */
    fun increaseTotalFriendlyChallenge(addValue: Int) {
        totalFriendlyChallenges += addValue
    }

    /**
     * Only the fields assigned here are reset. Others, such as fixtures, taskProcessing, msgList,
     * notificationIdList and appStatus, keep their values.
     */
    fun clearData() {
        supporterList.clear()
        filteredTeams.clear()
        withdrawalFails.clear()
        suggestList = emptyList()
        maxFriendlyChallenges = 50
        totalFriendlyChallenges = 0
        stateId = 0
        balanceCards = BalanceCards()
        isReservingBalance = false
        canShowFriendlyOverlay = false
        isGetFriendlyModeDataSuccess = false
        needToSentReadyForIAMEvent = true
        canSentChallengeCreationStartEvent = false
        isOpenFromCreatedTeam = false
        hasSubscriptionProcessing = false
        currentUsedEmail = ""
        myUserId = ""
        hasLineUp = null
        currentUser = null
    }

    /**
     * Reads the settings map and updates or creates the entry for the current user id. A new entry
     * is built with Settings(0L, userRangeChange). The map is then assigned back to
     * localStorage.userSettings, so the change passes through that property's setter.
     */
    fun saveUserRankChange(localStorage: LocalStorage, userRangeChange: Int) {
        val settingsHashMap: HashMap<String, Settings> = localStorage.userSettings
        if (settingsHashMap[localStorage.user.id] == null) {
            val settings = Settings(0L, userRangeChange)
            settingsHashMap[localStorage.user.id] = settings
        } else {
            val settings = settingsHashMap[localStorage.user.id]
            settings?.let {
                it.userRangeChange = userRangeChange
            }
        }
        localStorage.userSettings = settingsHashMap
    }

    /**
     * Follows the same read, modify and assign-back pattern, storing the in-memory balanceCards
     * under the current user id.
     */
    fun saveBalanceCard(localStorage: LocalStorage) {
        val settingsHashMap: HashMap<String, Settings> = localStorage.userSettings
        if (settingsHashMap[localStorage.user.id] == null) {
            val settings = Settings()
            settings.balanceCards = balanceCards
            settingsHashMap[localStorage.user.id] = settings
        } else {
            val settings = settingsHashMap[localStorage.user.id]
            settings?.let { it.balanceCards = balanceCards }
        }
        localStorage.userSettings = settingsHashMap
    }

    /**
     * Does the reverse of saveBalanceCard. When the user has no settings entry, balanceCards keeps
     * its current value.
     */
    fun loadBalanceFromCache(localStorage: LocalStorage) {
        val settingsHashMap: HashMap<String, Settings> = localStorage.userSettings
        if (settingsHashMap[localStorage.user.id] != null) {
            val settings = settingsHashMap[localStorage.user.id]
            settings?.let { balanceCards = it.balanceCards }
        }
    }

    fun isDepositVariantA(): Boolean {
        // An empty params string counts as variant A, as does the exact value compared here.
        return depositFlowParams.isEmpty() || depositFlowParams == "deposit_flow_v1_variant_a"
    }

    fun isDepositProcessing(taskId: String): Boolean {
        // True only when the task id is registered with the deposit type; an unknown id gives
        // false.
        return taskProcessing.containsKey(taskId) && taskProcessing[taskId] == ProcessingTaskType.deposit
    }

    fun isTopUpProcessing(taskId: String): Boolean {
        return taskProcessing.containsKey(taskId) && taskProcessing[taskId] == ProcessingTaskType.topup
    }

    fun isSubscriptionProcessing(taskId: String): Boolean {
        return taskProcessing.containsKey(taskId) && taskProcessing[taskId] == ProcessingTaskType.subscription
    }

    fun isRewardProcessing(taskId: String): Boolean {
        return taskProcessing.containsKey(taskId) && taskProcessing[taskId] == ProcessingTaskType.reward
    }

    /**
     * Both the creating and accepting types count as challenge processing.
     */
    fun isChallengeProcessing(taskId: String): Boolean {
        return taskProcessing.containsKey(taskId)
                && (taskProcessing[taskId] == ProcessingTaskType.creating
                || taskProcessing[taskId] == ProcessingTaskType.accepting)
    }

    /**
     * Removing an id that is not in the map changes nothing.
     */
    fun clearProcessingData(taskId: String) {
        taskProcessing.remove(taskId)
    }

    /**
     * When the real-money check is false, every user counts as premium. Otherwise a null
     * currentUser gives false.
     */
    fun isPremiumUser(): Boolean {
        return !Utils.isRealMoneyVersion() ||
                (currentUser != null &&
                        currentUser!!.isUserSubscribed())
    }
}
