/*
 * Carries a map from task id to status string through JSON, defaulting to an empty map.
 */
package io.tordazo.network.model.task

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.HashMap

@JsonClass(generateAdapter = true)
class TaskStatuses (
    @Json(name = "taskStatuses")
    val taskStatuses: Map<Long, String> = HashMap()
)
