/*
 * Tabs of the challenge detail screen, with NONE meaning no tab.
 */
package io.tordazo.ui.component.challenge

enum class ChallengeDetailTab {
    DETAIL,
    TIMELINE,
    RAISE,
    LINE_UP,
    TEAMS,
    CHAT,
    NONE
}
