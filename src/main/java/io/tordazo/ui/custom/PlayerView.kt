/*
 * A custom FrameLayout that shows one lineup slot: a jersey image, a shortened player name, a
 * points or label line, a progress bar of minutes played, and small badge images around the
 * jersey. The usual sequence is setupPlayer to bind a Player, then setupStatus to add match
 * badges. Before kickoff, displayMatchStartCountdown shows a countdown instead. reset returns the
 * slot to its empty "select" state. The badge views are tracked in statuses so that each refresh
 * can detach them from layoutBoundPlayerImage before adding the current ones. isBench and
 * positionTitle decide the idle label that reset, stopAnimation and setPositionTitle write back.
 */
package io.tordazo.ui.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import io.tordazo.R
import io.tordazo.data.dto.myteam.Player
import io.tordazo.data.dto.myteam.PlayerStatus
import io.tordazo.extensions.differenceTime
import io.tordazo.extensions.loadUrl
import io.tordazo.network.model.matches.MatchStatus
import io.tordazo.utils.TimelineHelper
import io.tordazo.utils.Utils
import io.tordazo.utils.model.CardType
import kotlinx.android.synthetic.main.view_player.view.*
import java.util.Locale

class PlayerView : FrameLayout {

    /**
     * Holds the bound player. It is null while the slot is empty, and setupStatus and addStatus do
     * nothing in that case.
     */
    var player: Player? = null
        private set

    /**
     * Read from the XML attributes in setupAttrs and never changed after that.
     */
    var isDefaultCaptain = false
        private set
    var isDefaultViceCaptain = false
        private set
    private var isBench = false
    private var matchStatus: MatchStatus? = null

    private var playerViewWidth = 0
    private var itemViewWidth = resources.getDimension(R.dimen.line_up_player_size)
    private var positionTitle = ""
    /**
     * Every badge that addStatus creates is kept here so that reset and setupStatus can remove
     * exactly those views from the image layout.
     */
    private val statuses: MutableList<StatusImageView> = mutableListOf()
    /**
     * Set to -1 when the start time is unknown; displayMatchStartCountdown skips the countdown in
     * that case.
     */
    private var matchStartTime = -1L

    fun hasPlayer() = player != null

    /**
     * The label shows at once unless the view is a bench slot, which always shows the bench title
     * instead.
     */
    fun setPositionTitle(title: String) {
        positionTitle = title
        playerPoints.text =
            if (isBench) resources.getString(R.string.app_bench_title).uppercase(Locale.getDefault())
            else positionTitle.uppercase(Locale.getDefault())
    }

