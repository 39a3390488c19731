/*
 * Shared string keys, action names, tab indices, request codes and numeric settings, all held as
 * compile-time constants.
 */
package io.tordazo.utils

object GeneralConstants {
    const val signupInfo = "SIGNUP_INFO"
    const val teamDetailInfo = "TEAM_DETAIL_INFO"
    /**
     * actionKey is the key under which one of the action names below is stored.
     */
    const val actionKey = "action"
    const val actionDismissScreen = "actionDismissScreen"
    const val actionInvited = "actionInvited"
    const val actionVerifyPhoneFail = "actionVerifyPhoneFail"
    const val actionPanSubmitted = "actionPanSubmitted"
    const val actionBankSubmitted = "actionBankSubmitted"
    const val actionVerifyPanOrBankFail = "actionVerifyPanOrBankFail"
    /**
     * The tab indices run from 0 to 4 with no gaps, one per tab.
     */
    const val tabDashboardIndex = 0
    const val tabMyTeamIndex = 1
    const val tabChallengeIndex = 2
    const val tabMessageIndex = 3
    const val tabLeaderBoardIndex = 4
    const val activeTab = "activeTab"
    const val isOpenFromNotification = "isOpenFromNotification"
    /**
     * The three request codes (999, 777, 888) are distinct, so a handler comparing codes can tell
     * these requests apart.
     */
    const val updateRequestCode = 999
    const val B2B_PG_REQUEST_CODE = 777
    const val appErrorInvalidUniqueHashOrder = 888
    const val searchMinimalLength = 3
    const val ARGChatBundle = "ARG_CHAT_BUNDLE"
    const val actionRefreshChallengeDetail = "actionRefreshChallengeDetail"
    /**
     * 30,000 milliseconds, or 30 seconds, the same value as Dates.HALF_MINUTE.
     */
    const val schedulerRate = 30000L
    const val extraTab = "EXTRA_TAB"
    const val extraDashboardTab = "EXTRA_DASHBOARD_TAB"
    const val extraFirstRun = "FIRST_RUN"
    const val depositParameterName = "deposit_flow_v1"
    /**
     * Both variant names extend the parameter name with _variant_a or _variant_b.
     */
    const val depositVariableA = "deposit_flow_v1_variant_a"
    const val depositVariableB = "deposit_flow_v1_variant_b"
    const val TRPackageName = "io.tordazo"
}
