/*
 * Suspending extension on TordaZoBaseActivity that only forwards to its handleChatList.
 */
package io.tordazo.ui.component.main

internal suspend fun TordaZoBaseActivity.handleChatListOnReceive() {
    this@handleChatListOnReceive.handleChatList()
}
