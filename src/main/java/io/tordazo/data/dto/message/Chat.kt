/*
 * Models a chat record whose JSON keys are fixed through Moshi-generated adapters. chatId sits
 * outside the JSON constructor. toMap builds the map used for a Firebase Realtime Database write.
 */
package io.tordazo.data.dto.message

import com.google.firebase.database.ServerValue
import com.google.gson.annotations.Expose
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Chat(
    @Json(name = USERS)
    var users: MutableMap<String, ChatUser> = mutableMapOf(),
    @Json(name = GROUP_NAME)
    val groupName: String? = null,
    @Json(name = LAST_MESSAGE)
    val lastMessage: LastMessage? = null,
    @Json(name = TIMESTAMP)
    val timestamp: Long = 0,
    @Json(name = OFFICIAL)
    val official: Boolean? = null
    ) {

    /**
     * chatId is not a constructor parameter, so callers set it after the object is built.
     */
    @Expose var chatId: String? = null

    fun toMap(): Map<String, Any?> {
        val data = mutableMapOf<String, Any?>()
        data[USERS] = users
        data[LAST_MESSAGE] = lastMessage
        data[GROUP_NAME] = groupName
        data[OFFICIAL] = official
        // The stored timestamp is not written; ServerValue.TIMESTAMP makes the database fill in
        // its own server time on write.
        data[TIMESTAMP] = ServerValue.TIMESTAMP

        return data
    }

    companion object {
        private const val USERS = "users"
        private const val LAST_MESSAGE = "lastMessage"
        private const val GROUP_NAME = "groupName"
        private const val OFFICIAL = "official"
        private const val TIMESTAMP = "timestamp"
    }
}
