/*
 * Names the three quest tabs and the list each component loads.
 */
package io.tordazo.ui.component.dashboard.quest

enum class QuestType {
    WELCOME_BONUS,
    ACTIVE,
    COMPLETED,
}
