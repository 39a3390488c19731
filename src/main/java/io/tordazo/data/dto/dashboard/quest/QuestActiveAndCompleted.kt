/*
 * Groups quests from JSON into active, completed and bonus lists, each empty when absent, and
 * reports whether any list has entries.
 */
package io.tordazo.data.dto.dashboard.quest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class QuestActiveAndCompleted(
    @Json(name = "active") val active: List<Quest> = emptyList(),
    @Json(name = "completed") val completed: List<Quest> = emptyList(),
    @Json(name = "bonus") val bonus: List<Quest> = emptyList()
) {
    fun isQuestNotEmpty(): Boolean {
        return bonus.isNotEmpty() || active.isNotEmpty() || completed.isNotEmpty()
    }
}
