/*
 * Declares messages-screen callbacks for a ready chat with the own user id, fetched suggestions
 * and received messages.
 */
package io.tordazo.mvp

import io.tordazo.data.dto.message.Chat
import io.tordazo.data.dto.message.Message

interface MessagesView : BaseView {

  fun onChatReady(myUserId: String, chat: Chat)

  fun onSuggestListFetched(suggestList: List<String>)

  fun onMessageReceived(message: Message)
}
