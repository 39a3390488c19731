/*
 * Maps each player position to its display string.
 */
package io.tordazo.data.dto.myteam

enum class PlayerType(val value: String) {
    GOAL_KEEPER("Goalkeeper"),
    DEFENDER("Defender"),
    MIDFIELDER("Midfielder"),
    FORWARD("Forward");

    val type: String
        get() = value

    companion object {
        /**
         * Matching ignores case, so "defender" gives DEFENDER. Any unmatched string falls back to
         * GOAL_KEEPER.
         */
        fun fromString(playerType: String): PlayerType {
            return PlayerType.values().find { it.value.equals(playerType , true) }
                ?: GOAL_KEEPER
        }
    }
}
