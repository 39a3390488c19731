/*
 * Custom toolbar header that inflates the user-profile layout into itself and shows or hides its
 * action icons for the screen it sits on. Any constructor inflates the layout, but the host must
 * then call setParams, which stores its inputs and runs setupView to apply visibility, title and
 * click listeners. Help opens a rules dialog through the host's fragment manager, the message and
 * notification icons start activities, and the add-lineup area signals other components through a
 * local broadcast.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.tordazo.R
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.ui.component.message.MessagesActivity
import io.tordazo.ui.component.myteam.GameRulesDialog
import io.tordazo.ui.component.notification.NotificationActivity
import io.tordazo.ui.component.profile.LeaderboardRulesDialog
import io.tordazo.utils.DataManager
import io.tordazo.utils.FromScreen
import kotlinx.android.synthetic.main.layout_user_profile.view.*

class ProfileHeaderView : FrameLayout {
    // Set only by setParams; reading any of these lateinit fields before that call throws
    // UninitializedPropertyAccessException, so setupView must not run earlier.
    private lateinit var fromScreen: FromScreen
    private lateinit var localStorage: LocalStorage
    private lateinit var childFragmentManager: FragmentManager
    private lateinit var headerTitle: String

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    // Stores the dependencies first because setupView reads fromScreen, headerTitle and
    // childFragmentManager; calling it again reapplies visibility and replaces the click
    // listeners.
    fun setParams(localStorage: LocalStorage, childFragmentManager: FragmentManager, headerTitle: String,
                  fromScreen: FromScreen) {
        this.localStorage = localStorage
        this.childFragmentManager = childFragmentManager
        this.headerTitle = headerTitle
        this.fromScreen = fromScreen

        setupView()
    }

    // Changes only the displayed text; the stored headerTitle is untouched, so a later setParams
    // call shows the title passed there instead.
    fun updateHeaderTitle(headerTitle: String) {
        tvToolbarTitle.text = headerTitle
    }

    // Inflating into this FrameLayout itself is what makes synthetic references such as
    // tvToolbarTitle resolve.
    private fun initialize() {
        View.inflate(context, R.layout.layout_user_profile, this)
    }

    private fun setupView() {
        // Screens not listed below leave every icon at whatever visibility the layout declares.
        when (fromScreen) {
            FromScreen.DASHBOARD -> {
                ivToolbarNotification.makeVisible()
                ivToolbarHelp.makeGone()
                layoutAddNewLineup.makeGone()
                ivToolbarNewMessage.makeGone()
            }

            FromScreen.MY_TEAM -> {
                ivToolbarNotification.makeGone()
                ivToolbarHelp.makeVisible()
                layoutAddNewLineup.makeVisible()
                // Non-premium users see the block overlay and the add icon at 20% opacity; premium
                // users get the icon at full opacity with no overlay.
                if (DataManager.isPremiumUser()) {
                    ivBlockAddMoreLineup.makeGone()
                    ivToolbarAddNewLineUp.alpha = 1.0f
                } else {
                    ivBlockAddMoreLineup.makeVisible()
                    ivToolbarAddNewLineUp.alpha = 0.2f
                }
                ivToolbarNewMessage.makeGone()
            }

            FromScreen.NEW_CHALLENGE -> {
                ivToolbarNotification.makeGone()
                ivToolbarHelp.makeGone()
                layoutAddNewLineup.makeGone()
                ivToolbarNewMessage.makeGone()
            }

            FromScreen.MESSAGES -> {
                ivToolbarNotification.makeGone()
                ivToolbarHelp.makeGone()
                layoutAddNewLineup.makeGone()
                ivToolbarNewMessage.makeVisible()
            }

            FromScreen.LEADER_BOARD -> {
                ivToolbarNotification.makeGone()
                ivToolbarHelp.makeVisible()
                layoutAddNewLineup.makeGone()
                ivToolbarNewMessage.makeGone()
            }

            FromScreen.MY_WALLET -> {
                ivToolbarNotification.makeGone()
                ivToolbarHelp.makeGone()
                layoutAddNewLineup.makeGone()
                ivToolbarNewMessage.makeGone()
            }

            else -> {}
        }

        tvToolbarTitle.text = headerTitle

        // Help is made visible only for MY_TEAM and LEADER_BOARD, so the else branch serves the
        // leaderboard; each dialog's class name doubles as its fragment tag.
        ivToolbarHelp.setOnClickListener {
            if (fromScreen == FromScreen.MY_TEAM) {
                val fragment = GameRulesDialog()
                fragment.show(childFragmentManager, GameRulesDialog::class.java.name)
            } else {
                val fragment = LeaderboardRulesDialog()
                fragment.show(childFragmentManager, LeaderboardRulesDialog::class.java.name)
            }
        }

        ivToolbarNewMessage.setOnClickListener {
            context.startActivity(Intent(context, MessagesActivity::class.java))
        }

        ivToolbarNotification.setOnClickListener {
            // Resets the icon to the plain notification drawable before opening the notification
            // list.
            ivToolbarNotification.setImageResource(R.drawable.ic_notification)
            context.startActivity(Intent(context, NotificationActivity::class.java))
        }

        layoutAddNewLineup.setOnClickListener {
            // The action string must match the one receivers register for; delivery stays inside
            // this app's process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("ADD_NEW_LINEUP"))
        }
    }
}
