/*
 * Lists the settings entries a Setting can be tagged with, including a HEADER value.
 */
package io.tordazo.data.dto.setting

enum class SettingID {
    CHALLENGE_HISTORY,
    FRIEND,
    WALLET, KYC,
    NOTIFICATION, PRIVACY, LANGUAGE_SETTING, GAME_RULES, SUPPORT,
    DOWNLOAD_DATA,
    TERM_CONDITION, PRIVACY_POLICY,
    ACCOUNT_SETTING,
    LOGOUT,
    HEADER
}
