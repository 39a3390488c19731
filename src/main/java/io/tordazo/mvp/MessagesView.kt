package io.tordazo.mvp

import io.tordazo.data.dto.message.Chat
import io.tordazo.data.dto.message.Message

interface MessagesView : BaseView {

  /**
   * chat may be null, while myUserId is always required.
   */
  fun onChatReady(myUserId: String, chat: Chat?)

  fun onSuggestListFetched(suggestList: List<String>)

  fun onMessageReceived(message: Message)
}
