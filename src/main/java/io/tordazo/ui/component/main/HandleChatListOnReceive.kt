package io.tordazo.ui.component.main

/**
 * Suspend wrapper so coroutine code can run handleChatList here.
 */
@Suppress("unused")
private suspend fun TordaZoBaseActivity.handleChatListOnReceive() {
    this@handleChatListOnReceive.handleChatList()
}
