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
 * Callers must handle null from the nullable getters as "nothing stored".
 */
interface LocalStorage {
    fun getUser(): User?
    fun setUser(user: User)
    var friendsCount: Int
    fun getLineUpDraft(): LineUpDraft?
    fun setLineUpDraft(lineUpDraft: LineUpDraft?)
    /**
     * These are plain strings, separate from the encrypted token getters and setters further down.
     */
    var ivBytesAccessToken: String?
    var ivBytesRefreshToken: String?
    fun getUserSettings(): HashMap<String, Settings>?
    fun setUserSettings(settings: HashMap<String, Settings>)
    var firstTimeLaunchApp: Boolean
    var userProfile: UserProfile
    fun getSavedUserRank(): Int
    fun setSavedUserRank(value: Int)
    /**
     * The getter declares non-null entries, but the setter below accepts null entries and a null
     * map.
     */
    fun getOrdersPending(): HashMap<String, PendingOrder>?
    fun setOrdersPending(value: HashMap<String, PendingOrder?>?)
    fun getUserRank(): String?
    fun setUserRank(value: String?)
    fun getLastTimeCheckLeaderBoard(): Long
    fun setLastTimeCheckLeaderBoard(value: Long)
    fun getUserRankChangedOfThisWeek(): Int
    fun setUserRankChangedOfThisWeek(value: Int)
    fun getLastTimeCheckUserRankChangedOfThisWeek(): Long
    fun setLastTimeCheckUserRankChangedOfThisWeek(value: Long)
    /**
     * The ranking lists may hold null elements as well as be null themselves.
     */
    fun getLastRankingListOfLastWeek(): List<Ranking?>?
    fun setLastRankingListOfLastWeek(value: List<Ranking?>?)
    fun getLastRankingListOfThisWeek(): List<Ranking?>?
    fun setLastRankingListOfThisWeek(value: List<Ranking?>?)
    fun getAuthMethod(): AuthMethod
    fun setAuthMethod(value: AuthMethod)
    fun getLastRankingListOfAllTime(): List<Ranking?>?
    fun setLastRankingListOfAllTime(value: List<Ranking?>?)
    /**
     * The setter accepts null entries and a null map, unlike the getter's declared type.
     */
    fun getPaymentPending(): HashMap<String, PendingPayment>?
    fun setPaymentPending(value: HashMap<String, PendingPayment?>?)
    fun getCurrencyForLobby(): Currency?
    fun setCurrencyForLobby(value: Currency?)
    fun getFacebookUser(): FacebookUser?
    fun setFacebookUser(value: FacebookUser?)
    /**
     * The order id may be null.
     */
    fun clearOrderPending(orderId: String?)
    fun getLastTimeShowEnablePush(): Long
    fun setLastTimeShowEnablePush(lastTimeShowEnablePush: Long)
    fun getAccessTokenExpiresIn(): Long
    fun setAccessTokenExpiresIn(accessTokenExpiresIn: Long)
    fun getEncryptedAccessToken(): String?
    fun setEncryptedAccessToken(encryptedAccessToken: String?)
    fun getEncryptedRefreshToken(): String?
    fun setEncryptedRefreshToken(encryptedRefreshToken: String?)
    fun getFriendlyModeDate(): Long
    fun setFriendlyModeDate(friendlyModeDate: Long)
    fun getInappReviewVersion(): String?
    fun setInappReviewVersion(inappReviewVersion: String?)
    fun getCanShowInAppReview(): Boolean
    fun setCanShowInAppReview(canShowInAppReview: Boolean)
    fun getInappReviewUpdateDate(): Long
    fun setInappReviewUpdateDate(inappReviewUpdateDate: Long)
    fun getRefreshTokenExpiresIn(): Long
    fun setRefreshTokenExpiresIn(refreshTokenExpiresIn: Long)
    fun getChallengeResultSeenCount(): Int
    fun setChallengeResultSeenCount(challengeResultSeenCount: Int)
    fun getMobileAffiliateInfo(): MobileAffiliateInfo?
    fun setMobileAffiliateInfo(mobileAffiliateInfo: MobileAffiliateInfo?)
    fun getPurchaseProcessingItems(): ArrayList<PurchaseProcessingItem?>?
    fun setPurchaseProcessingItems(items: ArrayList<PurchaseProcessingItem?>?)
    fun getUserWinRatio(): Float
    fun setUserWinRatio(ratio: Float)
    /**
     * This is read-only as a property and written only through the setter function below.
     */
    val lastTimeCheckCurrentUserWinRatio: Long
    fun setLastTimeCheckCurrentUserWinRatio(timeCheck: Long)
    fun getUserWinRatioStatus(): Int
    fun setUserWinRatioStatus(status: Int)
    fun getAccessTokenCreatedTime(): Long
    fun setAccessTokenCreatedTime(accessTokenCreatedTime: Long)
    /**
     * Because this is a Set, a token saved twice is kept once.
     */
    fun getProcessedTokens(): Set<String?>?
    fun setProcessedTokens(processedTokens: Set<String?>?)
    fun getToolTipObject(): ArrayList<ToolTipObject?>?
    fun setToolTipObject(toolTipObject: ArrayList<ToolTipObject?>?)
    fun getShowDialogAfterConfirmLineup(): Boolean
    fun setShowDialogAfterConfirmLineup(showDialogAfterConfirmLineup: Boolean)
    fun getShowConfirmationRemoveDialog(): Boolean
    /**
     * This map allows null keys and null values.
     */
    var kycProfilePending: HashMap<String?, String?>?
    fun setShowConfirmationRemoveDialog(showConfirmationRemoveDialog: Boolean)
    var isSubscribe: Boolean
    fun getCurrentLanguageCode(): String?
    fun setCurrentLanguageCode(language: String?)
    fun getShowNextMatchOverlayDate(): Long
    fun setShowNextMatchOverlayDate(showDate: Long)
    fun getShowQuestOverlayDate(): Long
    fun setShowQuestOverlayDate(showDate: Long)
    fun clearLocalStorage()
    fun setChallengeConfig(value: ChallengeConfig?)
    fun getChallengeConfig(): ChallengeConfig?

    var firstTimeInstallApp: Boolean
    fun setUserEmail(email: String?)
    fun getUserEmail(): String?
    val acceptTermAndConditionTimeStamp: Long
    fun setAcceptTermAndConditionTimeStamp(timeStamp: Long)

    fun setActiveChat(channelId: String?)
    /**
     * The getter returns a non-null String although the setter accepts null.
     */
    fun getActiveChat(): String

    /**
     * Seen times are stored separately for each Currency.
     */
    fun saveSeenNewChallengeTime(currency: Currency, time: Long)
    fun getSeenNewChallengeTime(currency: Currency): Long
    fun saveSeenInvitedChallengeTime(currency: Currency, time: Long)
    fun getSeenInvitedChallengeTime(currency: Currency): Long

    /**
     * Creation info is kept per Currency, and the getter returns null when a currency has none.
     */
    fun saveChallengeCreationInfo(currency: Currency, info: ChallengeCreationInfo)
    fun getChallengeCreationInfo(currency: Currency): ChallengeCreationInfo?
}
