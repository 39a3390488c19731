/*
 * Turns app activity into Firebase Analytics events and user properties through one object whose
 * class holds no fields. Each public send method builds an Android Bundle, fills it with the
 * shared add* helpers, and passes it to logEvent; some also pass the event name to
 * ScreenRecordUtils. User properties are written through setUserProperty. Apart from the shop
 * counters, the numbers stored as user properties are first turned into labelled ranges by the
 * helpers at the end. State shared across calls lives in DataManager: a pending flag sends the
 * ready-for-IAM event once until the flag is set again, and an event-source value goes into that
 * event.
 */
package io.tordazo.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.smartlook.android.core.api.model.Properties

import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.cardshop.BoosterCard
import io.tordazo.data.dto.cardshop.PurchaseCardResponse
import io.tordazo.data.dto.myteam.EventLineupSharedInfo
import io.tordazo.data.dto.myteam.LineUpCreationMethod
import io.tordazo.data.enums.AuthMethod
import io.tordazo.data.enums.BoosterCardType
import io.tordazo.model.response.MobileAffiliateInfo
import io.tordazo.network.model.account.CurrencyInfo
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.network.model.task.ChallengeTaskResponse
import io.tordazo.network.model.wallet.PurchaseResponse
import io.tordazo.utils.DataManager
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency

/**
 * The class has no instance fields, so shared and any other instance behave the same way. Every
 * method takes its inputs from its parameters, from LocalStorage or from DataManager.
 */
