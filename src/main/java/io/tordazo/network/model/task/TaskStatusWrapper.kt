/*
 * Carries a list of task ids through JSON, defaulting to an empty list.
 */
package io.tordazo.network.model.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TaskStatusWrapper(
    @Json(name = "taskIds")
    val taskIds: List<Long> = listOf()
)
