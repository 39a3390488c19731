/*
 * Keeps the app's local state in one injected SharedPreferences. Strings, numbers and flags are
 * stored as primitives, while objects, lists and maps are stored as Gson JSON text under fixed
 * keys from the companion object. Every getter reads through a few private helpers that fall back
 * to a default (empty string, zero, false or a given object) when a key is absent, so only the
 * nullable object properties can come back empty-handed. Writes go through edit().apply(), so
 * later reads see them at once while the disk write happens in the background. A few keys are
 * split per Currency by appending the currency name, and clearLocalStorage resets only a chosen
 * subset of keys.
 */
package io.tordazo.data.database.localStorage

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import java.lang.reflect.Type
import java.util.LinkedHashSet
import javax.inject.Inject

/**
 * Holds no state besides prefs, so every property access reads SharedPreferences again, and
 * object-typed properties reparse their JSON each time.
 */
class PrefsManager @Inject constructor(private val prefs: SharedPreferences) : LocalStorage {

    /**
     * The string values are the on-disk keys. Changing one makes data already saved under the old
     * text unreachable. Some names differ from their text or from the property that uses them, so
     * check the value, not the name.
     */
    companion object {
        private const val PREFS_ENCRYPTED_ACCESS_TOKEN = "prefs_encrypted_access_token"
        private const val PREFS_ENCRYPTED_REFRESH_TOKEN = "prefs_encrypted_refresh_token"
        private const val PREFS_IV_BYTES_ACCESS_TOKEN = "prefs_iv_bytes_access_token"
        private const val PREFS_IV_BYTES_REFRESH_TOKEN = "prefs_iv_bytes_refresh_token"
        private const val PREFS_USER_EMAIL = "prefs_user_email"
        private const val PREFS_CHAT = "prefs_chat"
        private const val PREFS_USER_RANK = "prefs_user_rank"
        private const val PREFS_INAPP_REVIEW_VERSION = "prefs_inapp_review_version"
        /**
         * Used only as a prefix. The saved key is this text plus "_" and the currency name, so a
         * currency named ABC is stored under prefs_challenge_creation_info_ABC.
         */
        private const val PREFS_CHALLENGE_CREATION_INFO = "prefs_challenge_creation_info"
        private const val PREFS_CURRENT_LANGUAGE_CODE = "prefs_current_language_code"
        /**
         * Stored as a native string set, not as JSON like the other collections.
         */
        private const val PREFS_PROCESSED_PURCHASE_TOKENS = "prefs_processed_purchase_tokens"
        private const val PREFS_ACCESS_TOKEN_CREATED_TIME = "prefs_access_token_created_time"
        private const val PREFS_ACCESS_TOKEN_EXPIRES_IN = "prefs_access_token_expires_in"
        private const val PREFS_REFRESH_TOKEN_EXPIRES_IN = "prefs_refresh_token_expires_in"
        /**
         * Prefix, combined with "_" and the currency name in the same way as
         * PREFS_CHALLENGE_CREATION_INFO.
         */
        private const val PREFS_SEEN_NEW_CHALLENGE_TIME = "prefs_seen_new_challenge_time"
        /**
         * Prefix, suffixed per currency like PREFS_SEEN_NEW_CHALLENGE_TIME.
         */
        private const val PREFS_SEEN_INVITED_CHALLENGE_TIME = "prefs_seen_invited_challenge_time"
        private const val PREFS_ACCEPT_TERM_AND_CONDITION_TIMESTAMP = "prefs_accept_term_and_condition_timestamp"
        private const val PREFS_FRIENDLY_MODE_DATE = "prefs_friendly_mode_date"
        private const val PREFS_SHOW_NEXT_MATCH_OVERLAY_DATE = "prefs_show_next_match_overlay_date"
        private const val PREFS_SHOW_QUEST_OVERLAY_DATE = "prefs_show_quest_overlay_date"
        /**
         * Read and written by lastTimeCheckUserRankChangedOfThisWeek.
         */
        private const val PREFS_LAST_TIME_CHECK_USER_RANK_CHANGED_THIS_WEEK = "prefs_last_time_check_user_rank_changed_this_week"
        /**
         * Despite its name, this key backs lastTimeCheckLeaderBoard.
         */
        private const val PREFS_LAST_TIME_CHECK_USER_RANK_CHANGED_ALL_TIME = "prefs_last_time_check_user_rank_changed_all_time"
        private const val PREFS_INAPP_REVIEW_UPDATE_DATE = "prefs_inapp_review_update_date"
        private const val PREFS_LAST_TIME_CHECK_USER_WIN_RATIO = "prefs_last_time_check_user_win_ratio"
        private const val PREFS_LAST_TIME_SHOW_ENABLE_PUSH = "prefs_last_time_show_enable_push"
        private const val PREFS_FRIENDS_COUNT = "prefs_friends_count"
        /**
         * The key text is prefs_user_rank_changed_this_week, not prefs_rank_changed_this_week.
         */
        private const val PREFS_RANK_CHANGED_THIS_WEEK = "prefs_user_rank_changed_this_week"
        private const val PREFS_CHALLENGE_RESULT_SEEN_COUNT = "prefs_challenge_result_seen_count"
        private const val PREFS_USER_WIN_RATIO_STATUS = "prefs_user_win_ratio_status"
        private const val PREFS_SAVED_USER_RANK = "prefs_saved_user_rank"
        private const val PREFS_USER_WIN_RATIO = "prefs_user_win_ratio"
        private const val PREFS_FIRST_TIME_LAUNCH_APP = "prefs_first_time_launch_app"
        private const val PREFS_SHOW_CONFIRM_DIALOG = "prefs_show_confirm_dialog"
        private const val PREFS_IS_SUBSCRIBE = "prefs_is_subscribe"
        private const val PREFS_FIREBASE_TOKEN = "prefs_firebase_token"
        private const val PREFS_SHOW_DIALOG_AFTER_CONFIRM_LINEUP = "prefs_show_dialog_after_confirm_lineup"
        private const val PREFS_CAN_SHOW_INAPP_REVIEW = "prefs_can_show_inapp_review"
        private const val PREFS_FIRST_TIME_INSTALL_APP = "prefs_first_time_install_app"
        private const val PREFS_USER = "prefs_user"
        private const val PREFS_USER_PROFILE = "prefs_user_profile"
        private const val PREFS_LINE_UP_DRAFT = "prefs_line_up_draft"
        private const val PREFS_AUTH_METHOD = "prefs_auth_method"
        private const val PREFS_FACEBOOK_USER = "prefs_facebook_user"
        private const val PREFS_NOTIFICATION_VISITED = "prefs_notification_visited"
        private const val PREFS_CHALLENGE_CONFIG = "prefs_challenge_config"
        private const val PREFS_MOBILE_AFFILIATE_INFO = "prefs_mobile_affiliate_info"
        private const val PREFS_DEFAULT_CURRENCY_FOR_LOBBY = "prefs_default_currency_for_lobby"
        private const val PREFS_LAST_RANKING_LIST_OF_THIS_WEEK = "prefs_last_ranking_list_of_this_week"
        private const val PREFS_LAST_RANKING_LIST_OF_LAST_WEEK = "prefs_last_ranking_list_of_last_week"
        private const val PREFS_LAST_RANKING_LIST_OF_ALL_TIME = "prefs_last_ranking_list_of_all_time"
        private const val PREFS_TOOLTIP_OBJECT = "prefs_tooltip_object"
        private const val PREFS_PURCHASE_PROCESSING_ITEMS = "prefs_purchase_processing_items"
        private const val PREFS_USER_SETTINGS = "prefs_user_settings"
        private const val PREFS_KYC_PROFILE_PENDING = "prefs_kyc_profile_pending"
        private const val PREFS_PAYMENT_PENDING = "prefs_payment_pending"
        private const val PREFS_ORDERS_PENDING = "prefs_orders_pending"
    }

