/*
 * Maps raw challenge history type strings to entries that carry a title string resource id, and
 * fromString never returns null.
 */
package io.tordazo.data.dto.setting

import io.tordazo.R

enum class ChallengeHistoryTypes(private val value: String, val title:Int) {
    CREATED("CREATED", R.string.app_challenge_history_created_challenge_title),
    JOINED("JOINED", R.string.app_challenge_history_joined_challenge_title),
    RAISED("RAISED", R.string.app_challenge_history_raised_title),
    RAISE_ACCEPTED("RAISE_ACCEPTED", R.string.app_challenge_history_accepted_raise_title),
    RAISE_DECLINED("RAISE_DECLINED", R.string.app_challenge_history_declined_raise_title),
    DECLINED("DECLINED", R.string.app_challenge_history_declined_challenge_title),
    STARTED("STARTED", R.string.app_challenge_history_game_started_title),
    FINISHED("FINISHED", R.string.app_challenge_history_game_finished_title),
    STARTED_CANCELLED("STARTED_CANCELLED", R.string.app_challenge_cancelled_match_cancelled_title),
    FINISHED_CANCELLED("FINISHED_CANCELLED", R.string.app_challenge_cancelled_match_cancelled_title),
    MATCH_START_ERROR("MATCH_START_ERROR",R.string.app_challenge_cancelled_match_cancelled_title),
    MATCH_FINISH_ERROR("MATCH_FINISH_ERROR",R.string.app_challenge_cancelled_match_cancelled_title),
    /**
     * CANCELLED alone uses the postponed title, while the two error entries and two cancelled
     * entries above share the cancelled title.
     */
    CANCELLED("CANCELLED",R.string.app_challenge_cancelled_match_postponed_title),
    /**
     * NONE matches the string "NOT_STARTED" rather than its own name, so "not_started" and any
     * unknown value both resolve to NONE.
     */
    NONE("NOT_STARTED",R.string.settings_history_status_none);

    companion object {
        /**
         * Matching ignores case, so for example "match_start_error" gives MATCH_START_ERROR.
         */
        fun fromString(type: String): ChallengeHistoryTypes {
            return ChallengeHistoryTypes.values().find { it.value.equals(type, ignoreCase = true) }
                ?: NONE
        }
    }

}
