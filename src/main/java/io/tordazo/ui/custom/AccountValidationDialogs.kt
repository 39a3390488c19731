/*
 * Shows the dialog confirming that an account was removed, with fixed texts and one button whose
 * click is forwarded to onPositive.
 */
package io.tordazo.ui.custom

import android.view.View

import androidx.core.view.isInvisible
import androidx.fragment.app.FragmentManager

import io.tordazo.R

object AccountValidationDialogs {

    fun confirmationRemoveAccount(
        fragmentManager: FragmentManager,
        onPositive: (View) -> Unit
    ) {
        TordaZoDialogFragment.create(fragmentManager).apply {
            title.setText(R.string.app_popup_remove_account_success_title)
            description.setText(R.string.app_popup_remove_account_success_content)
            positiveButton.setText(R.string.app_thanks_button_title)
            positiveButton.setOnClickListener { onPositive(it) }
            // The exit button is hidden but keeps its layout space, so the positive button is the
            // only visible action.
            exitButton.isInvisible = true
        }
    }
}