    /**
     * A missing key yields the empty-string default. The !! asserts that getString returned a
     * non-null value.
     */
    private fun getStringValue(key: String) = prefs.getString(key, "")!!
    /**
     * apply() updates the in-memory map immediately and writes to disk asynchronously. Unlike
     * commit(), it reports no success or failure.
     */
    private fun setStringValue(key: String, value: String) = prefs.edit().putString(key, value).apply()
    /**
     * An absent key reads as 0, the same value clearLocalStorage writes back for the token timing
     * fields.
     */
    private fun getLongValue(key: String) = prefs.getLong(key, 0L)
    private fun setLongValue(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    private fun getIntValue(key: String) = prefs.getInt(key, 0)
    private fun setIntValue(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    private fun getFloatValue(key: String) = prefs.getFloat(key, 0f)
    private fun setFloatValue(key: String, value: Float) = prefs.edit().putFloat(key, value).apply()
    /**
     * Most flags read false when absent. Callers pass true for first-launch and first-install, so
     * a fresh install reports true until they are set.
     */
    private fun getBooleanValue(key: String, default: Boolean = false) = prefs.getBoolean(key, default)
    private fun setBooleanValue(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    /**
     * Returns the fallback t when nothing is stored. Otherwise it parses the stored JSON into a
     * new object with a new Gson. Changes to the returned object are not saved until it is
     * assigned back through a setter.
     */
    private fun <T> getObj(key: String, t: T, classOfT: Class<T>): T {
        val value = getStringValue(key)
        return if (value.isNotEmpty()) Gson().fromJson(value, classOfT) else t
    }

    /**
     * Same as getObj but allows a null fallback. Every caller here passes null.
     */
    private fun <T> getObjOrNull(key: String, t: T?, classOfT: Class<T>): T? {
        val value = getStringValue(key)
        return if (value.isNotEmpty()) Gson().fromJson(value, classOfT) else t
    }

    /**
     * The explicit Type is needed because generic parameters are erased at runtime. The caller's
     * TypeToken supplies the full HashMap type so Gson builds values of the right class.
     */
    private fun <V, K> getMap(key: String, t: HashMap<V, K>, type: Type): HashMap<V, K> {
        val value = getStringValue(key)
        return if (value.isNotEmpty()) Gson().fromJson(value, type) else t
    }

    /**
     * Same pattern as getMap, for lists. Each call returns a freshly parsed list, or the fallback
     * when the key is empty.
     */
    private fun <T> getList(key: String, t: ArrayList<T>, type: Type): ArrayList<T> {
        val value = getStringValue(key)
        return if (value.isNotEmpty()) Gson().fromJson(value, type) else t
    }

    /**
     * Kept only in the form the caller supplies. The matching ivBytesAccessToken sits under its
     * own key, and clearLocalStorage empties both together.
     */
    override var encryptedAccessToken: String
        get() = getStringValue(PREFS_ENCRYPTED_ACCESS_TOKEN)
        set(value) = setStringValue(PREFS_ENCRYPTED_ACCESS_TOKEN, value)

    /**
     * Pairs with ivBytesRefreshToken in the same way the access token pairs with its IV field.
     */
    override var encryptedRefreshToken: String
        get() = getStringValue(PREFS_ENCRYPTED_REFRESH_TOKEN)
        set(value) = setStringValue(PREFS_ENCRYPTED_REFRESH_TOKEN, value)

    override var ivBytesAccessToken: String
        get() = getStringValue(PREFS_IV_BYTES_ACCESS_TOKEN)
        set(value) = setStringValue(PREFS_IV_BYTES_ACCESS_TOKEN, value)

    override var ivBytesRefreshToken: String
        get() = getStringValue(PREFS_IV_BYTES_REFRESH_TOKEN)
        set(value) = setStringValue(PREFS_IV_BYTES_REFRESH_TOKEN, value)

    override var userEmail: String
        get() = getStringValue(PREFS_USER_EMAIL)
        set(value) = setStringValue(PREFS_USER_EMAIL, value)

    override var activeChat: String
        get() = getStringValue(PREFS_CHAT)
        set(value) = setStringValue(PREFS_CHAT, value)

    override var userRank: String
        get() = getStringValue(PREFS_USER_RANK)
        set(value) = setStringValue(PREFS_USER_RANK, value)

    override var inappReviewVersion: String
        get() = getStringValue(PREFS_INAPP_REVIEW_VERSION)
        set(value) = setStringValue(PREFS_INAPP_REVIEW_VERSION, value)

    override var firebaseToken: String
        get() = getStringValue(PREFS_FIREBASE_TOKEN)
        set(value) = setStringValue(PREFS_FIREBASE_TOKEN, value)

    override var currentLanguageCode: String
        get() = getStringValue(PREFS_CURRENT_LANGUAGE_CODE)
        set(value) = setStringValue(PREFS_CURRENT_LANGUAGE_CODE, value)

    /**
     * Builds the same prefix-plus-currency key that getChallengeCreationInfo reads. Both must keep
     * the identical suffix format, or saved info is never found.
     */
    override fun saveChallengeCreationInfo(currency: Currency, info: ChallengeCreationInfo) = setStringValue(PREFS_CHALLENGE_CREATION_INFO + "_${currency.name}", Gson().toJson(info))

    /**
     * When absent, the getter returns a new empty LinkedHashSet. The setter stores the given set
     * under the key as a whole.
     */
    override var processedTokens: MutableSet<String>
        get() = prefs.getStringSet(PREFS_PROCESSED_PURCHASE_TOKENS, LinkedHashSet()) as MutableSet<String>
        set(value) = prefs.edit().putStringSet(PREFS_PROCESSED_PURCHASE_TOKENS, value).apply()

    /**
     * The three token timing values default to 0 and are reset to 0 together in clearLocalStorage.
     */
    override var accessTokenCreatedTime: Long
        get() = getLongValue(PREFS_ACCESS_TOKEN_CREATED_TIME)
        set(value) = setLongValue(PREFS_ACCESS_TOKEN_CREATED_TIME, value)

    override var accessTokenExpiresIn: Long
        get() = getLongValue(PREFS_ACCESS_TOKEN_EXPIRES_IN)
        set(value) = setLongValue(PREFS_ACCESS_TOKEN_EXPIRES_IN, value)

    override var refreshTokenExpiresIn: Long
        get() = getLongValue(PREFS_REFRESH_TOKEN_EXPIRES_IN)
        set(value) = setLongValue(PREFS_REFRESH_TOKEN_EXPIRES_IN, value)

    /**
     * Each currency keeps its own timestamp. A currency never saved reads 0.
     */
    override fun getSeenNewChallengeTime(currency: Currency) = getLongValue(PREFS_SEEN_NEW_CHALLENGE_TIME + "_${currency.name}")
    override fun saveSeenNewChallengeTime(currency: Currency, timestamp: Long) = setLongValue(PREFS_SEEN_NEW_CHALLENGE_TIME + "_${currency.name}", timestamp)

    /**
     * Per-currency like getSeenNewChallengeTime, with its own key prefix.
     */
    override fun getSeenInvitedChallengeTime(currency: Currency) = getLongValue(PREFS_SEEN_INVITED_CHALLENGE_TIME + "_${currency.name}")
    override fun saveSeenInvitedChallengeTime(currency: Currency, timestamp: Long) = setLongValue(PREFS_SEEN_INVITED_CHALLENGE_TIME + "_${currency.name}", timestamp)

    override var acceptTermAndConditionTimeStamp: Long
        get() = getLongValue(PREFS_ACCEPT_TERM_AND_CONDITION_TIMESTAMP)
        set(value) = setLongValue(PREFS_ACCEPT_TERM_AND_CONDITION_TIMESTAMP, value)

    override var friendlyModeDate: Long
        get() = getLongValue(PREFS_FRIENDLY_MODE_DATE)
        set(value) = setLongValue(PREFS_FRIENDLY_MODE_DATE, value)

    override var showNextMatchOverlayDate: Long
        get() = getLongValue(PREFS_SHOW_NEXT_MATCH_OVERLAY_DATE)
        set(value) = setLongValue(PREFS_SHOW_NEXT_MATCH_OVERLAY_DATE, value)

    override var showQuestOverlayDate: Long
        get() = getLongValue(PREFS_SHOW_QUEST_OVERLAY_DATE)
        set(value) = setLongValue(PREFS_SHOW_QUEST_OVERLAY_DATE, value)

    override var lastTimeCheckUserRankChangedOfThisWeek: Long
        get() = getLongValue(PREFS_LAST_TIME_CHECK_USER_RANK_CHANGED_THIS_WEEK)
        set(value) = setLongValue(PREFS_LAST_TIME_CHECK_USER_RANK_CHANGED_THIS_WEEK, value)

    /**
     * Backed by the key named for the all-time rank check.
     */
    override var lastTimeCheckLeaderBoard: Long
        get() = getLongValue(PREFS_LAST_TIME_CHECK_USER_RANK_CHANGED_ALL_TIME)
        set(value) = setLongValue(PREFS_LAST_TIME_CHECK_USER_RANK_CHANGED_ALL_TIME, value)

    override var inappReviewUpdateDate: Long
        get() = getLongValue(PREFS_INAPP_REVIEW_UPDATE_DATE)
        set(value) = setLongValue(PREFS_INAPP_REVIEW_UPDATE_DATE, value)

    override var lastTimeCheckCurrentUserWinRatio: Long
        get() = getLongValue(PREFS_LAST_TIME_CHECK_USER_WIN_RATIO)
        set(value) = setLongValue(PREFS_LAST_TIME_CHECK_USER_WIN_RATIO, value)

    override var lastTimeShowEnablePush: Long
        get() = getLongValue(PREFS_LAST_TIME_SHOW_ENABLE_PUSH)
        set(value) = setLongValue(PREFS_LAST_TIME_SHOW_ENABLE_PUSH, value)

    override var friendsCount: Int
        get() = getIntValue(PREFS_FRIENDS_COUNT)
        set(value) = setIntValue(PREFS_FRIENDS_COUNT, value)

    override var userRankChangedOfThisWeek: Int
        get() = getIntValue(PREFS_RANK_CHANGED_THIS_WEEK)
        set(value) = setIntValue(PREFS_RANK_CHANGED_THIS_WEEK, value)

    override var challengeResultSeenCount: Int
        get() = getIntValue(PREFS_CHALLENGE_RESULT_SEEN_COUNT)
        set(value) = setIntValue(PREFS_CHALLENGE_RESULT_SEEN_COUNT, value)

    override var userWinRatioStatus: Int
        get() = getIntValue(PREFS_USER_WIN_RATIO_STATUS)
        set(value) = setIntValue(PREFS_USER_WIN_RATIO_STATUS, value)

    override var savedUserRank: Int
        get() = getIntValue(PREFS_SAVED_USER_RANK)
        set(value) = setIntValue(PREFS_SAVED_USER_RANK, value)

    override var userWinRatio: Float
        get() = getFloatValue(PREFS_USER_WIN_RATIO)
        set(value) = setFloatValue(PREFS_USER_WIN_RATIO, value)

    /**
     * Defaults to true when absent, through getBooleanValue's explicit default.
     */
    override var firstTimeLaunchApp: Boolean
        get() = getBooleanValue(PREFS_FIRST_TIME_LAUNCH_APP, true)
        set(value) = setBooleanValue(PREFS_FIRST_TIME_LAUNCH_APP, value)

    override var showConfirmationRemoveDialog: Boolean
        get() = getBooleanValue(PREFS_SHOW_CONFIRM_DIALOG)
        set(value) = setBooleanValue(PREFS_SHOW_CONFIRM_DIALOG, value)

    override var isSubscribe: Boolean
        get() = getBooleanValue(PREFS_IS_SUBSCRIBE)
        set(value) = setBooleanValue(PREFS_IS_SUBSCRIBE, value)

    override var showDialogAfterConfirmLineup: Boolean
        get() = getBooleanValue(PREFS_SHOW_DIALOG_AFTER_CONFIRM_LINEUP)
        set(value) = setBooleanValue(PREFS_SHOW_DIALOG_AFTER_CONFIRM_LINEUP, value)

    override var canShowInAppReview: Boolean
        get() = getBooleanValue(PREFS_CAN_SHOW_INAPP_REVIEW)
        set(value) = setBooleanValue(PREFS_CAN_SHOW_INAPP_REVIEW, value)

    /**
     * Defaults to true like firstTimeLaunchApp, under a separate key.
     */
    override var firstTimeInstallApp: Boolean
        get() = getBooleanValue(PREFS_FIRST_TIME_INSTALL_APP, true)
        set(value) = setBooleanValue(PREFS_FIRST_TIME_INSTALL_APP, value)

    /**
     * When nothing is stored, each read builds a new User() as the fallback.
     */
    override var user: User
        get() = getObj(PREFS_USER, User(), User::class.java)
        set(value) = setStringValue(PREFS_USER, Gson().toJson(value))

    override var userProfile: UserProfile
        get() = getObj(PREFS_USER_PROFILE, UserProfile.empty, UserProfile::class.java)
        set(value) = setStringValue(PREFS_USER_PROFILE, Gson().toJson(value))

    override var lineUpDraft: LineUpDraft
        get() = getObj(PREFS_LINE_UP_DRAFT, LineUpDraft.empty, LineUpDraft::class.java)
        set(value) = setStringValue(PREFS_LINE_UP_DRAFT, Gson().toJson(value))

    /**
     * Stored as JSON like the other objects. Reads USER_PASS when the key is absent.
     */
    override var authMethod: AuthMethod
        get() = getObj(PREFS_AUTH_METHOD, AuthMethod.USER_PASS, AuthMethod::class.java)
        set(value) = setStringValue(PREFS_AUTH_METHOD, Gson().toJson(value))

    override var facebookUser: FacebookUser
        get() = getObj(PREFS_FACEBOOK_USER, FacebookUser.empty, FacebookUser::class.java)
        set(value) = setStringValue(PREFS_FACEBOOK_USER, Gson().toJson(value))

    /**
     * Assigning null stores Gson's JSON text null, not an empty string. The getter then parses
     * that text back to null instead of taking the fallback path.
     */
    override var challengeConfig: ChallengeConfig?
        get() = getObjOrNull(PREFS_CHALLENGE_CONFIG, null, ChallengeConfig::class.java)
        set(value) = setStringValue(PREFS_CHALLENGE_CONFIG, Gson().toJson(value))

    /**
     * Returns null when no info was saved for this currency's key.
     */
    override fun getChallengeCreationInfo(currency: Currency) = getObjOrNull(PREFS_CHALLENGE_CREATION_INFO + "_${currency.name}", null, ChallengeCreationInfo::class.java)

    override var mobileAffiliateInfo: MobileAffiliateInfo?
        get() = getObjOrNull(PREFS_MOBILE_AFFILIATE_INFO, null, MobileAffiliateInfo::class.java)
        set(value) = setStringValue(PREFS_MOBILE_AFFILIATE_INFO, Gson().toJson(value))

    /**
     * Nullable in the same way as challengeConfig. Reads null until a currency is first saved.
     */
    override var currencyForLobby: Currency?
        get() = getObjOrNull(PREFS_DEFAULT_CURRENCY_FOR_LOBBY, null, Currency::class.java)
        set(value) = setStringValue(PREFS_DEFAULT_CURRENCY_FOR_LOBBY, Gson().toJson(value))

    /**
     * Reads an empty list, not null, when the key is absent. Gson builds an ArrayList for a List
     * type, which fits getList's ArrayList return.
     */
    override var lastRankingListOfThisWeek: List<Ranking>?
        get() = getList(PREFS_LAST_RANKING_LIST_OF_THIS_WEEK, arrayListOf<Ranking>(), object : TypeToken<List<Ranking?>?>() {}.type)
        set(value) = setStringValue(PREFS_LAST_RANKING_LIST_OF_THIS_WEEK, Gson().toJson(value))

    /**
     * Same storage and empty-list default as lastRankingListOfThisWeek, under its own key.
     */
    override var lastRankingListOfLastWeek: List<Ranking>?
        get() = getList(PREFS_LAST_RANKING_LIST_OF_LAST_WEEK, arrayListOf<Ranking>(), object : TypeToken<List<Ranking?>?>() {}.type)
        set(value) = setStringValue(PREFS_LAST_RANKING_LIST_OF_LAST_WEEK, Gson().toJson(value))

    /**
     * Same storage and empty-list default as the other two ranking lists.
     */
    override var lastRankingListOfAllTime: List<Ranking>?
        get() = getList(PREFS_LAST_RANKING_LIST_OF_ALL_TIME, arrayListOf<Ranking>(), object : TypeToken<List<Ranking?>?>() {}.type)
        set(value) = setStringValue(PREFS_LAST_RANKING_LIST_OF_ALL_TIME, Gson().toJson(value))

    /**
     * Adding to the returned list does not persist it. The list must be assigned back for the
     * change to be written.
     */
    override var toolTipObject: ArrayList<ToolTipObject>
        get() = getList(PREFS_TOOLTIP_OBJECT, arrayListOf(), object : TypeToken<ArrayList<ToolTipObject?>?>() {}.type)
        set(value) = setStringValue(PREFS_TOOLTIP_OBJECT, Gson().toJson(value))

    /**
     * Follows the same read-modify-assign pattern as clearOrderPending. Edits to the returned list
     * are lost unless reassigned.
     */
    override var purchaseProcessingItems: ArrayList<PurchaseProcessingItem>
        get() = getList(PREFS_PURCHASE_PROCESSING_ITEMS, arrayListOf(), object : TypeToken<ArrayList<PurchaseProcessingItem?>?>() {}.type)
        set(value) = setStringValue(PREFS_PURCHASE_PROCESSING_ITEMS, Gson().toJson(value))

    /**
     * Maps keyed by String are stored as JSON objects. An absent key reads as an empty HashMap.
     */
    override var userSettings: HashMap<String, Settings>
        get() = getMap(PREFS_USER_SETTINGS, hashMapOf(), object : TypeToken<HashMap<String?, Settings?>?>() {}.type)
        set(value) = setStringValue(PREFS_USER_SETTINGS, Gson().toJson(value))

    /**
     * Same JSON map storage and empty default as userSettings.
     */
    override var kycProfilePending: HashMap<String, String>
        get() = getMap(PREFS_KYC_PROFILE_PENDING, hashMapOf(), object : TypeToken<HashMap<String?, String?>?>() {}.type)
        set(value) = setStringValue(PREFS_KYC_PROFILE_PENDING, Gson().toJson(value))

    /**
     * Same map pattern. Entries are removed only by reassigning the whole map.
     */
    override var paymentPending: HashMap<String, PendingPayment>
        get() = getMap(PREFS_PAYMENT_PENDING, hashMapOf(), object : TypeToken<HashMap<String?, PendingPayment?>?>() {}.type)
        set(value) = setStringValue(PREFS_PAYMENT_PENDING, Gson().toJson(value))

    /**
     * clearOrderPending is the only code here that removes entries from this map.
     */
    override var ordersPending: HashMap<String, PendingOrder>
        get() = getMap(PREFS_ORDERS_PENDING, hashMapOf(), object : TypeToken<HashMap<String?, PendingOrder?>?>() {}.type)
        set(value) = setStringValue(PREFS_ORDERS_PENDING, Gson().toJson(value))

    /**
     * Resets only the keys listed below. The Firebase token, language code, settings, pending
     * maps, processed tokens and most flags survive. Each assignment is a separate apply() call,
     * so the keys are not reset as one transaction.
     */
    override fun clearLocalStorage() {
        // Stores the JSON of a fresh User instead of removing the key. Later reads parse that JSON
        // rather than building the fallback.
        user = User()
        lineUpDraft = LineUpDraft.empty
        userWinRatio = 0f
        userWinRatioStatus = 0
        lastTimeCheckCurrentUserWinRatio = 0L
        friendsCount = 0
        userEmail = ""
        // Resets the tokens and their IV fields to the same empty value the getters return for a
        // missing key.
        encryptedAccessToken = ""
        encryptedRefreshToken = ""
        ivBytesAccessToken = ""
        ivBytesRefreshToken = ""
        accessTokenExpiresIn = 0L
        refreshTokenExpiresIn = 0L
        accessTokenCreatedTime = 0L
        // Stores JSON null, which the nullable getters read back as null.
        challengeConfig = null
        mobileAffiliateInfo = null
    }

    /**
     * Reads the whole map, removes one id and writes the whole map back. An unknown id leaves the
     * contents unchanged but still rewrites the key.
     */
    override fun clearOrderPending(orderId: String) {
        val pendingOrder = ordersPending
        // Changes only the freshly parsed copy. The assignment on the next line is what saves it.
        pendingOrder.remove(orderId)
        ordersPending = pendingOrder
    }
}
