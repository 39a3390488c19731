/*
 * Defines the persisted app state: session tokens with their expiry and creation times, user and
 * profile data, leaderboard caches with last-check timestamps, pending orders and payments,
 * dialog, overlay and in-app review flags, and per-Currency challenge data. Most values are plain
 * properties that are read and written directly. Per-currency values go through paired save and
 * get methods keyed by Currency. What clearLocalStorage and clearOrderPending remove depends on
 * the implementing class.
 */
package io.tordazo.data.database.localStorage

import io.tordazo.data.billing.PurchaseProcessingItem
import io.tordazo.data.dto.authorization.FacebookUser
import io.tordazo.data.dto.challenge.ChallengeCreationInfo
import io.tordazo.data.dto.myteam.LineUpDraft
import io.tordazo.data.dto.profile.Ranking
import io.tordazo.data.dto.profile.UserProfile
import io.tordazo.data.enums.AuthMethod
import io.tordazo.enums.PendingOrder
import io.tordazo.enums.PendingPayment
import io.tordazo.model.response.MobileAffiliateInfo
import io.tordazo.network.model.challenge.ChallengeConfig
import io.tordazo.network.model.user.User
import io.tordazo.utils.Settings
import io.tordazo.utils.ToolTipObject
import io.tordazo.utils.model.Currency

import java.util.ArrayList
import java.util.HashMap

/**
 * Callers must handle null from the nullable properties as "nothing stored".
 */
interface LocalStorage {
    var user: User
    var friendsCount: Int
    var lineUpDraft: LineUpDraft
    /**
     * These are plain strings, separate from the encrypted tokens further down.
     */
    var ivBytesAccessToken: String
    var ivBytesRefreshToken: String
    var userSettings: HashMap<String, Settings>
    var firstTimeLaunchApp: Boolean
    var userProfile: UserProfile
    var savedUserRank: Int
    var ordersPending: HashMap<String, PendingOrder>
    var userRank: String
    var lastTimeCheckLeaderBoard: Long
    var userRankChangedOfThisWeek: Int
    var lastTimeCheckUserRankChangedOfThisWeek: Long
    /**
     * The ranking lists may be null.
     */
    var lastRankingListOfLastWeek: List<Ranking>?
    var lastRankingListOfThisWeek: List<Ranking>?
    var authMethod: AuthMethod
    var lastRankingListOfAllTime: List<Ranking>?
    var paymentPending: HashMap<String, PendingPayment>
    var currencyForLobby: Currency?
    var facebookUser: FacebookUser
    /**
     * Takes a single order ID, while ordersPending is otherwise read and assigned as a whole map.
     */
    fun clearOrderPending(orderId: String)
    var lastTimeShowEnablePush: Long
    /**
     * The expiry and creation times are Long values, and this contract does not fix their unit or
     * epoch.
     */
    var accessTokenExpiresIn: Long
    var encryptedAccessToken: String
    var encryptedRefreshToken: String
    var friendlyModeDate: Long
    var inappReviewVersion: String
    var canShowInAppReview: Boolean
    var inappReviewUpdateDate: Long
    var refreshTokenExpiresIn: Long
    var challengeResultSeenCount: Int
    var mobileAffiliateInfo: MobileAffiliateInfo?
    var purchaseProcessingItems: ArrayList<PurchaseProcessingItem>
    var userWinRatio: Float
    var lastTimeCheckCurrentUserWinRatio: Long
    var userWinRatioStatus: Int
    var accessTokenCreatedTime: Long
    /**
     * Because this is a set, storing the same token twice keeps one copy.
     */
    var processedTokens: MutableSet<String>
    var toolTipObject: ArrayList<ToolTipObject>
    var showDialogAfterConfirmLineup: Boolean
    var showConfirmationRemoveDialog: Boolean
    var kycProfilePending: HashMap<String, String>
    var isSubscribe: Boolean
    var firebaseToken: String
    var currentLanguageCode: String
    var showNextMatchOverlayDate: Long
    var showQuestOverlayDate: Long
    fun clearLocalStorage()
    var challengeConfig: ChallengeConfig?

    var firstTimeInstallApp: Boolean
    var userEmail: String
    var acceptTermAndConditionTimeStamp: Long

    var activeChat: String

    /**
     * Each Currency has its own seen timestamps, so saving a time for one currency leaves the
     * others unchanged. The getters return a plain Long, so the implementation chooses the value
     * when nothing is saved.
     */
    fun saveSeenNewChallengeTime(currency: Currency, timestamp: Long)
    fun getSeenNewChallengeTime(currency: Currency): Long
    fun saveSeenInvitedChallengeTime(currency: Currency, timestamp: Long)
    fun getSeenInvitedChallengeTime(currency: Currency): Long

    /**
     * Creation info is kept per Currency, and the getter can return null for a currency.
     */
    fun saveChallengeCreationInfo(currency: Currency, info: ChallengeCreationInfo)
    fun getChallengeCreationInfo(currency: Currency): ChallengeCreationInfo?
}
