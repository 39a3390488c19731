/*
 * One callback that passes the Quest item the user clicked.
 */
package io.tordazo.ui.listener

import io.tordazo.data.dto.dashboard.quest.Quest

interface QuestListListener {
    fun onQuestItemClick(quest: Quest)
}
