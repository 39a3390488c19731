/*
 * Builds the modal dialogs shown during Booster card validation. Each function gets a fresh dialog
 * from its create(fragmentManager) factory, then fills the title, body and button labels from
 * string resources and wires the click handlers. The single-button variants pass the tapped View
 * to the caller's onPositive. applyConfirmation uses a two-button dialog and takes a no-argument
 * callback. Nothing is stored between calls, and the caller decides which case applies.
 */
package io.tordazo.utils

import android.view.View
import androidx.fragment.app.FragmentManager
import io.tordazo.R
import io.tordazo.extensions.makeGone
import io.tordazo.ui.custom.DialogMultipleAction
import io.tordazo.ui.custom.TordaZoDialogFragment

/**
 * Shared dialog-presentation helpers for Booster card validation.
 */
object BoosterValidationDialogs {

    private const val TO_MINUTES = 60 * 1000
    private const val TO_HOURS = TO_MINUTES * 60
    private const val TO_DAYS = TO_HOURS * 24

    /**
     * Shown when the user has no Booster card.
     */
    fun emptyState(fragmentManager: FragmentManager, onPositive: (View) -> Unit) {
        // Both the positive and the exit button call onPositive, so closing this dialog leads to
        // the same caller action as confirming it.
        TordaZoDialogFragment.create(fragmentManager).also {
            it.title.setText(R.string.app_popup_no_booster_card_title)
            it.description.setText(R.string.app_popup_no_booster_card_content)
            it.positiveButton.setText(R.string.app_popup_no_booster_card_action)
            it.positiveButton.setOnClickListener { v -> onPositive(v) }
            it.exitButton.setOnClickListener { v -> onPositive(v) }
        }
    }

    /**
     * Shown when there is no line-up and an active challenge.
     */
    fun noLineUp(fragmentManager: FragmentManager, onPositive: (View) -> Unit) {
        // Only the positive button is wired here, so the exit button keeps whatever default
        // behaviour TordaZoDialogFragment gives it.
        TordaZoDialogFragment.create(fragmentManager).also {
            it.title.setText(R.string.app_popup_cards_no_lineup_and_active_challenge_title)
            it.description.setText(R.string.app_popup_cards_no_lineup_and_active_challenge_content)
            it.positiveButton.setText(R.string.app_ok_button_title)
            it.positiveButton.setOnClickListener { v -> onPositive(v) }
        }
    }

    /**
     * Shown when a line-up is present but there is no active challenge.
     */
    fun lineUpReady(fragmentManager: FragmentManager, onPositive: (View) -> Unit) {
        TordaZoDialogFragment.create(fragmentManager).also {
            it.title.setText(R.string.app_popup_cards_lineup_no_challenge_title)
            it.description.setText(R.string.app_popup_cards_lineup_no_active_challenge_content)
            // The action button reuses the challenges title string, as lineUpExpired does; what
            // the tap actually does is left to onPositive.
            it.positiveButton.setText(R.string.app_challenges_title)
            it.positiveButton.setOnClickListener { v -> onPositive(v) }
        }
    }

    /**
     * Shown when the line-up has expired.
     */
    fun lineUpExpired(fragmentManager: FragmentManager, onPositive: (View) -> Unit) {
        TordaZoDialogFragment.create(fragmentManager).also {
            it.title.setText(R.string.app_popup_cards_lineup_expired_title)
            it.description.setText(R.string.app_popup_cards_lineup_expired_content)
            it.positiveButton.setText(R.string.app_challenges_title)
            it.positiveButton.setOnClickListener { v -> onPositive(v) }
        }
    }

    /**
     * Asks whether to replace the card. Calls [callback] and closes the dialog when the user
     * confirms; closes the dialog otherwise.
     */
    fun applyConfirmation(fragmentManager: FragmentManager, callback: () -> Unit = {}) {
        DialogMultipleAction.create(fragmentManager).also {
            // Hides the emoji image and turns off all-caps so the title text shows exactly as
            // written in the resource.
            it.emojiIv.makeGone()
            it.title.isAllCaps = false
            it.title.setText(R.string.app_popup_cards_replace_card_title)
            it.content.setText(R.string.app_popup_cards_replace_card_content)
            it.switchBtn.setText(R.string.app_yes_button_title)
            // Yes runs callback before dismissing, so the callback sees the dialog still attached;
            // if it throws, dismiss is skipped. With the default empty callback, Yes just closes
            // the dialog like No.
            it.switchBtn.setOnClickListener { _ ->
                callback()
                it.dismiss()
            }
            it.keepBtn.setText(R.string.app_no_button_title)
            // No only dismisses; callback is never invoked on this path.
            it.keepBtn.setOnClickListener { _ ->
                it.dismiss()
            }
        }
    }
}
