/*
 * Lists the quest trigger kinds that Quest uses to classify itself.
 */
package io.tordazo.data.dto.dashboard.quest

enum class Event {
    CREATE_CHALLENGE,
    ACCEPT_CHALLENGE,
    WIN_DAY,
    TOP3_LEADERBOARD,
    TOP_LEADERBOARD,
    TOP_UP,
    DEPOSIT,
    JOIN_CHALLENGE,
    WELCOME_BONUS,
    CREATE_TEAM
}