class AnalyticsManager {
    companion object {

        /**
         * Single instance that callers share. The constructor is public, so this is a convenience,
         * not an enforced singleton.
         */
        val shared = AnalyticsManager()

        /**
         * PROPERTIES_* names are user-property keys passed to setUserProperty. PROPERTIES_MARKET
         * is also used as an event parameter key when a lineup is shared.
         */
        val PROPERTIES_MARKET = "Market"
        val PROPERTIES_NUMBER_LOGINS = "NumberLogins"
        val PROPERTIES_PERCENT_WON_CHALLENGES = "PercentWonChallenges"
        val PROPERTIES_PERCENT_WON_CHALLENGES_INR = "PercentWonChallengesINR"
        val PROPERTIES_COINS_WON_CHALLENGES = "CoinsWonChallenges"
        val PROPERTIES_COINS_LOST_CHALLENGES = "CoinsLostChallenges"
        val PROPERTIES_COINS_FROM_IAP = "CoinsFromIAP"
        val PROPERTIES_COINS_SPENT_IN_SHOP = "CoinsSpentInShop"
        val PROPERTIES_INR_SPENT_IN_SHOP = "INRSpentInShop"
        val PROPERTIES_NUMBER_PURCHASE_IN_SHOP = "NumberPurchasesInShop"
        val PROPERTIES_IAP_NUMBER_PURCHASES = "IAPNumberPurchases"
        val PROPERTIES_IAP_MONEY_SPENT = "IAPMoneySpent"
        val PROPERTIES_CURRENT_WALLET = "CurrentWallet"
        val PROPERTIES_APP_LANGUAGE = "AppLanguage"
        val PROPERTIES_TOTAL_DEPOSIT_AMOUNT = "TotalDepositAmount"
        val PROPERTIES_TOTAL_DEPOSIT_COUNT = "TotalDepositCount"
        val PROPERTIES_CURRENT_WALLET_INR = "CurrentWalletINR"
        val PROPERTIES_INTERNAL_INVITES_SENT = "InternalInvitesSent"
        val PROPERTIES_EXTERNAL_INVITES_SENT = "ExternalInvitesSent"
        val PROPERTIES_INR_WON_CHALLENGES = "INRWonChallenges"
        val PROPERTIES_INR_LOST_CHALLENGES = "INRLostChallenges"
        val PROPERTIES_CHALLENGES_PLAYED = "ChallengesPlayed"
        val PROPERTIES_CHALLENGES_PLAYED_INR = "ChallengesPlayedINR"
        val PROPERTIES_REFERRER = "Referrer"
        val PROPERTIES_MARKETING_SOURCE = "MarketingSource"
        val PROPERTIES_MARKETING_CAMPAIGN = "MarketingCampaign"
        val PROPERTIES_AFFILIATE_ID = "AffiliateID"
        val PROPERTIES_MOBILE_AFFILIATE_MATCH = "MobileAffiliateMatch"
        val PROPERTIES_MOBILE_STATUS = "MobileStatus"
        /**
         * This name/value pair only goes into the Properties object that sendPlayedCardEvent hands
         * to ScreenRecordUtils.trackEvent, not into any Firebase bundle.
         */
        val PROPERTIES_PLATFORM = "platform"
        val PROPERTIES_PLATFORM_VALUE = "Android"
        val PARAM_KEY_AUTH_METHOD = "method"
        val PARAM_KEY_LINE_UP_CREATION_METHOD = "lineup_creation_method"
        val PARAM_KEY_CHALLENGE_TYPE = "challenge_type"
        val PARAM_KEY_CHALLENGE_STAKE = "challenge_stake"
        val PARAM_KEY_PAYOUT_TYPE = "payout_type"
        val PARAM_KEY_CARD_ID = "card_id"
        val PARAM_KEY_CARD_TYPE = "card_type"
        val PARAM_KEY_CARD_NAME = "card_name"
        val PARAM_KEY_TACTICS_CARDS_SETTING = "tactics_cards_setting"
        val CHILD_SCREEN_KEY = "child_screen"
        val PARAM_KEY_PURCHASE_ID = "purchase_id"
        val PARAM_KEY_ITEM_TYPE = "item_type"
        val PARAM_KEY_ITEM_AMOUNT = "item_amount"
        val PARAM_KEY_ITEM_PRICE = "item_price"
        val PARAM_KEY_TOTAL_PRICE = "total_price"
        /**
         * A key ending in 2 carries the same value as its base key, but as a typed number added
         * with putInt or putDouble, while the base key holds it as a string. For example, an item
         * amount of 3 is sent as item_amount "3" and as item_amount2 3.
         */
        val PARAM_KEY_ITEM_AMOUNT_2 = "item_amount2"
        val PARAM_KEY_ITEM_PRICE_2 = "item_price2"
        val PARAM_KEY_TOTAL_PRICE_2 = "total_price2"
        val PARAM_KEY_ITEM_NAME = "item_name"
        val PARAM_KEY_CURRENCY = "currency"
        val PARAM_KEY_DEPOSIT_TYPE = "deposit_type"
        val PARAM_KEY_PAYMENT_CURRENCY = "payment_currency"
        val PARAM_KEY_FINAL_CURRENCY = "final_currency"
        val PARAM_KEY_PAYMENT_GATEWAY = "payment_gateway"
        val PARAM_KEY_DEPOSIT_METHOD = "deposit_method"
        val PARAM_KEY_DEPOSIT_BANK = "deposit_bank"
        val PARAM_KEY_DEPOSIT_WALLET = "deposit_wallet"
        val PARAM_KEY_DEPOSIT_CARD = "deposit_card"
        val PARAM_KEY_DEPOSIT_AMOUNT = "deposit_amount"
        val PARAM_KEY_DEPOSIT_COUNT = "deposit_count"
        val PARAM_KEY_DEPOSIT_AMOUNT_2 = "deposit_amount2"
        val PARAM_KEY_DEPOSIT_COUNT_2 = "deposit_count2"
        val PARAM_KEY_BALANCE_INR = "balance_inr"
        val PARAM_KEY_BALANCE_COINS = "balance_coins"
        val PARAM_KEY_BALANCE_INR_2 = "balance_inr2"
        val PARAM_KEY_BALANCE_COINS_2 = "balance_coins2"
        val PARAM_KEY_NUMBER_INVITEES = "number_invitees"
        val PARAM_KEY_INVITE_TYPE = "invite_type"
        val PARAM_KEY_MAX_SEAT = "max_seats"
        val PARAM_KEY_MAX_SEAT_2 = "max_seats2"
        val PARAM_KEY_ENTRY_FEE = "entry_fee"
        val PARAM_KEY_ENTRY_FEE_2 = "entry_fee2"
        val PARAM_KEY_RAISE_FEE = "raise_fee"
        val PARAM_KEY_RAISE_FEE_2 = "raise_fee2"
        val PARAM_KEY_PAYOUT_STRUCTURE = "payout_structure"
        val PARAM_KEY_INVITED_BY_USER = "challenge_invite_by"
        val PARAM_KEY_BACKGROUND_NAME = "background_name"
        val PARAM_KEY_OWN_TEAM_DISPLAYED = "own_team_displayed"
        val PARAM_KEY_TEAM_ID = "team_id"
        val PARAM_KEY_REFERRER = "referrer"
        val PARAM_KEY_MARKETING_SOURCE = "marketing_source"
        val PARAM_KEY_MARKETING_CAMPAIGN = "marketing_campaign"
        val PARAM_KEY_AFFILIATE_ID = "affiliate_id"
        val PARAM_KEY_AFFILIATE_MATCH = "mobile_affiliate_match"
        val PARAM_KEY_MOBILE_STATUS = "mobile_status"
        // -----------screen view-----------
        val className = "SignInScreen" //-> readable counterpart of screen_class (SignInActivity and SignInFragment -> SignInScreen)
        val screenViewKeyMarketingConsent = "marketing_consent"
        val screenViewKeyAuthMethod = "auth_method"
        val PARAM_KEY_EVENT_SOURCE = "event_source"
        //------auth method----------------
        val PARAM_VALUE_AUTH_METHOD_FACEBOOK = "Facebook Login"
        val PARAM_VALUE_AUTH_METHOD_EMAIL_AND_PASSWORD = "Email and Password"
        val PARAM_VALUE_AUTH_METHOD_EMAIL = "Email"
        val PARAM_VALUE_AUTH_METHOD_MOBILE = "Mobile"
        //--------challenge type-------
        val PARAM_VALUE_CHALLENGE_TYPE_H2H = "H2H"
        val PARAM_VALUE_CHALLENGE_TYPE_RANDOM = "Random"
        val PARAM_VALUE_CHALLENGE_TYPE_GROUP = "Group"
        //------payout type---------
        val PARAM_VALUE_PAYOUT_TYPE_WINNER_TAKE_ALL = "Winner takes it all"
        val PARAM_VALUE_PAYOUT_TYPE_70_20_10 = "70-20-10"
        val PARAM_VALUE_PAYOUT_TYPE_50_30_20 = "50-30-20"
        //--------line up creation method--------
        val PARAM_VALUE_MANUAL = "Manual"
        val PARAM_VALUE_AUTO_FILL = "Auto Fill"
        val PARAM_VALUE_ITEM_NAME = "In-App Purchase"
        val PARAM_VALUE_VIRTUAL_CURRENCY_NAME = "COINS"
        val PARAM_VALUE_TACTICS_CARD = "Tactics Card"
        val PARAM_VALUE_INTERNAL_INVITE = "Internal invite"
        val PARAM_VALUE_EXTERNAL_INVITE = "External invite"
        // deposit type:
        val PARAM_VALUE_DEPOSIT_COINS = "Coins"
        val PARAM_VALUE_DEPOSIT_REAL_MONEY = "Real money"
        /**
         * These are the tactics_cards_setting values. Allowed is chosen only when the challenge's
         * cardAllowed equals true; anything else gives Disallowed.
         */
        val PARAM_VALUE_STATICS_CARD_ALLOWED = "Allowed"
        val PARAM_VALUE_STATICS_CARD_DISALLOWED = "Disallowed"
        val PARAM_VALUE_ENABLE = "Enabled"
        val PARAM_VALUE_DISABLED = "Disabled"
        /**
         * The same synced/unsynced pair is used for both the mobile_affiliate_match event
         * parameter and the MobileAffiliateMatch user property.
         */
        val PARAM_VALUE_AFFILIATE_MATCH_SYNC = "synced"
        val PARAM_VALUE_AFFILIATE_MATCH_UNSYNCED = "unsynced"
        //--------------EVENTS------------
        val EVENT_APK_INSTALL = "apk_install"
        val EVENT_SIGN_UP_START = "sign_up_start"
        val EVENT_SIGN_UP_VERIFICATION_SENT = "sign_up_verification_sent"
        val EVENT_LINE_UP_CREATION_START = "lineup_creation_start"
        val EVENT_LINE_UP_CREATION_COMPLETE = "lineup_creation_complete"
        val EVENT_CHALLENGE_CREATION_START = "challenge_creation_start"
        val EVENT_CHALLENGE_CREATION_COMPLETE = "challenge_creation_complete"
        val EVENT_CHALLENGE_INVITES_SENT = "challenge_invite_sent"
        val EVENT_CHALLENGE_ACCEPTED = "challenge_accepted"
        val EVENT_RAISE_REQUEST = "raise_request"
        val EVENT_RAISE_REQUEST_ACCEPT = "raise_request_accept"
        val EVENT_RAISE_REQUEST_DECLINE = "raise_request_decline"
        val EVENT_PLAYED_CARD = "played_card"
        val EVENT_ONBOARDING_SLIDE_STARED = "onboarding_slides_started"
        val EVENT_ONBOARDING_SLIDE_COMPLETED = "onboarding_slides_completed"
        val EVENT_PURCHASED_ITEM = "purchased_item"
        val EVENT_READY_FOR_IAM = "ready_for_iam"
        val EVENT_DEPOSIT_STARTED = "deposit_started"
        val EVENT_DEPOSIT_PAYMENT_STARTED = "deposit_payment_started"
        val EVENT_DEPOSIT_FINISH = "deposit_finished"
        val EVENT_SHARE_LINEUP = "lineup_shared"
        val EVENT_MOBILE_ENTERED_APP = "mobile_entered_app"
            //event sources:
        val EVENT_SOURCE_NORMAL = "Normal"
        val EVENT_SOURCE_PUSH_CHALLENGE_INVITATION = "Push - Challenge Invitation"
        val EVENT_SOURCE_PUSH_CHALLENGE_SHARED = "Push - Challenge Shared"
        val EVENT_SOURCE_PUSH_CHALLENGE_CREATED_30MIN = "Push - Challenge Created 30min"
        val EVENT_SOURCE_PUSH_CHALLENGE_CREATED_60MIN = "Push - Challenge Created 60min"
        val EVENT_SOURCE_PUSH_CHALLENGE_FULL = "Push - Challenge Full"
        val EVENT_SOURCE_PUSH_CHALLENGE_START = "Push - Challenge Started"
        val EVENT_SOURCE_PUSH_CHALLENGE_FINISH = "Push - Challenge Finished"
        val EVENT_SOURCE_PUSH_CHALLENGE_ACCEPTED = "Push - Challenge Accepted"
        val EVENT_SOURCE_PUSH_CHALLENGE_DECLINED = "Push - Challenge Declined"
        val EVENT_SOURCE_PUSH_RAISE_RECEIVED = "Push - Raise Received"
        val EVENT_SOURCE_PUSH_RAISE_ACCEPTED = "Push - Raise Accepted"
        val EVENT_SOURCE_PUSH_RAISE_DECLINED = "Push - Raise Declined"
        val EVENT_SOURCE_PUSH_EVENT_RECEIVED = "Push - Event Received"
        val EVENT_SOURCE_PUSH_CARD_PLAYED = "Push - Card Played"
        val EVENT_SOURCE_PUSH_MATCH_DAY = "Push - Matchday"
        val EVENT_SOURCE_PUSH_MATCH_TO_START = "Push - Match to start"
        val EVENT_SOURCE_PUSH_FRIEND_RECEIVED = "Push - Friend Received"
        val EVENT_SOURCE_PUSH_CHAT_RECEIVED = "Push - Chat Received"
        val EVENT_SOURCE_PUSH_QUEST_COMPLETED = "Push - Quest Completed"
        val EVENT_SOURCE_PUSH_MATCH_POSTPONED = "Push - Match Postponed"
        val EVENT_SOURCE_PUSH_MATCH_CANCELLED = "Push - Match Cancelled"
        val EVENT_SOURCE_PUSH_SUPPORT_MSG_RECEIVED = "Push - Support Message Received"
        /**
         * This source carries a %s placeholder, so it has to be filled through string formatting
         * before it is a finished label.
         */
        val EVENT_SOURCE_DEEPLINK = "Deeplink - %s"
        val EVENT_SOURCE_PUSH_CHALLENGE_FOLLOWED = "Push - Challenge Followed"


    }

