/*
 * Shows the leaderboard rules as a title-less dialog built from the dialog_leader_board layout.
 * The close icon and the confirm button both dismiss it, and a screen view is logged once its view
 * exists.
 */
package io.tordazo.ui.component.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import io.tordazo.R
import io.tordazo.TordaZoApplication
import io.tordazo.analytics.AnalyticsManager

class LeaderboardRulesDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is built, which is why it runs in
        // onCreate rather than a later callback.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DefaultDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_leader_board, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().apply {
            findViewById<ImageView>(R.id.btnClose).setOnClickListener {
                this@LeaderboardRulesDialog.dismiss()
            }
            findViewById<Button>(R.id.btnGotIt).setOnClickListener {
                this@LeaderboardRulesDialog.dismiss()
            }
        }
        // The event is logged only when the application instance and its top activity are both
        // non-null; otherwise it is skipped silently.
        TordaZoApplication.instance?.topActivity?.let { AnalyticsManager.shared.logScreenViewEvent(it,"LeaderboardRulesScreen") }
    }

}
