/*
 * Declares one callback delivering fetched chat histories with an unread flag.
 */
package io.tordazo.mvp

import io.tordazo.data.dto.message.ChatHistory

interface TordaZoView : BaseView {
  fun onChatFetched(chats: List<ChatHistory>, isUnread: Boolean)
}