    /*
        send "Ready for IAM" event once, if it is still pending
     */
    fun sentReadyForIAMEvent(context: Context, localStorage: LocalStorage) {
        // Comparing with true means only a flag that is set exactly to true triggers the send. Any
        // other value leaves the event unsent.
        if (DataManager.needToSentReadyForIAMEvent == true) {
            sendReadyForIAMEvent(context, localStorage.authMethod, localStorage.mobileAffiliateInfo)
            // The flag is cleared after sending, so repeated calls send nothing until something
            // sets it to true again.
            DataManager.needToSentReadyForIAMEvent = false
        }
    }



    fun logEvent(context: Context, eventName: String, bundle: Bundle) {
        // getInstance is asked for on every call rather than cached, which keeps the class free of
        // fields. This is the single route through which every event in this class reaches
        // Firebase.
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        mFirebaseAnalytics.logEvent(eventName, bundle)
    }

    fun setUserId(context: Context, userId: String) {
        // An empty id is ignored, so an empty string never replaces a user id already given to
        // Firebase or to ScreenRecordUtils.
        if (userId.isNotEmpty()) {
            val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            mFirebaseAnalytics.setUserId(userId)
            ScreenRecordUtils.setUserId(userId)
        }
    }
    /*
        event with no parameters
     */

    fun sendAPKInstallEvent(context: Context) {
        // The install event carries an empty Bundle. The bare event name is also sent through
        // ScreenRecordUtils.trackEventWithSingleParam.
        val eventName =
            EVENT_APK_INSTALL
        logEvent(context, eventName, Bundle())
        ScreenRecordUtils.trackEventWithSingleParam(eventName)
    }

    /*
        Event with Event Parameters: authentication method
     */

    fun sendSignUpStartEvent(context: Context, authMethod: AuthMethod) {
        val bundle = Bundle()
        // When the auth method resolves to an empty name, the bundle simply gets no method
        // parameter.
        addAuthMethod(authMethod, bundle)
        logEvent(context,
            EVENT_SIGN_UP_START, bundle
        )
    }

    fun sendSignUpVerificationSentEvent(context: Context, authMethod: AuthMethod, mobileAffiliateInfo: MobileAffiliateInfo? = null) {
        val bundle = Bundle()
        addAuthMethod(authMethod, bundle)
        logEvent(context,
            EVENT_SIGN_UP_VERIFICATION_SENT, bundle
        )
    }


    /*
        Event with EventParameters: authentication method, mobile_affiliate_match, mobile_status, referrer, marketing_source, marketing_campaign, affiliate_id

        send User Property and params: mobile_affiliate_match, mobile_status, referrer, marketing_source, marketing_campaign, affiliate_id
     */

    suspend fun sendSignUpEvent(context: Context, localStorage: LocalStorage) {
        // The auth method and the affiliate info are both read from localStorage at the moment of
        // the call and passed on unchanged.
        sendSignUpEventImpl(context, localStorage.authMethod, localStorage.mobileAffiliateInfo)
    }

