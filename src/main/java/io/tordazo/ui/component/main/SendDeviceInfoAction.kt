/*
 * Stores the given token at fcmTokens under the stored user's id in Firebase Realtime Database.
 * Once that write completes, it reports the token with device details to userService and hands the
 * token to ChatSupportUtils.
 */
package io.tordazo.ui.component.main

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

import io.tordazo.utils.ChatSupportUtils

import java.util.TimeZone

import kotlinx.coroutines.launch

internal class SendDeviceInfoAction(private val viewModel: TordaZoBaseViewModel, private val token: String, private val context: Context) : () -> Unit {
    override fun invoke() {
        // Once the token is stored in the database, the device info is sent regardless of the write outcome.
        Firebase.database.reference.child("fcmTokens").child(viewModel.localStorage.user.id)
                .setValue(token) { _, _ ->
                    viewModel.viewModelScope.launch {
                        // The coroutine runs in viewModelScope, so clearing the view model cancels
                        // this work. The time zone id is the default one when the call runs, and
                        // the token reaches ChatSupportUtils only after this call returns.
                        viewModel.userService.sendDeviceInfo(
                                token, "ANDROID-2.4.5", TimeZone.getDefault().id
                        )

                        ChatSupportUtils.setPushRegistrationToken(context, token)
                    }
                }
    }
}
