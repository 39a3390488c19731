/*
 * Holds one chat message with its author, text, timestamp and msgId, which Moshi serializes under
 * the given JSON names and toMap converts for a Firebase write.
 */
package io.tordazo.data.dto.message

import com.google.firebase.database.ServerValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Message(
    @Json(name = "userId") val userId: String = "",
    @Json(name = "message") val message: String = "",
    @Json(name = "timestamp") val timestamp: Long = 0,
    var msgId: String = ""
) {
    /**
     * Chains through the two-argument constructor, which leaves every field at its empty or zero
     * value.
     */
    constructor() : this("", "")

    constructor(userId: String, message: String) : this(userId, message, 0L)

    fun toMap(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put(USER_ID, userId)
            put(MESSAGE, message)
            // The Firebase server timestamp placeholder is stored in place of the timestamp field,
            // and msgId is left out of the map.
            put(TIMESTAMP, ServerValue.TIMESTAMP)
        }
    }

    companion object {
        private const val USER_ID = "userId"
        private const val MESSAGE = "message"
        private const val TIMESTAMP = "timestamp"
    }
}