    private fun sendSignUpEventImpl(context: Context, authMethod: AuthMethod?, mobileAffiliateInfo: MobileAffiliateInfo? = null) {
        // The affiliate user properties are set before the event is logged, and the same affiliate
        // data is then added to the event bundle as parameters.
        setAffiliateProperties(context, mobileAffiliateInfo)
        val bundle = Bundle()
        addAuthMethod(authMethod, bundle)
        addAffiliateParams(bundle, mobileAffiliateInfo)
        // The literal sign_up name is used both for Firebase and for the ScreenRecordUtils call
        // that follows.
        logEvent(context, "sign_up", bundle)
        ScreenRecordUtils.trackEventWithSingleParam("sign_up")
    }

    /*
        Event with EventParameters: authentication method, mobile_affiliate_match, mobile_status, referrer, marketing_source, marketing_campaign, affiliate_id

        send User Property and params: mobile_affiliate_match, mobile_status, referrer, marketing_source, marketing_campaign, affiliate_id
     */
    fun sentLoginEvent(context: Context, localStorage: LocalStorage) {
        sendLoginEventImpl(context, localStorage.authMethod, localStorage.mobileAffiliateInfo)
    }

    private fun sendLoginEventImpl(context: Context, authMethod: AuthMethod?, mobileAffiliateInfo: MobileAffiliateInfo? = null) {
        // Login builds the same bundle as sign-up, but it is only logged to Firebase; nothing is
        // sent to ScreenRecordUtils.
        setAffiliateProperties(context, mobileAffiliateInfo)
        val bundle = Bundle()
        addAuthMethod(authMethod, bundle)
        addAffiliateParams(bundle, mobileAffiliateInfo)
        logEvent(context, "login", bundle)
    }

    private fun addAuthMethod(authMethod: AuthMethod?, bundle: Bundle) {
        // A null auth method yields an empty name from getAuthMethodName, and the check below then
        // keeps the method key out of the bundle.
        val authName = getAuthMethodName(authMethod)
        if (authName.isNotEmpty()) {
            bundle.putString(PARAM_KEY_AUTH_METHOD, authName)
        }
    }


    /*
        completion event has one param: line up creation method ("Auto Fill" / "Manual")
     */
    fun sendLineUpCreationStartEvent(context: Context) {
        val bundle = Bundle()
        // The start event is sent with an empty bundle. Only the completion event reports how the
        // lineup was built.
        logEvent(context, EVENT_LINE_UP_CREATION_START, bundle)
    }

    fun sendLineUpCreationCompleteEvent(context: Context, method: LineUpCreationMethod) {
        val bundle = Bundle()
        // Any method other than AUTO_FILL is reported as Manual.
        bundle.putString(PARAM_KEY_LINE_UP_CREATION_METHOD, if (method == LineUpCreationMethod.AUTO_FILL) PARAM_VALUE_AUTO_FILL else
            PARAM_VALUE_MANUAL)
        val eventName =
            EVENT_LINE_UP_CREATION_COMPLETE
        logEvent(context, eventName, bundle)
        ScreenRecordUtils.trackEventWithSingleParam(eventName)
    }

    /*
        Event with EventParams: number of invitees, invite type
     */

    fun sendChallengeInviteSentEvent(context: Context, numberInvitees: Int, inviteType: String) {
        val bundle = Bundle()
        // The exact invitee count is bucketed before sending. For example, 12 invitees are
        // reported as "10 - 19".
        addChallengeInviteSentParams(bundle, numberInvitees, inviteType)
        logEvent(context,
            EVENT_CHALLENGE_INVITES_SENT, bundle
        )
    }



    /*
        Start event: currency (the challenge does not exist yet), referrer, marketing_source, marketing_campaign, affiliate_id
        Complete event: Max Seats, Entry Fee, Currency, Payout Structure, Tactics Cards Setting, referrer, marketing_source, marketing_campaign, affiliate_id
    */

    fun sendChallengeCreationStartEvent(context: Context, currency: Currency, mobileAffiliateInfo: MobileAffiliateInfo? = null) {
        val bundle = Bundle()
        // The currency is sent as its enum constant name, taken from the argument because no
        // challenge exists at this point.
        bundle.putString(PARAM_KEY_CURRENCY, currency.name)
        addAffiliateParams(bundle, mobileAffiliateInfo)
        logEvent(context, EVENT_CHALLENGE_CREATION_START, bundle)
    }

    fun sendChallengeCreationCompleteEvent(context: Context, challenge: ChallengeTaskResponse, mobileAffiliateInfo: MobileAffiliateInfo? = null) {
        val bundle = Bundle()
        // Challenge parameters are added first and affiliate parameters second. The key sets do
        // not overlap, so the order does not change the bundle.
        addChallengeCreationParams(context, bundle, challenge)
        addAffiliateParams(bundle, mobileAffiliateInfo)
        val eventName = EVENT_CHALLENGE_CREATION_COMPLETE
        logEvent(context, eventName, bundle)
        ScreenRecordUtils.trackEventWithSingleParam(eventName)
    }

    /*
        Event with the challenge creation parameters plus Challenge Invite by, referrer, marketing_source, marketing_campaign, affiliate_id
     */

    fun sendChallengeAcceptedEvent(context: Context, challenge: ChallengeTaskResponse, mobileAffiliateInfo: MobileAffiliateInfo? = null) {
        val bundle = Bundle()
        // The accepted event reuses every creation parameter and adds the creator id, so its
        // bundle is a superset of the creation-complete bundle.
        addChallengeAcceptedParams(context, bundle, challenge)
        addAffiliateParams(bundle, mobileAffiliateInfo)
        val eventName = EVENT_CHALLENGE_ACCEPTED
        logEvent(context, eventName, bundle)
        ScreenRecordUtils.trackEventWithSingleParam(eventName)
    }

    /*
        Event with EventParameters: entry fee, raise fee, Currency
     */
    fun sendRaiseRequestEvent(context: Context, challenge: ChallengeInfo, raiseFee: Int) {
        val bundle = Bundle()
        // The raise fee comes from the caller here. The accept and decline variants below read it
        // from the challenge instead.
        addChallengeRaiseParams(bundle, challenge, raiseFee)
        logEvent(context, EVENT_RAISE_REQUEST, bundle)
    }

    fun sendRaiseAcceptedEvent(context: Context, challenge: ChallengeInfo) {
        val bundle = Bundle()
        // The fee is taken from the challenge's pending raise. When the pending raise or its fee
        // is null, 0 is reported, and toInt() drops any fractional part.
        addChallengeRaiseParams(bundle, challenge, challenge.pendingRaise?.raiseFee?.toInt()?:0)
        logEvent(context, EVENT_RAISE_REQUEST_ACCEPT, bundle)
    }

    fun sendDeclineRaiseEvent(context: Context, challenge: ChallengeInfo) {
        val bundle = Bundle()
        addChallengeRaiseParams(bundle, challenge, challenge.pendingRaise?.raiseFee?.toInt()?:0)
        logEvent(context, EVENT_RAISE_REQUEST_DECLINE, bundle)
    }

