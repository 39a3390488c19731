/*
 * Passes the context, userService and stored user's id to
 * MessageManager.getFirebaseTokenAndListenChat, suspending until it returns.
 */
package io.tordazo.ui.component.main

import android.content.Context

import io.tordazo.utils.MessageManager

suspend fun TordaZoBaseViewModel.loadFirebaseToken(context: Context) {
    MessageManager.getFirebaseTokenAndListenChat(context, userService, localStorage.user.id)
}
