/*
 * Dialog with a short summary of the game rules. It logs a screen view when its view is ready. A
 * button opens the full rules page in WebViewActivity, and the close icon dismisses the dialog.
 */
package io.tordazo.ui.component.myteam

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.ui.component.webview.WebViewActivity

class GameRulesDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, because the dialog window is built from it later in
        // onCreateDialog; setting it after that step would have no effect.
        setStyle(STYLE_NO_TITLE, R.style.DefaultDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_game_rules, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment is not attached to an activity, the screen view is not logged; nothing
        // else depends on the log.
        activity?.let { activity -> AnalyticsManager.shared.logScreenViewEvent(activity, "GameRulesScreen") }

        requireView().findViewById<Button>(R.id.fullVersionButton).setOnClickListener {
            // The bundle carries the rules URL together with the string resource that
            // WebViewActivity receives with it, and both are built by createBundle.
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtras(
                    WebViewActivity.createBundle(
                        "https://rules.example/game-rules/",
                        R.string.app_register_account_accept_terms_link_rules_text
                    )
                )
            }
            startActivity(intent)
        }

        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            dismiss()
        }
    }
}