    /*
        User Property: gameplays by currency counters
     */
    fun sendUserProfilePropertiesEvent(
        context: Context,
        currencyRelatedInfos: List<CurrencyInfo>
    ) {
        // Only the first CurrencyInfo entry for COINS and the first for INR are used. Other
        // entries in the list are ignored.
        setUserProfileProperties(context, currencyRelatedInfos)
    }

    /*
            event has EventParameters: Background Name, Own team displayed, Market, Team id
         */
    fun sendLineupSharedEvent(
        context: Context, info: EventLineupSharedInfo, localStorage: LocalStorage
    ) {
        val bundle = Bundle()
        // The event is logged even when the helper adds only the own_team_displayed parameter,
        // because the other parameters are optional.
        addLineupSharedParams(bundle, info, localStorage)
        logEvent(context,
            EVENT_SHARE_LINEUP, bundle
        )
    }

    fun sendEarnVirtualCurrencyEvent(context: Context, coin: Int) {
        val bundle = Bundle()
        // Plain string keys are used here rather than the constants above. The coin amount is sent
        // as text, so 150 coins become "150".
        bundle.putString("item_name", PARAM_VALUE_ITEM_NAME)
        bundle.putString(
            "virtual_currency_name",
            PARAM_VALUE_VIRTUAL_CURRENCY_NAME
        )
        bundle.putString("value", coin.toString())
        logEvent(context, "earn_virtual_currency", bundle)
    }

    fun sendPlayedCardEvent(context: Context, card: BoosterCard) {
        val bundle = Bundle()
        // The card id is stringified. The card type is always the tactics-card type, whatever card
        // is passed in.
        bundle.putString(PARAM_KEY_CARD_ID, card.id.toString())
        bundle.putString(
            PARAM_KEY_CARD_TYPE,
            BoosterCardType.TACTICS_CARD.getType()
        )
        bundle.putString(PARAM_KEY_CARD_NAME, card.name)
        logEvent(context,
            EVENT_PLAYED_CARD, bundle)
        // A separate Properties object goes to ScreenRecordUtils. It holds only the platform label
        // and the card name, not the id or the type.
        val properties = Properties()
        properties.putString(PROPERTIES_PLATFORM, PROPERTIES_PLATFORM_VALUE)
        properties.putString(PARAM_KEY_CARD_NAME, card.name)
        ScreenRecordUtils.trackEvent(EVENT_PLAYED_CARD, properties)
    }

    fun sendOnboardingSlidesStartedEvent(
        context: Context
    ) {
        val bundle = Bundle()
        logEvent(
            context,
            EVENT_ONBOARDING_SLIDE_STARED,
            bundle
        )
    }

    fun sendOnboardingSlidesCompletedEvent(
        context: Context
    ) {
        val bundle = Bundle()
        logEvent(
            context,
            EVENT_ONBOARDING_SLIDE_COMPLETED,
            bundle
        )
    }



    /*
        purchased item event, also updates the shop user properties
     */
    fun sendPurchasedItemEvent(
        context: Context,
        purchaseResponse: PurchaseCardResponse,
        itemPrice: Double,
        totalPrice: Double,
        itemName: String,
        itemAmount: Int,
        currency: Currency,
        mobileAffiliateInfo: MobileAffiliateInfo? = null
    ) {
        // Shop user properties are updated from the purchase response before the event itself is
        // built and logged.
        setShopProperties(context, purchaseResponse)
        val bundle = Bundle()
        // The purchase id and item name are added only when non-empty. item_type is always Tactics
        // Card for this event.
        if (purchaseResponse.purchaseId.isNotEmpty()) {
            bundle.putString(
                PARAM_KEY_PURCHASE_ID,
                purchaseResponse.purchaseId
            )
        }
        bundle.putString(
            PARAM_KEY_ITEM_TYPE,
            PARAM_VALUE_TACTICS_CARD
        )
        if (itemName.isNotEmpty()) {
            bundle.putString(
                PARAM_KEY_ITEM_NAME,
                itemName
            )
        }
        // Each number is sent twice: as text under the base key and typed under the 2 key. For
        // example, totalPrice 4.5 becomes total_price "4.5" and total_price2 4.5.
        bundle.putString(PARAM_KEY_ITEM_AMOUNT, itemAmount.toString())
        bundle.putString(PARAM_KEY_ITEM_PRICE, itemPrice.toString())
        bundle.putString(PARAM_KEY_TOTAL_PRICE, totalPrice.toString())
        bundle.putInt(PARAM_KEY_ITEM_AMOUNT_2, itemAmount)
        bundle.putDouble(PARAM_KEY_ITEM_PRICE_2, itemPrice)
        bundle.putDouble(PARAM_KEY_TOTAL_PRICE_2, totalPrice)
        bundle.putString(PARAM_KEY_CURRENCY, currency.name)
        // Affiliate parameters come last. When mobileAffiliateInfo is null they add nothing.
        addAffiliateParams(bundle, mobileAffiliateInfo)

        logEvent(context,
            EVENT_PURCHASED_ITEM, bundle
        )
    }

    private fun sendReadyForIAMEvent(context: Context, authMethod: AuthMethod?, mobileAffiliateInfo: MobileAffiliateInfo? = null) {
        val bundle = Bundle()
        // The event source is read from DataManager at send time, so the event reports whatever
        // value is stored there at that moment.
        bundle.putString(PARAM_KEY_EVENT_SOURCE, DataManager.eventSource)
        addAuthMethod(authMethod, bundle)
        addAffiliateParams(bundle, mobileAffiliateInfo)
        logEvent(context,
            EVENT_READY_FOR_IAM, bundle)
    }

    fun sendUserWalletProperties(context: Context, coins: Long, inr: Long) {
        // These three public wrappers forward to their private setters without any change to the
        // values.
        setUserWalletProperties(context, coins, inr)
    }

    fun sendIAPProperties(context: Context, purchaseResponse: PurchaseResponse) {
        setIAPProperties(context, purchaseResponse)
    }

    fun sendAppLanguageProperties(context: Context, language: String) {
        setAppLanguageProperties(context, language)
    }


    private fun addChallengeInviteSentParams(bundle: Bundle, numberInvitees: Int, inviteType: String) {
        // Invitees are bucketed with getNumberInviteesRange. The invite type string is passed
        // through as given.
        bundle.putString(
            PARAM_KEY_NUMBER_INVITEES,
            getNumberInviteesRange(numberInvitees)
        )
        bundle.putString(
            PARAM_KEY_INVITE_TYPE,
            inviteType
        )
    }

