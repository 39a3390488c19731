/*
 * Three possible quest states, with no behaviour attached.
 */
package io.tordazo.data.dto.dashboard.quest

enum class QuestStatus {
    ACTIVE,
    COMPLETE,
    WELCOME_BONUS
}
