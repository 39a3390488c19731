/*
 * Loads quests of one type from QuestService on viewModelScope, tags each with the matching
 * QuestStatus and hands the list to the caller's callback. Only the completed request uses the
 * page number. For welcome-bonus quests it also records in local user settings whether any came
 * back. Non-success results and null data end without calling the callback.
 */
package io.tordazo.ui.component.dashboard.quest

import androidx.lifecycle.viewModelScope
import com.skydoves.bindables.BindingViewModel
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.dashboard.quest.Quest
import io.tordazo.data.dto.dashboard.quest.QuestStatus
import io.tordazo.service.quest.QuestService
import javax.inject.Inject
import kotlinx.coroutines.launch

class QuestComponentViewModel @Inject constructor(
    val localStorage: LocalStorage, private val service: QuestService
) : BindingViewModel() {

    /** Get quests of the given type **/
    fun getQuests(type: QuestType, page: Int, callback: (List<Quest>) -> Unit = {}) {
        viewModelScope.launch {
            // Any type other than ACTIVE or COMPLETED fetches welcome-bonus quests.
            when (val result = when (type) {
                QuestType.ACTIVE -> service.getActiveQuests()
                QuestType.COMPLETED -> service.getCompletedQuests(page)
                else -> service.getWelcomeBonusQuests()
            }) {
                is Result.Success -> {
                    // toMutableList copies the list, but the Quest objects are the same ones, so
                    // the status writes below change them in place.
                    result.data?.toMutableList()?.let { questList ->
                        // Update quest status
                        when (type) {
                            QuestType.ACTIVE -> {
                                // map is used only for its side effect; its result is discarded.
                                questList.map { it.questStatus = QuestStatus.ACTIVE }
                            }

                            QuestType.WELCOME_BONUS -> {
                                questList.map {
                                    it.questStatus = QuestStatus.WELCOME_BONUS
                                }
                                // Check welcome bonus
                                val hasWelcomeBonus = questList.isNotEmpty()
                                // Save local
                                val tempSettings =
                                    localStorage.userSettings
                                // If the current user has no settings entry, nothing is set, yet
                                // the map is still assigned back below.
                                tempSettings[localStorage.user.id]?.hasWelcomeBonus =
                                    hasWelcomeBonus
                                localStorage.userSettings = tempSettings
                            }

                            else -> questList.map { it.questStatus = QuestStatus.COMPLETE }
                        }
                        // viewModelScope runs on the main dispatcher, so the callback in
                        // QuestComponent can touch views directly.
                        callback(questList)
                    }
                }

                else -> {}
            }
        }
    }

}
