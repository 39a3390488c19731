/*
 * Shows a header bar with the user's team name, jersey, card and coin balances and navigation
 * taps. It also shows a one-time new-card tooltip when a local broadcast asks for it. Construction
 * inflates the layout and registers the receiver. setParams then stores the storage and source
 * screen and runs setupView, which sets visibility, click handling and the first balance fill.
 * Balances come from DataManager and are redrawn plainly by refreshBalanceView or with animation
 * by updateCoinsCardValueWithEffect; while a reservation is in progress they read as an updating
 * label instead.
 */
package io.tordazo.ui.custom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.tordazo.R
import io.tordazo.TordaZoApplication
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.extensions.displayCurrency
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setTextAnimation
import io.tordazo.ui.component.wallet.WalletActivity
import io.tordazo.utils.BroadcastManager
import io.tordazo.utils.DataManager
import io.tordazo.utils.FromScreen
import io.tordazo.utils.ProfileTargetScreen
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.ScreenUtils
import io.tordazo.utils.ToolTipId
import io.tordazo.utils.Utils

/**
 * Header bar. The tooltip receiver is registered at construction and again on each re-attach,
 * and unregistered in onDetachedFromWindow.
 */
class TopHeaderView : FrameLayout {
    /**
     * Null until setParams runs; while null, the jersey and profile tap skip their work and the
     * team name is set to null.
     */
    private var localStorage: LocalStorage? = null
    /**
     * The click listeners read this when tapped, not when they are set, so the latest setParams
     * value decides where the card and shop taps lead; MY_WALLET or SHOP also chooses the back
     * button over the jersey.
     */
    private var fromScreen: FromScreen? = null
    /**
     * Non-null exactly while the receiver is registered; detach clears it, and that lets
     * onAttachedToWindow see that a fresh registration is needed.
     */
    private var broadcastManager: LocalBroadcastManager? = null
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "SHOW_TOOLTIP_NEW_CARD" -> {
                    // The flag is cleared right after display, so repeated broadcasts show the
                    // tooltip once until other code sets the flag again.
                    if (DataManager.canShowTooltipNewCard) {
                        // Other tooltips are dismissed first, before this one is anchored to the
                        // cards block.
                        Utils.dismissTooltips()
                        val id = ToolTipId.NEW_CARD.value
                        // Prefers the tracked top activity's resources and falls back to the
                        // receiving context when there is no such activity.
                        val title = TordaZoApplication.instance?.topActivity?.resources?.getString(R.string.app_tooltip_new_cards_title) ?: context.resources.getString(R.string.app_tooltip_new_cards_title)
                        Utils.displayTooltip(id, context, title, findViewById<LinearLayout>(R.id.layoutCard))
                        DataManager.canShowTooltipNewCard = false
                    }
                }
            }
        }
    }

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize()
    }

    /**
     * Inflating comes before registering so the layoutCard view that the tooltip anchors to
     * already exists when a broadcast arrives.
     */
    private fun initialize() {
        inflate(context, R.layout.layout_top_header, this)
        registerBroadcastReceiver()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a detached header has no manager; one registered at construction keeps its
        // receiver, so a broadcast sent before the first attach still arrives.
        if (broadcastManager == null) registerBroadcastReceiver()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        broadcastManager?.unregisterReceiver(receiver)
        broadcastManager = null
    }

    /**
     * Must be called before the header shows real content, because the constructor only inflates,
     * so names, jersey, balances and all tap handling stay unset until here. Calling it again sets
     * everything up again with the new values.
     */
    fun setParams(localStorage: LocalStorage, fromScreen: FromScreen) {
        this.localStorage = localStorage
        this.fromScreen = fromScreen
        setupView()
    }

    /**
     * A null total, or a null from displayCurrency, leaves that label's text unchanged; both
     * labels are still turned white, which clears the colour showUpdating set.
     */
    fun updateCoinsCardValueWithEffect(totalCoins: Long?, totalInr: Double?, totalCards: Int?) {
        totalCoins?.let {
            val coins = totalCoins.displayCurrency()
            coins?.let {
                findViewById<TextView>(R.id.tvCoinsNumber).setTextAnimation(coins)
            }
        }
        totalCards?.let {
            val cards = totalCards.displayCurrency()
            cards?.let {
                findViewById<TextView>(R.id.tvCardNumber).setTextAnimation(cards)
            }
        }
        findViewById<TextView>(R.id.tvCoinsNumber).setTextColor(Color.WHITE)
        findViewById<TextView>(R.id.tvCardNumber).setTextColor(Color.WHITE)
    }

    /**
     * Cards arrive as Int and coins as Long, so each call picks the matching updateValue overload.
     */
    fun refreshBalanceView() {
        updateValue(findViewById<TextView>(R.id.tvCardNumber), DataManager.balanceCards.cards)
        updateValue(findViewById<TextView>(R.id.tvCoinsNumber), DataManager.balanceCards.coins)
    }

    private fun updateValue(label: TextView, value: Int) {
        // While DataManager reports a reservation in progress, the label shows the updating text
        // in place of the number; otherwise it shows the formatted value in white, which also
        // undoes the updating colour.
        if (DataManager.isReservingBalance) {
            showUpdating(label)
        } else {
            label.text = value.displayCurrency()
            label.setTextColor(Color.WHITE)
        }
    }

    /**
     * Same rule as the Int overload, applied to the Long coin balance.
     */
    private fun updateValue(label: TextView, value: Long) {
        if (DataManager.isReservingBalance) {
            showUpdating(label)
        } else {
            label.text = value.displayCurrency()
            label.setTextColor(Color.WHITE)
        }
    }

    /**
     * Sets both text and colour; the value paths and updateCoinsCardValueWithEffect later set the
     * colour back to white.
     */
    private fun showUpdating(label: TextView) {
        label.text = context.resources.getString(R.string.app_updating_status_title)
        label.setTextColor(Color.parseColor("#353C40"))
    }

    private fun setupView() {
        // handle black list for video recording
        ScreenRecordUtils.setBlackListForView(
            listOf(
                findViewById<TextView>(R.id.tvUserTeamName),
                findViewById<TextView>(R.id.tvCardNumber),
                findViewById<TextView>(R.id.tvCoinsNumber)
            )
        )
        // MY_WALLET and SHOP get a back button in place of the jersey; every other value, null
        // included, shows the jersey and hides the back button.
        when (fromScreen) {
            FromScreen.MY_WALLET, FromScreen.SHOP -> {
                findViewById<ImageView>(R.id.backButton).makeVisible()
                findViewById<LinearLayout>(R.id.layoutUserJersey).makeGone()
            }
            else -> {
                findViewById<ImageView>(R.id.backButton).makeGone()
                findViewById<LinearLayout>(R.id.layoutUserJersey).makeVisible()
            }
        }
        // With no user team or jersey, the image is left as inflated.
        localStorage?.user?.userTeam?.jersey?.let { jersey ->
            Utils.showSmallJersey(
                context,
                findViewById<ProfileJerseyImageView>(R.id.ivUserJersey),
                jersey
            )
        }
        findViewById<TextView>(R.id.tvUserTeamName).apply {
            text = localStorage?.user?.userTeam?.name
        }
        refreshBalanceView()
        // On SHOP the tap is sent as a broadcast so the shop screen already showing can react;
        // anywhere else it opens the card shop with "INVENTORY".
        findViewById<LinearLayout>(R.id.layoutCard).apply {
            setOnClickListener {
                if (fromScreen == FromScreen.SHOP) {
                    BroadcastManager.sendNotifyTargetInventory(context)
                } else {
                    ScreenUtils.openCardShop(context, "INVENTORY")
                }
            }
        }
        findViewById<LinearLayout>(R.id.layoutCoins).apply {
            setOnClickListener { context?.startActivity(Intent(context, WalletActivity::class.java)) }
        }
        // Follows the same pattern as the cards block but targets "SHOP".
        findViewById<LinearLayout>(R.id.layoutShoppingCard).apply {
            setOnClickListener {
                if (fromScreen == FromScreen.SHOP) {
                    BroadcastManager.sendNotifyTargetShop(context)
                } else {
                    ScreenUtils.openCardShop(context, "SHOP")
                }
            }
        }
        findViewById<LinearLayout>(R.id.layoutUserJersey).apply {
            setOnClickListener {
                // Does nothing until setParams has supplied storage.
                localStorage?.let {
                    ScreenUtils.openMyProfile(context, it.user.id, ProfileTargetScreen.PROFILE)
                }
            }
        }
        findViewById<ImageView>(R.id.backButton).setOnClickListener {
            BroadcastManager.sendNotifyBack(context)
        }
    }

    /**
     * Reuses an existing manager; runs at construction and again on a re-attach after detach has
     * cleared the manager.
     */
    private fun registerBroadcastReceiver() {
        if (broadcastManager == null) {
            broadcastManager = LocalBroadcastManager.getInstance(context)
        }
        val filter = IntentFilter()
        filter.addAction("SHOW_TOOLTIP_NEW_CARD")
        broadcastManager?.registerReceiver(receiver, filter)
    }
}
