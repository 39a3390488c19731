/*
 * Maps raw bet history type strings to enum entries, each carrying a string resource id used as
 * its title. fromString is the lookup entry point, and it never returns null.
 */
package io.tordazo.data.dto.setting

import io.tordazo.R

enum class BetHistoryTypes(private val value: String, val title:Int) {
    CREATED("CREATED", R.string.app_challenge_history_created_challenge_title),
    JOINED("JOINED", R.string.app_challenge_history_joined_challenge_title),
    RAISED("RAISED", R.string.app_challenge_history_raised_title),
    RAISE_ACCEPTED("RAISE_ACCEPTED", R.string.app_challenge_history_accepted_raise_title),
    RAISE_DECLINED("RAISE_DECLINED", R.string.app_challenge_history_declined_raise_title),
    DECLINED("DECLINED", R.string.app_challenge_history_declined_challenge_title),
    STARTED("STARTED", R.string.app_challenge_history_game_started_title),
    FINISHED("FINISHED", R.string.app_challenge_history_game_finished_title),
    /**
     * Besides matching "NOT_STARTED", this entry is the fallback for any input fromString cannot
     * match.
     */
    NOT_STARTED("NOT_STARTED",R.string.settings_history_status_none),
    /**
     * This entry and the two cancelled entries below share the same cancelled-match title.
     */
    NOT_FINISHED("NOT_FINISHED",R.string.app_challenge_cancelled_match_cancelled_title),
    STARTED_CANCELLED("STARTED_CANCELLED", R.string.app_challenge_cancelled_match_cancelled_title),
    FINISHED_CANCELLED("FINISHED_CANCELLED", R.string.app_challenge_cancelled_match_cancelled_title);

    companion object {
        /**
         * Compares case-insensitively against value, so "raised" yields RAISED, while "" or
         * "PAUSED" yields NOT_STARTED.
         */
        fun fromString(type: String): BetHistoryTypes {
            return BetHistoryTypes.values().find { it.value.equals(type, ignoreCase = true) }
                ?: NOT_STARTED
        }
    }

}
