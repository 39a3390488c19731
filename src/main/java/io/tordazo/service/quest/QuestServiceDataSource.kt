/*
 * Declares suspend operations that load quest lists and results, mark results as seen and check
 * for unseen completions. Each returns a Result, so callers handle success and error the same way.
 */
package io.tordazo.service.quest

import io.tordazo.data.Result
import io.tordazo.data.dto.dashboard.quest.Quest
import io.tordazo.data.dto.dashboard.quest.QuestActiveAndCompleted
import io.tordazo.data.dto.dashboard.quest.QuestResults
import io.tordazo.network.error.handler.EmptyResponse

interface QuestServiceDataSource {
    /**
     * The payload is nullable, so a successful call may carry no results.
     */
    suspend fun getQuestResult(): Result<QuestResults?>
    suspend fun seenQuestResult(): Result<EmptyResponse>
    suspend fun getActiveAndCompletedQuest(): Result<QuestActiveAndCompleted>
    suspend fun getWelcomeBonusQuests(): Result<List<Quest>>
    suspend fun getQuestsDeposit(): Result<List<Quest>>
    suspend fun getActiveQuests(): Result<List<Quest>>
    /**
     * Completed quests come one page at a time.
     */
    suspend fun getCompletedQuests(page: Int): Result<List<Quest>>
    suspend fun checkUnseenCompletedQuests(): Result<Boolean>
}