    private fun addChallengeCreationParams(context: Context, bundle: Bundle, challenge: ChallengeTaskResponse) {
        // Seats and entry fee go in as text and again as Int under the 2 keys.
        bundle.putString(PARAM_KEY_MAX_SEAT, challenge.maxSeat.toString())
        // toInt() truncates the fee, so an entry fee of 10.9 is reported as "10" and as 10.
        bundle.putString(PARAM_KEY_ENTRY_FEE, challenge.entryFee.toInt().toString())
        bundle.putInt(PARAM_KEY_MAX_SEAT_2, challenge.maxSeat)
        bundle.putInt(PARAM_KEY_ENTRY_FEE_2, challenge.entryFee.toInt())
        bundle.putString(PARAM_KEY_CURRENCY, challenge.currency.name)
        bundle.putString(
            PARAM_KEY_PAYOUT_STRUCTURE,
            challenge.payMethod.eventName
        )
        // Only a cardAllowed value equal to true counts as Allowed; anything else is reported as
        // Disallowed.
        bundle.putString(
            PARAM_KEY_TACTICS_CARDS_SETTING,
            if (challenge.cardAllowed == true)
                PARAM_VALUE_STATICS_CARD_ALLOWED
        else
            PARAM_VALUE_STATICS_CARD_DISALLOWED
        )
    }

    private fun addChallengeAcceptedParams(context: Context, bundle: Bundle, challenge: ChallengeTaskResponse) {
        // Creation parameters are added first, then the creator id is added under
        // challenge_invite_by.
        addChallengeCreationParams(context, bundle, challenge)
        bundle.putString(
            PARAM_KEY_INVITED_BY_USER,
            challenge.creatorId
        )
    }

    private fun addChallengeRaiseParams(
        bundle: Bundle,
        challenge: ChallengeInfo,
        raiseFee: Int
    ) {
        bundle.putString(
            PARAM_KEY_ENTRY_FEE,
            challenge.entryFee.toInt().toString()
        )
        bundle.putString(
            PARAM_KEY_RAISE_FEE,
            raiseFee.toString()
        )
        // The typed copies use the same truncated entry fee as the string version above, so both
        // keys always agree.
        bundle.putInt(PARAM_KEY_ENTRY_FEE_2, challenge.entryFee.toInt())
        bundle.putInt(PARAM_KEY_RAISE_FEE_2, raiseFee)
        bundle.putString(
            PARAM_KEY_CURRENCY,
            challenge.currency.name
        )
    }

    /**
     * Fills the caller's bundle in place and does nothing when params is null. It is public, so
     * other code can add the same affiliate parameters to its own bundles.
     */
    fun addAffiliateParams(bundle: Bundle, params: MobileAffiliateInfo?) {
        if (null != params) {
            // Referrer, source, campaign and affiliate id are each added only when non-empty, so
            // blank values never appear as parameters.
            if (params.referrer.isNotEmpty()) {
                bundle.putString(PARAM_KEY_REFERRER, params.referrer)
            }
            if (params.source.isNotEmpty()) {
                bundle.putString(PARAM_KEY_MARKETING_SOURCE, params.source)
            }
            if (params.campaign.isNotEmpty()) {
                bundle.putString(PARAM_KEY_MARKETING_CAMPAIGN, params.campaign)
            }
            // affiliate_id may be null, so it is checked for null before the emptiness test; a
            // null or empty id adds no key.
            if (null != params.affiliate_id && params.affiliate_id!!.isNotEmpty()) {
                bundle.putString(PARAM_KEY_AFFILIATE_ID, params.affiliate_id)
            }
            // The match flag is always added when params is present, as either synced or unsynced.
            bundle.putString(
                PARAM_KEY_AFFILIATE_MATCH,
                if (params.mobileAffiliateMatch)
                    PARAM_VALUE_AFFILIATE_MATCH_SYNC
                else
                    PARAM_VALUE_AFFILIATE_MATCH_UNSYNCED)
            // The mobile status is sent as its enum constant name in lower case.
            if (params.mobileStatus.name.isNotEmpty()) {
                bundle.putString(PARAM_KEY_MOBILE_STATUS, params.mobileStatus.name.lowercase())
            }
        }
    }

    private fun addLineupSharedParams(
        bundle: Bundle,
        info: EventLineupSharedInfo,
        localStorage: LocalStorage
    ) {
        // Background name and team id are optional and skipped when empty. own_team_displayed is
        // always present, as Enabled or Disabled.
        if (info.backgroundName.isNotEmpty()) {
            bundle.putString(
                PARAM_KEY_BACKGROUND_NAME,
                info.backgroundName
            )
        }
        bundle.putString(
            PARAM_KEY_OWN_TEAM_DISPLAYED,
            if (info.isTeamDisplay) PARAM_VALUE_ENABLE else PARAM_VALUE_DISABLED
        )
        // The market parameter comes from the stored user's country and is omitted when the
        // country is null or empty.
        val userCountry = localStorage.user.country
        if (null != userCountry && userCountry.isNotEmpty()) {
            bundle.putString(PROPERTIES_MARKET, userCountry)
        }
        if (info.teamId.isNotEmpty()) {
            bundle.putString(PARAM_KEY_TEAM_ID, info.teamId)
        }
    }

    fun setChallengeInviteSentProperties(
        context: Context,
        totalInternalInvites: Int,
        totalExternalInvites: Int
    ) {
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // Both totals are bucketed with the same ranges as the per-event invitee count. For
        // example, 0 internal and 25 external invites give "0" and "20 - 49".
        mFirebaseAnalytics.setUserProperty(
            PROPERTIES_INTERNAL_INVITES_SENT,
            getNumberInviteesRange(totalInternalInvites)
        )
        mFirebaseAnalytics.setUserProperty(
            PROPERTIES_EXTERNAL_INVITES_SENT,
            getNumberInviteesRange(totalExternalInvites)
        )
    }

