/*
 * Holds the action strings that name the app's local broadcasts. BroadcastManager builds each
 * outgoing Intent from one of these values, and a receiver hears it only if its IntentFilter
 * carries the identical string. Changing a value therefore silently disconnects senders from
 * receivers unless both sides use the constant. Two entries holding the same string would make
 * their broadcasts indistinguishable.
 */
package io.tordazo.utils

object BroadcastConstant {
    const val back = "BACK"
    const val checkChallengeResult = "CHECK_CHALLENGE_RESULT"
    /**
     * Receivers match on the string value, not the constant name, and several values differ from
     * their names, for example SHOW_CHALLENGE_TAB here or QUEST_RESULT_COMPLETE for
     * getQuestResultComplete; always refer to the constant.
     */
    const val showChallengesTabWithCurrency = "SHOW_CHALLENGE_TAB_WITH_CURRENCY"
    const val showTooltipNewCard = "SHOW_TOOLTIP_NEW_CARD"
    const val checkTokenExpireStatus = "CHECK_TOKEN_EXPIRE_STATUS"
    const val showBuyCardSuccessDialog = "SHOW_BUY_CARD_SUCCESS"
    const val handleChatList = "HANDLE_CHAT_LIST"
    const val haveUnreadMsg = "HAVE_UNREAD_MSG"
    const val reloadUserBalance = "RELOAD_USER_BALANCE"
    const val refreshUserBalanceView = "REFRESH_USER_BALANCE_VIEW"
    const val accessTokenChange = "ACCESS_TOKEN_CHANGE"
    const val showTooltipDeposit = "SHOW_TOOLTIP_DEPOSIT"
    const val getQuestResultComplete = "QUEST_RESULT_COMPLETE"
    const val notificationActionUpdate = "NOTIFICATION_ACTION_UPDATE"
    /**
     * Unlike the other entries, this value is the platform's connectivity action string rather
     * than an app-defined name.
     */
    const val connectivityChange = "android.net.conn.CONNECTIVITY_CHANGE"
    const val challengeStart = "CHALLENGE_START"
    const val challengeFinish = "CHALLENGE_FINISH"
    const val addNewLineup = "ADD_NEW_LINEUP"
    const val createNewLineup = "CREATE_NEW_LINEUP"
    const val getChallengeInviteStatsAndSentProperties = "GET_CHALLENGE_INVITES_STATS_AND_SENT_PROPERTIES"
    const val checkQuestResult = "CHECK_QUEST_RESULT"
    const val checkTaskStatus = "CHECK_TASK_STATUS"
    /**
     * Both poll-complete actions carry extras when sent by BroadcastManager: task ids, type,
     * success flag, response and data for this one, and quest results for the subscription one.
     */
    const val taskPollComplete: String = "TASK_POLL_COMPLETE"
    const val taskSubscriptionPollComplete: String = "TASK_SUBSCRIPTION_POLL_COMPLETE"
    const val taskCreateChallengeFail: String = "TASK_CREATE_CHALLENGE_FAIL"
    const val taskRaiseFail: String = "TASK_RAISE_FAIL"
    /**
     * The inventory and shop target actions are sent without extras, so the action itself is the
     * whole message.
     */
    const val targetInventory: String = "TARGET_INVENTORY"
    const val targetShop: String = "TARGET_SHOP"
    const val taskBuyCardProcessing: String = "TASK_BUY_CARD_PROCESSING"
    const val taskCheckChallengeStatusSuccess: String = "TASK_CHECK_CHALLENGE_STATUS_SUCCESS"
    const val closeReceiptDialogAndGetQuestResult: String = "CLOSE_RECEIPT_DIALOG_AND_GET_QUEST_RESULT"
    const val showJoinedChallengesTab: String = "SHOW_JOINED_CHALLENGE_TAB"
    const val checkFriendlyMode = "CHECK_FRIENDLY_MODE"
    const val refreshChallengeDetail = "REFRESH_CHALLENGE_DETAIL"
    const val closeReceiptDialog = "CLOSE_RECEIPT_DIALOG"
    const val closeDepositProcessingDialog = "CLOSE_DEPOSIT_PROCESSING_DIALOG"
    const val kycBasicInfoCompleted = "KYC_BASIC_INFO_COMPLETED"
    const val checkInappReview = "CHECK_INAPP_REVIEW"
    const val checkAppUpdateStatus = "CHECK_APP_UPDATE_STATUS"
    const val reloadCardAndBalance = "RELOAD_CARD_AND_BALANCE"
}
