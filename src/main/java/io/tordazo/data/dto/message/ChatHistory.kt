/*
 * Copies a Chat's fields for display; a missing or empty group name marks a head-to-head chat.
 */
package io.tordazo.data.dto.message

class ChatHistory(
    chat: Chat
) {
    val users = chat.users
    val lastMessage = chat.lastMessage
    val chatId = chat.chatId
    val timestamp = chat.timestamp
    val groupName = chat.groupName
    val official = chat.official

    fun isH2HChat() = groupName == null || groupName.isEmpty()
}
