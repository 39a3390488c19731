/*
 * Holds a paged response's "quests" list. When the key is missing, the list defaults to empty.
 */
package io.tordazo.data.dto.dashboard.quest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.tordazo.network.PageWrapper

@JsonClass(generateAdapter = true)
class QuestResponseWrapper(
    @Json(name = "quests")
    val quests: List<Quest> = emptyList()
) : PageWrapper()