    private fun setUserProfileProperties(
        context: Context,
        currencyRelatedInfos: List<CurrencyInfo>
    ) {
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // When no COINS entry exists, none of the four coin properties is touched, so their
        // previous values stay in Firebase.
        val coinsRewardStats = currencyRelatedInfos.firstOrNull {
            it.currency == Currency.COINS
        }
        if (coinsRewardStats != null) {
            // The win percentage is won/played×100, truncated. For example, 3 wins in 8 played
            // gives 37.5, which becomes 37 and is reported as "30 - 39 %". Zero wins short-cuts to
            // 0 without dividing, which also covers zero played.
            val wonCoinsPercentage =
                if (coinsRewardStats.wonChallenges != 0)
                    (coinsRewardStats.wonChallenges / coinsRewardStats.playedChallenge.toFloat() * 100).toInt()
                else 0
            mFirebaseAnalytics.setUserProperty(PROPERTIES_CHALLENGES_PLAYED, getChallengesPlayedRange(coinsRewardStats.playedChallenge))
            mFirebaseAnalytics.setUserProperty(
                PROPERTIES_PERCENT_WON_CHALLENGES,
                getPercentWonChallengesRange(wonCoinsPercentage)
            )
            mFirebaseAnalytics.setUserProperty(
                PROPERTIES_COINS_WON_CHALLENGES,
                getCurrentRangeValue(coinsRewardStats.fundsWon)
            )
            mFirebaseAnalytics.setUserProperty(
                PROPERTIES_COINS_LOST_CHALLENGES,
                getCurrentRangeValue(coinsRewardStats.fundsLost)
            )
        }

        // The INR block mirrors the coins block above, but writes to the INR-specific property
        // names.
        val inrRewardStats = currencyRelatedInfos.firstOrNull { it.currency == Currency.INR }
        if (inrRewardStats != null) {
            val wonINRPercentage =
                if (inrRewardStats.wonChallenges != 0)
                    (inrRewardStats.wonChallenges / inrRewardStats.playedChallenge.toFloat() * 100).toInt()
                else 0
            mFirebaseAnalytics.setUserProperty(PROPERTIES_CHALLENGES_PLAYED_INR, getChallengesPlayedRange(inrRewardStats.playedChallenge))
            mFirebaseAnalytics.setUserProperty(
                PROPERTIES_PERCENT_WON_CHALLENGES_INR,
                getPercentWonChallengesRange(wonINRPercentage)
            )
            mFirebaseAnalytics.setUserProperty(
                PROPERTIES_INR_WON_CHALLENGES,
                getCurrentRangeValue(inrRewardStats.fundsWon)
            )
            mFirebaseAnalytics.setUserProperty(
                PROPERTIES_INR_LOST_CHALLENGES,
                getCurrentRangeValue(inrRewardStats.fundsLost)
            )
        }
    }

    private fun setUserWalletProperties(context: Context, coins: Long, inr: Long) {
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        mFirebaseAnalytics.setUserProperty(
            PROPERTIES_CURRENT_WALLET,
            getCurrentRangeValue(coins)
        )
        // The INR wallet property is written only when Utils.isRealMoneyVersion() is true;
        // otherwise it is left unchanged. The coin wallet is always written.
        if (Utils.isRealMoneyVersion()) {
            mFirebaseAnalytics.setUserProperty(
                PROPERTIES_CURRENT_WALLET_INR,
                getCurrentRangeValue(inr)
            )
        }
    }

    private fun setIAPProperties(context: Context, purchaseResponse: PurchaseResponse) {
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // All three IAP figures are bucketed. Coins use the shared currency ranges, while purchase
        // count and money spent have their own range helpers.
        mFirebaseAnalytics.setUserProperty(
            PROPERTIES_COINS_FROM_IAP,
            getCurrentRangeValue(purchaseResponse.totalCoinsFromIAP)
        )
        mFirebaseAnalytics.setUserProperty(
            PROPERTIES_IAP_NUMBER_PURCHASES,
            getIAPNumberPurchasesRange(purchaseResponse.totalPurchasesFromIAP)
        )
        mFirebaseAnalytics.setUserProperty(
            PROPERTIES_IAP_MONEY_SPENT,
            getIAPMoneySpentRange(purchaseResponse.totalMoneySpentFromIAP)
        )
    }

    private fun setAppLanguageProperties(context: Context, language: String) {
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        mFirebaseAnalytics.setUserProperty(PROPERTIES_APP_LANGUAGE, language)
    }

    private fun setShopProperties(
        context: Context,
        purchaseResponse: PurchaseCardResponse
    ) {
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // Shop counters are stored as raw numbers converted to text, not bucketed, unlike the
        // other numeric properties.
        mFirebaseAnalytics.setUserProperty(
            PROPERTIES_NUMBER_PURCHASE_IN_SHOP,
            purchaseResponse.numberPurchasesInShop.toString()
        )
        mFirebaseAnalytics.setUserProperty(
            PROPERTIES_COINS_SPENT_IN_SHOP,
            purchaseResponse.coinsSpentInShop.toString()
        )
        // INR spent is written only when it is above zero, so a zero value never overwrites an
        // earlier positive one.
        if (purchaseResponse.inrSpentInShop > 0) {
            mFirebaseAnalytics.setUserProperty(
                PROPERTIES_INR_SPENT_IN_SHOP,
                purchaseResponse.inrSpentInShop.toString()
            )
        }
    }

    /**
     * Writes affiliate user properties and does nothing for null input. It is public, and the
     * sign-up and login paths call it before logging.
     */
    fun setAffiliateProperties(context: Context, mobileAffiliateInfo: MobileAffiliateInfo?): Unit {
        if (null != mobileAffiliateInfo) {
            val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            // Unlike addAffiliateParams, referrer, source and campaign are written even when they
            // are empty strings.
            mFirebaseAnalytics.setUserProperty(PROPERTIES_REFERRER, mobileAffiliateInfo.referrer)
            mFirebaseAnalytics.setUserProperty(
                PROPERTIES_MARKETING_SOURCE,
                mobileAffiliateInfo.source
            )
            mFirebaseAnalytics.setUserProperty(
                PROPERTIES_MARKETING_CAMPAIGN,
                mobileAffiliateInfo.campaign
            )
            // The affiliate id is written only when it is non-null; an empty id is still written.
            if (null != mobileAffiliateInfo.affiliate_id) {
                mFirebaseAnalytics.setUserProperty(
                    PROPERTIES_AFFILIATE_ID,
                    mobileAffiliateInfo.affiliate_id!!
                )
            }
            // The match flag and the lowercase mobile status use the same labels as the matching
            // event parameters.
            mFirebaseAnalytics.setUserProperty(
                PROPERTIES_MOBILE_AFFILIATE_MATCH,
                if (mobileAffiliateInfo.mobileAffiliateMatch) PARAM_VALUE_AFFILIATE_MATCH_SYNC
                else PARAM_VALUE_AFFILIATE_MATCH_UNSYNCED
            )
            if (mobileAffiliateInfo.mobileStatus.name.isNotEmpty()) {
                mFirebaseAnalytics.setUserProperty(
                    PROPERTIES_MOBILE_STATUS,
                    mobileAffiliateInfo.mobileStatus.name.lowercase()
                )
            }
        }
    }

