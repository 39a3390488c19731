/*
 * Hands the view model's userService and a SendDeviceInfoAction, built from the model, token and
 * context, to MessageManager.connectFirebaseDB.
 */
package io.tordazo.ui.component.main

import android.content.Context

import io.tordazo.utils.MessageManager

internal class DeviceInfoSender(
    private val context: Context,
    private val model: TordaZoBaseViewModel,
    private val token: String
) {

    suspend fun send() {
        val userService = model.userService
        val callback = SendDeviceInfoAction(model, token, context)
        MessageManager.connectFirebaseDB(context, userService, callback)
    }
}