    constructor(context: Context) : super(context) {
        initialize(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initialize(attrs)
    }

    /**
     * A null player clears the slot through reset. Status badges are not touched here, so
     * setupStatus must be called afterwards to reflect match state.
     */
    fun setupPlayer(player: Player?) {
        if (player != null) {
            this.player = player
            player.jerseyUri?.let {
                playerImage.loadUrl(it, R.drawable.tr_jersey_bg)
            }
            playerProgress.visibility = View.INVISIBLE
            // knownName is preferred and lastName is the fallback, each shortened to fit
            // playerViewWidth. If both are null the name text becomes null.
            playerName.text =
                player.knownName?.let { TimelineHelper.playerNameShorter(context, it, playerViewWidth) }
                    ?: player.lastName?.let { TimelineHelper.playerNameShorter(context, it, playerViewWidth) }
            // A jerseyViewId of 0 means the player has not yet been tied to a view, so this view's
            // id is stored on the player.
            if (player.jerseyViewId == 0) {
                player.jerseyViewId = this.id
            }

            ivEffects.setImageResource(R.drawable.bg_round_white_transparent)
            when (Utils.getCardEffect(player.cards)) {
                CardType.POSITIVE -> ivEffects.setImageResource(R.drawable.bg_positive_effect)
                CardType.NEGATIVE -> ivEffects.setImageResource(R.drawable.bg_negative_effect)
                CardType.BOTH -> ivEffects.setImageResource(R.drawable.bg_both_effects)
                else -> ivEffects.setImageResource(R.drawable.bg_round_white_transparent)
            }
        } else {
            reset()
        }
    }

    /**
     * Clears the player and match status and restores the placeholder image, the black effect
     * background and the idle label. The badges are detached and forgotten as well.
     */
    fun reset() {
        this.player = null
        this.matchStatus = null
        playerProgress.visibility = View.INVISIBLE
        playerName.text = resources.getString(R.string.app_select_button_title)
        playerPoints.alpha = 1.0f
        playerPoints.text =
            if (isBench) resources.getString(R.string.app_bench_title).uppercase(Locale.getDefault())
            else positionTitle.uppercase(Locale.getDefault())
        playerImage.setImageResource(R.drawable.ic_select_player)
        ivEffects.setImageResource(R.drawable.bg_round_black)
        statuses.forEach { layoutBoundPlayerImage.removeView(it) }
        statuses.clear()
    }

    fun setupStatus(
        matchStatus: MatchStatus? = null
    ) {
        // Returns early when no player is bound, so badges are only refreshed after setupPlayer.
        // For any status other than LIVE or FINISHED, the badges are simply cleared.
        val player = this.player ?: return
        this.matchStatus = matchStatus ?: Player.getMatchStatus(player)
        // All badges are detached from the image layout first; LIVE and FINISHED add the current ones back.
        statuses.forEach { layoutBoundPlayerImage.removeView(it) }
        statuses.clear()
        if (this.matchStatus == MatchStatus.FINISHED || this.matchStatus == MatchStatus.LIVE) {
            playerProgress.visibility = View.VISIBLE
            playerPoints.visibility = View.VISIBLE
            // Players who have not started, are on the bench, were sent off or were substituted
            // are dimmed. The substitute check below can override this.
            playerEnable(!player.notStarted && !player.isOnBench && !player.hasRedCard && !player.hasSecondYellowCard && !player.isSubstituted)
            playerProgress.value = player.playedMinuteOnMatch.toFloat()

            when (this.matchStatus) {
                MatchStatus.LIVE -> {
                    playerProgress.setBarColor(context.getColor(R.color.progress_live))
                    if (player.notStarted) {
                        setUpPlayerNotStart()
                    } else if (player.playedMinuteOnMatch >= 0) {
                        addStatus(PlayerStatus.PLAY)
                        playerPoints.text = "${player.point}p"
                    } else {
                        addStatus(PlayerStatus.PAUSE)
                        playerPoints.text = resources.getString(R.string.app_lineup_player_status_zzz_title)
                    }
                }
                MatchStatus.FINISHED -> {
                    if (player.notStarted) {
                        setUpPlayerNotStart()
                    } else {
                        playerPoints.text = "${player.point}p"
                        playerProgress.visibility = View.VISIBLE
                        playerProgress.setBarColor(context.getColor(R.color.black_overlay))
                        addStatus(PlayerStatus.ENDED)
                    }
                }
                else -> {
                }
            }
            // A negative minute count would be a meaningless progress value, so it is clamped to
            // 0.
            if (player.playedMinuteOnMatch >= 0) {
                playerProgress.value = player.playedMinuteOnMatch.toFloat()
            } else {
                playerProgress.value = 0.0f
            }

            // Trace for a bench player who came on: substituteNotStarted, isOnBench and not
            // notStarted make the condition true, and not isSubstituted then re-enables the
            // player. A starter flagged as substituteNotStarted is dimmed instead.
            if (player.substituteNotStarted && (!player.isOnBench || !player.notStarted)) {
                if (player.isOnBench && !player.isSubstituted) playerEnable(true)
                else playerEnable(false)
            }
            if (player.isSubstituted) addStatus(PlayerStatus.SUBSTITUTED)
            if (player.hasYellowCard) addStatus(PlayerStatus.YELLOW_CARD)
            // A red card that came from a second yellow uses the second-yellow badge instead of
            // the red one. A yellow badge can also be added above, and both take the START_BOTTOM
            // corner.
            if (player.hasRedCard) if (player.hasSecondYellowCard) addStatus(PlayerStatus.SECOND_YELLOW_CARD) else addStatus(
                PlayerStatus.RED_CARD
            )
            if (player.isBoosted) addStatus(PlayerStatus.BOOSTED)
        }
    }

    fun setUpPlayerNotStart() {
        playerProgress.visibility = View.INVISIBLE
        playerPoints.text =
            resources.getString(R.string.app_my_team_player_not_started_title)
    }

    /**
     * Each call recomputes the start time and the status from the player. Only a NOT_STARTED match
     * with a known start time changes the label.
     */
    fun displayMatchStartCountdown() {
        player?.let {
            matchStartTime = Player.getMatchStartTime(it)
            matchStatus = Player.getMatchStatus(it)
            if (matchStatus == MatchStatus.NOT_STARTED && matchStartTime != -1L) {
                val difference = matchStartTime - System.currentTimeMillis()
                // Once the start time has passed, the label switches to "starting now", the empty
                // progress bar is shown, and the label begins blinking.
                if (difference <= 0) {
                    playerPoints.text = context.resources.getString(R.string.app_lineup_player_status_starting_now_title)
                    playerProgress.visibility = View.VISIBLE
                    playerProgress.value = 0f
                    startAnimation(playerPoints, 0f)
                } else {
                    playerPoints.text = String.format("%s", difference.differenceTime())
                }
            }
        }
    }

    /**
     * Fades the view to the given alpha over 500 ms, and the end action flips the target, so the
     * label pulses between 0 and 1. Once matchStatus is no longer NOT_STARTED when the method is
     * entered, it hands off to setupStatus instead.
     */
    private fun startAnimation(view: View, alpha: Float) {
        if (matchStatus == MatchStatus.NOT_STARTED) {
            ViewCompat.animate(view).alpha(alpha).setDuration(500)
                .withEndAction {
                    if (alpha == 0f) startAnimation(
                        view, 1f
                    ) else startAnimation(
                        view, 0f
                    )
                }
        } else setupStatus(matchStatus)
    }

    /**
     * Setting matchStatus to null makes any later startAnimation call leave the blink loop. The
     * alpha and the idle label are then restored right away.
     */
    fun stopAnimation() {
        matchStatus = null
        ViewCompat.animate(playerPoints).cancel()
        playerPoints.alpha = 1.0f
        playerPoints.text =
            if (isBench) resources.getString(R.string.app_bench_title).uppercase(Locale.getDefault())
            else positionTitle.uppercase(Locale.getDefault())
    }

    /**
     * The badge is recorded in statuses before it is placed, and nothing happens when no player is
     * bound. Status values without a case below are recorded but never added to the layout.
     */
    fun addStatus(status: PlayerStatus) {
        player?.let {
            val imageView = StatusImageView(context, status)
            statuses.add(imageView)
            when (status) {
                PlayerStatus.ENDED, PlayerStatus.PLAY, PlayerStatus.PAUSE -> setupStatusPosition(
                    imageView,
                    StatusPosition.END_TOP
                )
                PlayerStatus.SUBSTITUTED -> {
                    // Three placements: with a card and substituteNotStarted the badge goes to
                    // BOTTOM; with no card and not substituteNotStarted it goes to END_TOP; any
                    // other mix goes to END_BOTTOM, where it stays clear of the card badge in
                    // START_BOTTOM.
                    if ((it.hasRedCard || it.hasSecondYellowCard || it.hasYellowCard) && it.substituteNotStarted) {
                        setupStatusPosition(imageView, StatusPosition.BOTTOM)
                    } else {
                        if (!it.substituteNotStarted && !(it.hasRedCard || it.hasSecondYellowCard || it.hasYellowCard)) {
                            setupStatusPosition(imageView, StatusPosition.END_TOP)
                        } else {
                            setupStatusPosition(imageView, StatusPosition.END_BOTTOM)
                        }
                    }
                }
                PlayerStatus.BOOSTED -> setupStatusPosition(
                    imageView,
                    StatusPosition.START_TOP
                )
                PlayerStatus.RED_CARD, PlayerStatus.YELLOW_CARD, PlayerStatus.SECOND_YELLOW_CARD -> setupStatusPosition(
                    imageView,
                    StatusPosition.START_BOTTOM
                )
                else -> {
                }
            }
        }
    }

    /**
     * The progress bar, jersey, name and points are faded to 60% when disabled and shown at full
     * opacity otherwise.
     */
    private fun playerEnable(enable: Boolean) {
        listOf(playerProgress, playerImage, playerName, playerPoints).forEach {
            it.alpha = if (enable) 1.0f else 0.6f
        }
    }

    /**
     * The view is added first so that it receives layout params from layoutBoundPlayerImage. The
     * cast requires that parent to be a RelativeLayout.
     */
    private fun setupStatusPosition(view: StatusImageView, position: StatusPosition) {
        layoutBoundPlayerImage.addView(view)
        val params = view.layoutParams as RelativeLayout.LayoutParams
        setupParamForPosition(view, position, params)
        view.requestLayout()
    }

    /**
     * The rules are added to the params of a freshly created badge, so the rules from earlier
     * badges do not pile up.
     */
    private fun setupParamForPosition(
        view: StatusImageView, position: StatusPosition,
        params: RelativeLayout.LayoutParams
    ) {
        when (position) {
            StatusPosition.TOP -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }

            StatusPosition.BOTTOM -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }

            StatusPosition.START_TOP -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_START)
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }

            StatusPosition.END_TOP -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_END)
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }

            StatusPosition.START_BOTTOM -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_START)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }

            StatusPosition.END_BOTTOM -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_END)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            else -> {
            }
        }
        view.layoutParams = params
    }

    private fun initialize(attrs: AttributeSet?) {
        // Inflates the layout into this view before setupAttrs runs, because setupAttrs touches
        // the inflated child views.
        inflate(context, R.layout.view_player, this)
        setupAttrs(attrs)
    }

    private fun setupAttrs(attrs: AttributeSet?) {
        playerName.typeface = Typeface.createFromAsset(context.assets, "fonts/Gotham-Book.otf")
        playerPoints.typeface = Typeface.createFromAsset(context.assets, "fonts/Gotham-Medium.otf")

        // The container width is one fifth of the screen minus a margin. For example, (1080 - 96)
        // / 5 gives 196 px, because integer division drops the remainder.
        playerViewWidth = (Utils.screenWidth - resources.getDimensionPixelSize(R.dimen.formation_margin_48)) / 5

        // The try/finally makes sure the TypedArray is recycled even if reading an attribute
        // throws.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.PlayerView, 0, 0)
        try {
            val layoutParams = FrameLayout.LayoutParams(playerViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            container.layoutParams = layoutParams

            // -1 marks an absent imageSize attribute, and then the layout's own sizes are kept.
            val imageSize = ta.getDimensionPixelSize(R.styleable.PlayerView_imageSize, -1)
            if (imageSize != -1) {
                val layoutParam = playerImage.layoutParams
                layoutParam.width = imageSize
                layoutParam.height = imageSize
                // The same params object is given to both the image and the progress view, so the
                // progress view matches the jersey size.
                playerImage.layoutParams = layoutParam
                playerProgress.layoutParams = layoutParam
            }

            ta.getString(R.styleable.PlayerView_position_title)?.let { positionTitle = it }
            isDefaultCaptain = ta.getBoolean(R.styleable.PlayerView_isDefaultCaptain, false)
            isDefaultViceCaptain = ta.getBoolean(R.styleable.PlayerView_isDefaultViceCaptain, false)
            isBench = ta.getBoolean(R.styleable.PlayerView_isBench, false)
            playerPoints.text =
                if (isBench) resources.getString(R.string.app_bench_title).uppercase(Locale.getDefault())
                else positionTitle.uppercase(Locale.getDefault())

            playerName.text = resources.getString(R.string.app_select_button_title)
        } finally {
            ta.recycle()
        }
    }

    /**
     * The tooltip is anchored to the jersey layout, and whether it appears is decided by
     * Utils.checkConditionAndShowTooltip.
     */
    fun showTooltip(resId: Int, content: String) {
        context?.let {
            Utils.checkConditionAndShowTooltip(
                resId,
                it,
                content,
                layoutBoundPlayerImage
            )
        }
    }

    /**
     * Corners and edges of layoutBoundPlayerImage where badges can be placed. TOP is handled by
     * setupParamForPosition, but addStatus never chooses it.
     */
    private enum class StatusPosition {
        TOP, START_TOP, END_TOP, BOTTOM, START_BOTTOM, END_BOTTOM
    }
}