    private fun getAuthMethodName(authMethod: AuthMethod?): String {
        // A null method returns an empty string, which tells addAuthMethod to leave the key out.
        return if (authMethod == null) "" else (when (authMethod) {
            AuthMethod.FACEBOOK -> PARAM_VALUE_AUTH_METHOD_FACEBOOK
            AuthMethod.EMAIL -> PARAM_VALUE_AUTH_METHOD_EMAIL
            AuthMethod.USER_PASS -> PARAM_VALUE_AUTH_METHOD_EMAIL_AND_PASSWORD
            else -> PARAM_VALUE_AUTH_METHOD_MOBILE
        })
    }



    // ----------------------- LOG SCREEN VIEW --------------------------------//

    fun logScreenViewEvent(activity: Activity, className: String) {
        // The screen name is derived from the className argument, while the screen class is the
        // fully qualified runtime class name of the activity. For example, "ProfileFragment" shown
        // in an activity is reported as ProfileScreen alongside that activity's class name.
        val screenName = getScreenName(className)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.name)
        logEvent(activity, FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    fun logScreenViewEventWithParams(activity: Activity, className: String, key: String, value: String) {
        val screenName = getScreenName(className)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.name)
        // The extra pair is added only when both key and value are non-empty; otherwise the event
        // carries just the two screen fields.
        if (key != "" && value != "") {
            bundle.putString(key, value)
        }
        logEvent(activity, FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    // e.g. SignInActivity / SignInFragment -> SignInScreen
    private fun getScreenName(className: String): String {
        // Only the first matching suffix is replaced, and the checks run in the order Fragment,
        // Activity, Dialog. replace changes every occurrence, so "ConfirmDialogFragment" becomes
        // "ConfirmDialogScreen". A name with none of the three words passes through unchanged.
        return when {
            className.contains("Fragment") -> {
                className.replace("Fragment", "Screen")
            }
            className.contains("Activity") -> {
                className.replace("Activity", "Screen")
            }
            className.contains("Dialog") -> {
                className.replace("Dialog", "Screen")
            }
            else -> className
        }
    }






   //=========================DATA PROCESSING UTILS================================//

    private fun getChallengesPlayedRange(playedChallenges: Int): String {
        // Buckets a played-challenge count. For example, 35 gives "20 - 49". Any value not covered
        // by the ranges, including negatives, falls to "500+".
        when {
            0 == playedChallenges -> return "0"
            playedChallenges in 1..9 -> return "1 - 9"
            playedChallenges in 10..19 -> return "10 - 19"
            playedChallenges in 20..49 -> return "20 - 49"
            playedChallenges in 50..99 -> return "50 - 99"
            playedChallenges in 100..199 -> return "100 - 199"
            playedChallenges in 200..499 -> return "200 - 499"
            else -> return "500+"
        }
    }

    /**
     * Only exactly 0 gives "0". Any other value below 2, including fractions below 1 and
     * negatives, gives "1.00 - 1.99". For example, 12.5 gives "10.00 - 19.99".
     */
    private fun getIAPMoneySpentRange(moneySpent: Float): String {
        return when {
            0f == moneySpent -> {
                "0"
            }
            moneySpent < 2f -> {
                "1.00 - 1.99"
            }
            moneySpent < 5f -> {
                "2.00 - 4.99"
            }
            moneySpent < 10f -> {
                "5.00 - 9.99"
            }
            moneySpent < 20f -> {
                "10.00 - 19.99"
            }
            moneySpent < 50f -> {
                "20.00 - 49.99"
            }
            moneySpent < 100f -> {
                "50.00 - 99.99"
            }
            moneySpent < 200f -> {
                "100.00 - 199.99"
            }
            moneySpent < 500f -> {
                "200.00 - 499.99"
            }
            else -> {
                "500.00+"
            }
        }
    }

    /**
     * Counts 0 to 3 are reported individually and larger counts in ranges. For example, 7 gives "4
     * - 9". Anything uncovered, including negatives, falls to "200+".
     */
    private fun getIAPNumberPurchasesRange(numberPurchase: Int): String {
        return when (numberPurchase) {
            0 -> "0"
            1 -> "1"
            2 -> "2"
            3 -> "3"
            in 4..9 -> "4 - 9"
            in 10..19 -> "10 - 19"
            in 20..49 -> "20 - 49"
            in 50..99 -> "50 - 99"
            in 100..199 -> "100 - 199"
            else -> "200+"
        }
    }

    /**
     * Shared by the invite event parameter and both invite user properties. For example, 150 gives
     * "100 - 199". Negatives fall to "500+".
     */
    private fun getNumberInviteesRange(numberInvitees: Int): String {
        return when (numberInvitees) {
            0 -> "0"
            in 1..9 -> "1 - 9"
            in 10..19 -> "10 - 19"
            in 20..49 -> "20 - 49"
            in 50..99 -> "50 - 99"
            in 100..199 -> "100 - 199"
            in 200..499 -> "200 - 499"
            else -> "500+"
        }
    }

    /**
     * Expects a truncated percentage. The else branch takes everything from 90 upward, including
     * exactly 100, as well as any negative value.
     */
    private fun getPercentWonChallengesRange(percentWon: Int): String {
        return when (percentWon) {
            0 -> "0 %"
            in 1..9 -> "1 - 9 %"
            in 10..19 -> "10 - 19 %"
            in 20..29 -> "20 - 29 %"
            in 30..39 -> "30 - 39 %"
            in 40..49 -> "40 - 49 %"
            in 50..59 -> "50 - 59 %"
            in 60..69 -> "60 - 69 %"
            in 70..79 -> "70 - 79 %"
            in 80..89 -> "80 - 89 %"
            else -> "90 - 100 %"
        }
    }



    /**
     * Public and shared by the wallet, IAP coin and won/lost funds properties. For example, 1500
     * gives "200 - 1,999". Values above 999999 give "1,000,000+", and so does any negative value.
     */
    fun getCurrentRangeValue(currencyValue: Long): String {
        return when (currencyValue) {
            0L -> {
                "0"
            }
            in 1..49L -> {
                "1 - 49"
            }
            in 50..199L -> {
                "50 - 199"
            }
            in 200..1999L -> {
                "200 - 1,999"
            }
            in 2000..9999L -> {
                "2,000 - 9,999"
            }
            in 10000..19999L -> {
                "10,000 - 19,999"
            }
            in 20000..49999L -> {
                "20,000 - 49,999"
            }
            in 50000..99999L -> {
                "50,000 - 99,999"
            }
            in 100000..499999L -> {
                "100,000 - 499,999"
            }
            in 500000..999999L -> {
                "500,000 - 999,999"
            }
            else -> {
                "1,000,000+"
            }
        }
    }

}
