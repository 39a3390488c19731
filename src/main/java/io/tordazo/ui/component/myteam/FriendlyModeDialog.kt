/*
 * Shows an information dialog about friendly mode with a daily challenge limit filled into
 * localized text. Showing it logs a screen view, and both the close and thanks buttons go through
 * one method that signals the current base activity before dismissing.
 */
package io.tordazo.ui.component.myteam

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import io.tordazo.R
import io.tordazo.TordaZoApplication
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.ui.component.main.TordaZoBaseActivity
import io.tordazo.utils.DataManager
import io.tordazo.utils.Utils

class FriendlyModeDialog(): DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before the dialog window is
        // created.
        setStyle(STYLE_NO_TITLE, R.style.DefaultDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_friendly_mode, container, false)
    }

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TordaZoApplication.instance?.topActivity?.let {
            AnalyticsManager.shared.logScreenViewEvent(it, "FriendlyModeScreen")
        }


        // Null when there is no context or the lookup gives null; the text view then keeps its
        // layout text.
        var title = context?.let { Utils.localizedStringVersion(it, "app_friendly_mode_option4_title") }

        title?.let {

            // The localized string is used as a format pattern for
            // DataManager.maxFriendlyChallenges.
            var text = String.format(it, DataManager.maxFriendlyChallenges)
            requireView().findViewById<TextView>(R.id.tvMaxChallengePerDay).text = text
        }

        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            dismissAndSendFirebaseEvent()
        }

        requireView().findViewById<Button>(R.id.btnThanks).setOnClickListener {
            dismissAndSendFirebaseEvent()
        }
    }

    private fun dismissAndSendFirebaseEvent () {

        // Runs before dismiss and is skipped when currentContext is null.
        TordaZoBaseActivity.currentContext?.handleSentReadyForIAMEvent()

        dismiss()
    }
}
