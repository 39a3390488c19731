/*
 * Renders a challenge timeline as a RecyclerView with three kinds of row: time headers, a kick-off
 * row listing both lineups, and event rows. An event row shows either a card panel (played,
 * replaced, expired, booster start or finish) or a scored event with optional boost cards. The
 * view type is the ordinal of each item's TimelineItemType, so getItemViewType and
 * onCreateViewHolder agree on which holder class binds which item. Each event holder is also
 * stored in itemHolders and remembers the item it last bound, so updateCardExpiresTime can rewrite
 * card countdowns without a rebind. Rows are split by item.isMine, with the own side on the right
 * and the opponent on the left, and binds set both sides' visibility because views are recycled.
 */
package io.tordazo.ui.adapter

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView

import io.tordazo.R
import io.tordazo.data.dto.challenge.TimelineEventItemView
import io.tordazo.data.dto.challenge.TimelineItemType
import io.tordazo.data.dto.dashboard.ChallengeStatus
import io.tordazo.data.dto.dashboard.TimelineEventType
import io.tordazo.extensions.differenceTime
import io.tordazo.extensions.loadUrl
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeInVisible
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setBackgroundTint
import io.tordazo.extensions.setTextColorRes
import io.tordazo.extensions.setUpBackgroundResource
import io.tordazo.extensions.setUpImageResource
import io.tordazo.network.model.dashboard.NewTimelineEventResponse
import io.tordazo.ui.custom.RectangleBorderEffectsView
import io.tordazo.ui.custom.richpath.RichPathView
import io.tordazo.utils.AppLanguageManager
import io.tordazo.utils.StringUtils
import io.tordazo.utils.TimelineHelper

import java.util.Locale
import java.util.WeakHashMap

class TimelineAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list owned by the adapter; setItems replaces its contents, and RecyclerView
     * positions index straight into it.
     */
    private var timelineItems = arrayListOf<TimelineEventItemView>()
    /**
     * Registry of event-row holders, keyed by the map size at the moment each was added (0, 1, 2,
     * …), and read only by updateCardExpiresTime. Time-header and kick-off holders are never
     * added.
     */
    private val itemHolders = WeakHashMap<Int, ItemViewHolder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Dispatch matches getItemViewType, which returns the ordinal of the item's
        // TimelineItemType; every type other than TIME_HEADER and EVENT_KICK_OFF falls through to
        // the generic event layout and ItemViewHolder.
        return when (viewType) {
            TimelineItemType.TIME_HEADER.ordinal -> {
                val itemView = inflater.inflate(R.layout.item_timeline_event_time, parent, false)
                ItemTimeViewHolder(itemView)
            }
            TimelineItemType.EVENT_KICK_OFF.ordinal -> {
                val itemView = inflater.inflate(R.layout.item_timeline_event_kickoff, parent, false)
                ItemKickOffViewHolder(itemView)
            }
            else -> {
                val itemView = inflater.inflate(R.layout.item_timeline_event, parent, false)
                val itemViewHolder = ItemViewHolder(itemView)

                // Registers the holder so the timer refresh can reach it; the key is the current
                // size, so with three holders stored the new one goes under key 3.
                if (!itemHolders.containsValue(itemViewHolder)) {
                    itemHolders[itemHolders.size] = itemViewHolder
                }
                // This explicit return leaves onCreateViewHolder from inside the branch, giving
                // the same value the when-expression would.
                return itemViewHolder
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions come from RecyclerView and must be below getItemCount, which is the size of
        // this list.
        val item = timelineItems[position] as TimelineEventItemView

        // Each holder cast relies on onCreateViewHolder having built the matching class for the
        // same type ordinal; a mismatch would throw ClassCastException.
        when (item.type) {
            TimelineItemType.TIME_HEADER -> {
                (holder as ItemTimeViewHolder).bindItem(item)
            }
            TimelineItemType.EVENT_KICK_OFF -> {
                (holder as ItemKickOffViewHolder).bindItem(item)
            }
            else -> {
                (holder as ItemViewHolder).bindItem(item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Because both this method and onCreateViewHolder use ordinals, view types follow the
        // declaration order of TimelineItemType consistently.
        return timelineItems[position].type.ordinal
    }

    override fun getItemCount(): Int {
        return timelineItems.size
    }

    /**
     * Copies the given events into the adapter's own list and forces a full rebind of every
     * visible row; an empty list leaves an empty timeline.
     */
    fun setItems(events: List<TimelineEventItemView>) {
        timelineItems.clear()
        timelineItems.addAll(events)
        notifyDataSetChanged()
    }

    /**
     * Re-runs the countdown on every registered event holder, using the item each one last bound,
     * without notifying the adapter. Holders showing events other than played cards hide their
     * expiry views through the same path. It writes to views, so it must run on the main thread.
     */
    fun updateCardExpiresTime() {
        for (holder in itemHolders.values) {
            holder.updateTimer()
        }
    }

    /**
     * Header row: only writes the item's eventTime text.
     */
    class ItemTimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(item: TimelineEventItemView) {
            itemView.findViewById<TextView>(R.id.tvEventTime).text = item.eventTime
        }
    }

    /**
     * Kick-off row: a title with both team names and, for each side that has match data, an HTML
     * list of lineup players grouped by position.
     */
    class ItemKickOffViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Despite the names, these are HTML snippets, not regular expressions: a bold, colored
         * position tag that setupPlayerInLineup places next to each player name and Html.fromHtml
         * renders.
         */
        val regexFW = "<b><font color=\"#FFFFFF\">FW</font></b>"
        val regexMID = "<b><font color=\"#FFFFFF\">MID</font></b>"
        val regexDEF = "<b><font color=\"#FFFFFF\">DEF</font></b>"
        val regexGK = "<b><font color=\"#FFFFFF\">GK</font></b>"

        fun bindItem(item: TimelineEventItemView) {
            item.timelineEvent?.let { timelineEvent ->
                var kickOffTitle = itemView.context.getString(R.string.app_timeline_match_start_title)
                // The template's placeholders take home, then away, in that order; the filled
                // title is passed with R.color.primary_main to StringUtils.boldForEffect.
                kickOffTitle = String.format(kickOffTitle, timelineEvent.match?.home, timelineEvent.match?.away)

                itemView.findViewById<TextView>(R.id.tvMatchStartTitle).text = StringUtils.boldForEffect(itemView.context, kickOffTitle, R.color.primary_main)
            }

            // All four lineup views are hidden first, so a recycled row never shows the previous
            // item's lineup; each side is shown again only if it produces text.
            itemView.findViewById<TextView>(R.id.tvPlayersInLineupRight).makeInVisible()
            itemView.findViewById<TextView>(R.id.tvPlayersRight).makeGone()
            itemView.findViewById<TextView>(R.id.tvPlayersInLineupLeft).makeInVisible()
            itemView.findViewById<TextView>(R.id.tvPlayersLeft).makeGone()

            item.myMatchEvent?.let { myTeam ->
                var playersInTeam = setupPlayerInLineup(regexFW, myTeam.players?.fw ?: emptyList(), isMine = true)
                playersInTeam += setupPlayerInLineup(regexMID, myTeam.players?.mid ?: emptyList(), isMine = true)
                playersInTeam += setupPlayerInLineup(regexDEF, myTeam.players?.def ?: emptyList(), isMine = true)
                playersInTeam += setupPlayerInLineup(regexGK, myTeam.players?.gk ?: emptyList(), isMine = true)
                // Every non-empty result ends with "<br>", which is exactly four characters, so
                // this cut drops only the final line break. Example: FW ["Zed","Al"] gives "Al
                // <tag><br>Zed <tag><br>", which becomes "Al <tag><br>Zed <tag>".
                if (playersInTeam.length > 4) {
                    playersInTeam = playersInTeam.substring(0, playersInTeam.length - 4)
                }
                // FROM_HTML_MODE_COMPACT exists only from API 24 (N); older devices use the
                // single-argument overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    itemView.findViewById<TextView>(R.id.tvPlayersRight).text = Html.fromHtml(playersInTeam, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    itemView.findViewById<TextView>(R.id.tvPlayersRight).text = Html.fromHtml(playersInTeam)
                }
                // If no position has players, the string stays empty and the label and list stay
                // hidden.
                if (playersInTeam.isNotEmpty()) {
                    itemView.findViewById<TextView>(R.id.tvPlayersInLineupRight).makeVisible()
                    itemView.findViewById<TextView>(R.id.tvPlayersRight).makeVisible()
                }
            }

            item.opponentMatchEvent?.let { opponentTeam ->
                var playersInTeam = setupPlayerInLineup(regexFW, opponentTeam.players?.fw ?: emptyList())
                playersInTeam += setupPlayerInLineup(regexMID, opponentTeam.players?.mid ?: emptyList())
                playersInTeam += setupPlayerInLineup(regexDEF, opponentTeam.players?.def ?: emptyList())
                playersInTeam += setupPlayerInLineup(regexGK, opponentTeam.players?.gk ?: emptyList())
                if (playersInTeam.length > 4) {
                    playersInTeam = playersInTeam.substring(0, playersInTeam.length - 4)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    itemView.findViewById<TextView>(R.id.tvPlayersLeft).text = Html.fromHtml(playersInTeam, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    itemView.findViewById<TextView>(R.id.tvPlayersLeft).text = Html.fromHtml(playersInTeam)
                }
                if (playersInTeam.isNotEmpty()) {
                    itemView.findViewById<TextView>(R.id.tvPlayersInLineupLeft).makeVisible()
                    itemView.findViewById<TextView>(R.id.tvPlayersLeft).makeVisible()
                }
            }
        }

        /**
         * Builds one "<br>"-terminated HTML line per player in the natural String order of
         * sorted(), which is case-sensitive (uppercase before lowercase); an empty list returns
         * "".
         */
        private fun setupPlayerInLineup(position: String, players: List<String>, isMine: Boolean = false): String {
            var playerDisplay = ""

            for (player in players.sorted()) {
                playerDisplay += if (isMine) {
                    "$player $position<br>"
                } else {
                    "$position $player<br>"
                }
            }

            return playerDisplay
        }
    }

    /**
     * Event row that shows either a card panel or a scored event with boost cards; it keeps its
     * last bound item so updateTimer can redraw the countdown later.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set on each bind and read by updateTimer; while it is still null, updateTimer changes
         * nothing.
         */
        var timelineEventItemView: TimelineEventItemView? = null

        fun updateTimer() {
            handleCardExpiresTime(timelineEventItemView)
        }

        fun bindItem(item: TimelineEventItemView) {
            // These three resources are applied on every bind, whatever the event kind, and the
            // setUp* extensions choose between the paired drawables.
            itemView.findViewById<ImageView>(R.id.ivCardPlayedMid).setUpImageResource(
                restIdPng = R.drawable.ic_boost_active_non_gradient,
                restIdVector = R.drawable.ic_boost
            )

            itemView.findViewById<RelativeLayout>(R.id.layoutCardLeft).setUpBackgroundResource(
                nonGradientResId = R.drawable.bg_timeline_card_applied_non_gradient,
                resId = R.drawable.bg_timeline_card_applied
            )

            itemView.findViewById<RelativeLayout>(R.id.layoutCardRight).setUpBackgroundResource(
                nonGradientResId = R.drawable.bg_timeline_card_applied_non_gradient,
                resId = R.drawable.bg_timeline_card_applied
            )

            // Stored before any early return, so the timer refresh always sees the current item,
            // including for card events.
            timelineEventItemView = item
            // Type color and icon are applied only when the type and that field are present.
            item.timelineEvent?.type?.color?.let { colorResource ->
                val color = ContextCompat.getColor(itemView.context, colorResource)
                itemView.findViewById<ImageView>(R.id.eventActionImage)
                        .setBackgroundTint(colorPrimary = color)
            }

            item.timelineEvent?.type?.icon?.let { icon ->
                itemView.findViewById<ImageView>(R.id.eventActionImage)
                        .setImageResource(icon)
            }

            item.timelineEvent?.let { timelineEvent ->
                val isCardEvent = isCardEvent(timelineEvent)

                // Card events take the card panel and return early; the scored-event layout and
                // the boost list are hidden.
                if (isCardEvent) {
                    itemView.findViewById<RelativeLayout>(R.id.layoutEvent).makeGone()
                    itemView.findViewById<LinearLayout>(R.id.layoutCardBoosted).makeGone()
                    itemView.findViewById<RelativeLayout>(R.id.layoutCardApply).makeVisible()

                    // Alpha for non-played and expired time cards
                    val alpha = if (timelineEvent.type == TimelineEventType.CARD_PLAYED && timelineEvent.expiredTime > System.currentTimeMillis()) {
                        1.0f
                    } else {
                        0.6f
                    }

                    // Card Status
                    val tvCardStatus = when (timelineEvent.type) {
                        TimelineEventType.CARD_PLAYED -> itemView.context.getString(R.string.app_timeline_card_played_title)
                        TimelineEventType.CARD_REPLACED -> itemView.context.getString(R.string.app_timeline_card_replaced_title)
                        TimelineEventType.CARD_EXPIRED -> itemView.context.getString(R.string.app_timeline_card_expired_title)
                        else -> ""
                    }

                    // Own cards render on the right and opponent cards on the left; the other side
                    // is hidden.
                    if (item.isMine) {
                        itemView.findViewById<LinearLayout>(R.id.layoutCardApplyLeft).makeGone()
                        itemView.findViewById<LinearLayout>(R.id.layoutCardApplyRight).makeVisible()

                        itemView.findViewById<ImageView>(R.id.ivCardImageRight).loadUrl(timelineEvent.img)
                        itemView.findViewById<ImageView>(R.id.ivCardImageRight).alpha = alpha
                        itemView.findViewById<TextView>(R.id.tvCardNameRight).text = timelineEvent.name
                        itemView.findViewById<TextView>(R.id.tvCardStatusRight).text = tvCardStatus
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.layoutCardApplyLeft).makeVisible()
                        itemView.findViewById<LinearLayout>(R.id.layoutCardApplyRight).makeGone()

                        itemView.findViewById<ImageView>(R.id.ivCardImageLeft).loadUrl(timelineEvent.img)
                        itemView.findViewById<ImageView>(R.id.ivCardImageLeft).alpha = alpha
                        itemView.findViewById<TextView>(R.id.tvCardNameLeft).text = timelineEvent.name
                        itemView.findViewById<TextView>(R.id.tvCardStatusLeft).text = tvCardStatus
                    }

                    // Handle card expires time
                    handleCardExpiresTime(item)

                    // Both border paths are hidden and both effect images cleared first so a
                    // recycled view never keeps an effect from an earlier item. setupBorderEffect
                    // then shows at most one.
                    itemView.findViewById<RichPathView>(R.id.pathViewStart).makeInVisible()
                    itemView.findViewById<RichPathView>(R.id.pathViewEnd).makeInVisible()
                    itemView.findViewById<ImageView>(R.id.ivEffectsStart).setImageDrawable(null)
                    itemView.findViewById<ImageView>(R.id.ivEffectsEnd).setImageDrawable(null)

                    // Only display border effect for ongoing card
                    if (timelineEvent.type == TimelineEventType.CARD_PLAYED && item.challengeStatus == ChallengeStatus.ACTIVE && timelineEvent.expiredTime > System.currentTimeMillis()) {
                        setupBorderEffect(item)
                    }
                    // This return leaves bindItem from inside the inline let lambda, skipping the
                    // scored-event layout below.
                    return
                }

                itemView.findViewById<RelativeLayout>(R.id.layoutEvent).makeVisible()
                // The boost list is shown only when the event has cards; when it has none, the
                // list is hidden rather than cleared.
                itemView.findViewById<LinearLayout>(R.id.layoutCardBoosted).visibility =
                        if (timelineEvent.cards.isNotEmpty()) View.VISIBLE else View.GONE
                itemView.findViewById<RelativeLayout>(R.id.layoutCardApply).makeGone()
                // Both point colors are set, though only one side is shown below.
                itemView.findViewById<TextView>(R.id.leftPoints).setTextColorRes(TimelineHelper.colorForPoints(item.timelineEvent?.points ?: 0))
                itemView.findViewById<TextView>(R.id.rightPoints).setTextColorRes(TimelineHelper.colorForPoints(item.timelineEvent?.points ?: 0))

                // Generate event title
                var eventTitle = AppLanguageManager.getStringFromKey(itemView.context, "event_${timelineEvent.type?.name?.lowercase(Locale.getDefault())}")
                val points = handlePoints(timelineEvent.points)
                if (item.isMine) {
                    itemView.findViewById<RelativeLayout>(R.id.layoutEventLeft).makeGone()
                    itemView.findViewById<RelativeLayout>(R.id.layoutEventRight).makeVisible()

                    itemView.findViewById<TextView>(R.id.rightEventName).text = eventTitle
                    itemView.findViewById<TextView>(R.id.rightPoints).text = points
                    itemView.findViewById<TextView>(R.id.rightPlayerName).text = timelineEvent.player
                } else {
                    itemView.findViewById<RelativeLayout>(R.id.layoutEventLeft).makeVisible()
                    itemView.findViewById<RelativeLayout>(R.id.layoutEventRight).makeGone()

                    itemView.findViewById<TextView>(R.id.leftEventName).text = eventTitle
                    itemView.findViewById<TextView>(R.id.leftPoints).text = points
                    itemView.findViewById<TextView>(R.id.leftPlayerName).text = timelineEvent.player
                }

                // Old boost rows are removed before one row per card is added, so a recycled
                // holder does not pile up rows from earlier items.
                if (timelineEvent.cards.isNotEmpty()) {
                    itemView.findViewById<LinearLayout>(R.id.layoutCardBoosted).removeAllViews()
                    for (card in timelineEvent.cards) {
                        val layoutInflater = LayoutInflater.from(itemView.context)
                        // Inflated with attachToRoot false so the parent's layout params apply,
                        // then added explicitly further down.
                        val boostLayout = layoutInflater.inflate(R.layout.item_timeline_boost_event, itemView.findViewById(R.id.layoutCardBoosted), false)

                        boostLayout.findViewById<ImageView>(R.id.boostEventActionImage).setUpImageResource(
                            restIdPng = R.drawable.ic_boost_active_non_gradient,
                            restIdVector = R.drawable.ic_boost_active
                        )

                        val boostPoints = handlePoints(card.points)
                        // The side follows item.isMine as for the main event; the unused container
                        // is made invisible.
                        if (item.isMine) {
                            boostLayout.findViewById<RelativeLayout>(R.id.rightBoostContainer).makeVisible()
                            boostLayout.findViewById<RelativeLayout>(R.id.leftBoostContainer).makeInVisible()

                            boostLayout.findViewById<RelativeLayout>(R.id.rightBoostContainer).setUpBackgroundResource(
                                nonGradientResId = R.drawable.bg_card_apply_effect_right_non_gradient,
                                resId = R.drawable.bg_card_apply_effect_right
                            )
                            boostLayout.findViewById<TextView>(R.id.rightName).text = card.name
                            boostLayout.findViewById<TextView>(R.id.rightDescription).text = card.desc
                            boostLayout.findViewById<TextView>(R.id.rightCount).text = boostPoints
                        } else {
                            boostLayout.findViewById<RelativeLayout>(R.id.rightBoostContainer).makeInVisible()
                            boostLayout.findViewById<RelativeLayout>(R.id.leftBoostContainer).makeVisible()

                            boostLayout.findViewById<RelativeLayout>(R.id.leftBoostContainer).setUpBackgroundResource(
                                nonGradientResId = R.drawable.bg_card_apply_effect_left_non_gradient,
                                resId = R.drawable.bg_card_apply_effect_left
                            )
                            boostLayout.findViewById<TextView>(R.id.leftName).text = card.name
                            boostLayout.findViewById<TextView>(R.id.leftDescription).text = card.desc
                            boostLayout.findViewById<TextView>(R.id.leftCount).text = boostPoints
                        }

                        itemView.findViewById<LinearLayout>(R.id.layoutCardBoosted).addView(boostLayout)
                    }
                }

                // The event bubble uses a background variant joined to the boost list below it
                // when cards exist; otherwise it gets the plain event background.
                if (item.isMine) {
                    itemView.findViewById<RelativeLayout>(R.id.layoutEventRight)
                        .setBackgroundResource(if (timelineEvent.cards.isNotEmpty()) R.drawable.bg_timeline_boost_bottom_right else R.drawable.bg_timeline_event_new)
                } else {
                    itemView.findViewById<RelativeLayout>(R.id.layoutEventLeft)
                        .setBackgroundResource(if (timelineEvent.cards.isNotEmpty()) R.drawable.bg_timeline_boost_bottom_left else R.drawable.bg_timeline_event_new)
                }
            }
        }

        /**
         * True only for the five card-related types: booster start, played, replaced, expired and
         * booster finish; any other type, or null, is false.
         */
        private fun isCardEvent(timelineEvent: NewTimelineEventResponse): Boolean {
            val isStartBoosterCard = timelineEvent.type == TimelineEventType.BOOSTER_CARD_START
            val isCardApplied = timelineEvent.type == TimelineEventType.CARD_PLAYED
            val isCardReplaced = timelineEvent.type == TimelineEventType.CARD_REPLACED
            val isCardExpired = timelineEvent.type == TimelineEventType.CARD_EXPIRED
            val isFinishBoosterCard = timelineEvent.type == TimelineEventType.BOOSTER_CARD_FINISH
            return isStartBoosterCard || isCardApplied || isFinishBoosterCard || isCardReplaced || isCardExpired
        }

        /**
         * Adds a plus sign only to positive values: 5 → "+5", 0 → "0", -3 → "-3".
         */
        private fun handlePoints(points: Int): String {
            return if (points > 0) "+$points" else points.toString()
        }

        /**
         * Shared by bindItem and updateTimer. For CARD_PLAYED it shows the remaining time
         * formatted by differenceTime while the challenge is ACTIVE and expiry lies ahead, and
         * "00:00:00" otherwise. For any other type it hides both expiry views; a null item or
         * event changes nothing.
         */
        private fun handleCardExpiresTime(timelineEventItemView: TimelineEventItemView?) {
            timelineEventItemView?.let { item ->
                item.timelineEvent?.let { timelineEvent ->
                    if (timelineEvent.type == TimelineEventType.CARD_PLAYED) {
                        val timeLeft = if (item.challengeStatus == ChallengeStatus.ACTIVE && timelineEvent.expiredTime > System.currentTimeMillis()) {
                            (timelineEvent.expiredTime - System.currentTimeMillis()).differenceTime()
                        } else {
                            "00:00:00"
                        }

                        // Card expires time for apply
                        val timerExpiresTimeForApply = " $timeLeft"
                        // The right side receives only the space-prefixed time, while the left
                        // side receives the localized title followed by that same string.
                        val timerExpires = itemView.context.getString(R.string.app_timeline_timer_expire_in_title) + timerExpiresTimeForApply

                        if (item.isMine) {
                            itemView.findViewById<LinearLayout>(R.id.layoutExpiresTimeRight).makeVisible()
                            itemView.findViewById<TextView>(R.id.tvCardExpireRight).text = timerExpiresTimeForApply
                        } else {
                            itemView.findViewById<TextView>(R.id.tvCardExpireLeft).makeVisible()
                            itemView.findViewById<TextView>(R.id.tvCardExpireLeft).text = timerExpires
                        }
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.layoutExpiresTimeRight).makeGone()
                        itemView.findViewById<TextView>(R.id.tvCardExpireLeft).makeGone()
                    }
                }
            }
        }

        /**
         * Attaches a RectangleBorderEffectsView drawable to the effect image on the item's side,
         * built from that side's RichPathView path named "path" and its CardView container. If no
         * such path is found, the path view is still made visible but no drawable is set.
         */
        private fun setupBorderEffect(timelineEventItemView: TimelineEventItemView?) {
            timelineEventItemView?.let { item ->
                val rectangleBorderEffectsView = RectangleBorderEffectsView()
                // Six colors pair with the six stops below by index: fully transparent black at
                // both ends, rising to a denser black across the 0.35–0.66 middle band.
                val pathGradientColors = intArrayOf(
                        "#00000000".toColorInt(),
                        "#4c000000".toColorInt(),
                        "#cc000000".toColorInt(),
                        "#cc000000".toColorInt(),
                        "#4c000000".toColorInt(),
                        "#00000000".toColorInt()
                )

                val pathGradientColorStops = floatArrayOf(
                        0.00f,
                        0.13f,
                        0.35f,
                        0.66f,
                        0.83f,
                        1.0f
                )

                // Own cards use the end path, end container and end effects image, and opponent
                // cards the start ones, matching the right and left card panels.
                if (item.isMine) {
                    itemView.findViewById<RichPathView>(R.id.pathViewEnd).makeVisible()
                    itemView.findViewById<RichPathView>(R.id.pathViewEnd).findRichPathByName("path")?.let { path ->
                        itemView.findViewById<CardView>(R.id.endContainer).let { container ->
                            rectangleBorderEffectsView.setCustomPath(path, container, pathGradientColors, pathGradientColorStops)
                        }

                        itemView.findViewById<ImageView>(R.id.ivEffectsEnd).setImageDrawable(rectangleBorderEffectsView)
                    }
                } else {
                    itemView.findViewById<RichPathView>(R.id.pathViewStart).makeVisible()
                    itemView.findViewById<RichPathView>(R.id.pathViewStart).findRichPathByName("path")?.let { path ->

                        itemView.findViewById<CardView>(R.id.startContainer).let { container ->
                            rectangleBorderEffectsView.setCustomPath(path, container, pathGradientColors, pathGradientColorStops)
                        }

                        itemView.findViewById<ImageView>(R.id.ivEffectsStart).setImageDrawable(rectangleBorderEffectsView)
                    }
                }
            }
        }
    }
}
