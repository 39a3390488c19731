/*
 * Shows quest rewards as cards in a RecyclerView, each inflated from item_card_win. setItem
 * replaces the whole list, sorted by reward type. bind then picks a background image, a text color
 * and a label from the reward type. After the label is set, setupBorderEffect builds a four-stop
 * gradient for the same type and, if the card layout holds a rich path named "path", installs it
 * as the ivEffects drawable. All state lives in the rewards list; holders keep nothing between
 * binds and look their views up with findViewById on every bind.
 */
package io.tordazo.ui.adapter

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R
import io.tordazo.data.dto.dashboard.quest.QuestReward
import io.tordazo.data.dto.dashboard.quest.RewardTypes
import io.tordazo.extensions.displayCurrency
import io.tordazo.ui.custom.BorderEffectsView
import io.tordazo.ui.custom.richpath.RichPathView
import io.tordazo.utils.StringUtils
import io.tordazo.utils.model.Currency

class QuestResultsPossibleAdapter : RecyclerView.Adapter<QuestResultsPossibleAdapter.BoosterCardHolder>() {

    /**
     * The adapter's own list of rewards. Only setItem changes it; getItemCount and
     * onBindViewHolder read it by index.
     */
    private val rewards: ArrayList<QuestReward> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoosterCardHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_win, parent, false)
        return BoosterCardHolder(view)
    }

    override fun onBindViewHolder(holder: BoosterCardHolder, position: Int) {
        holder.bind(rewards[position])
    }

    override fun getItemCount(): Int {
        return rewards.size
    }

    /**
     * Replaces every item and redraws the whole list. The argument itself is sorted in place, so
     * the caller's list is reordered too. Items are ordered by enum ordinal, highest first. A null
     * type compares lower than any ordinal, so such items end up last: ordinals 0, null, 3 become
     * 3, 0, null.
     */
    fun setItem(rewards: ArrayList<QuestReward>) {
        // Clearing first makes repeated calls replace the items rather than append to them.
        this.rewards.clear()
        rewards.sortByDescending { it.type?.ordinal }
        this.rewards.addAll(rewards)
        // The whole list may change, so every row is redrawn; no per-item diff is computed.
        notifyDataSetChanged()
    }

    inner class BoosterCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each branch of the when sets the background and, except for PREMIUM_UNLOCKED, the label
         * color. The label text is applied once, after the when. A null type, or any type not
         * listed, falls to the else branch and changes nothing here.
         */
        fun bind(item: QuestReward) {
            // An empty label means no branch produced text, and the text view is then left as it
            // was.
            var cardName = ""
            // A color resource id, not a color int, passed to StringUtils.boldForEffect; only
            // PREMIUM_UNLOCKED changes it.
            var tintColor = R.color.white

            when (item.type) {
                RewardTypes.COMMON_CARD,
                RewardTypes.EVERY_CARD -> {
                    itemView.findViewById<ImageView>(R.id.ivCardBackground)
                        .setImageResource(R.drawable.bg_path_common)
                    // The count is wrapped in literal $$ markers, and the singular or plural title
                    // is chosen by count. Count 1 gives "$$x1$$ " plus the singular string; count
                    // 3 gives "$$x3$$ " plus the plural one. The other card branches build their
                    // labels the same way.
                    cardName = "\$\$x" + item.count + "\$\$ " +
                            itemView.context.resources.getString(
                                if (item.count == 1) R.string.app_card_common_title else R.string.app_cards_common_title
                            )
                    itemView.findViewById<TextView>(R.id.tvCardName)
                        .setTextColor(Color.parseColor("#A2A4A9"))
                }

                RewardTypes.RARE_CARD -> {
                    itemView.findViewById<ImageView>(R.id.ivCardBackground)
                        .setImageResource(R.drawable.bg_path_rare)
                    cardName = "\$\$x" +
                            item.count +
                            "\$\$ " +
                            itemView.context.resources.getString(
                                if (item.count == 1) R.string.app_card_rare_title else R.string.app_cards_rare_title
                            )
                    itemView.findViewById<TextView>(R.id.tvCardName)
                        .setTextColor(Color.parseColor("#4BA9FF"))
                }

                RewardTypes.EPIC_CARD -> {
                    itemView.findViewById<ImageView>(R.id.ivCardBackground)
                        .setImageResource(R.drawable.bg_path_epic)
                    cardName = "\$\$x" +
                            item.count +
                            "\$\$ " +
                            itemView.context.resources.getString(
                                if (item.count == 1) R.string.app_card_epic_title else R.string.app_cards_epic_title
                            )
                    itemView.findViewById<TextView>(R.id.tvCardName)
                        .setTextColor(Color.parseColor("#B162FF"))
                }

                RewardTypes.LEGENDARY_CARD -> {
                    itemView.findViewById<ImageView>(R.id.ivCardBackground)
                        .setImageResource(R.drawable.bg_path_legendary)
                    cardName = "\$\$x" + item.count + "\$\$ " +
                            itemView.context.resources.getString(
                                if (item.count == 1) R.string.app_card_legendary_title
                                else R.string.app_cards_legendary_title
                            )
                    itemView.findViewById<TextView>(R.id.tvCardName)
                        .setTextColor(Color.parseColor("#FFD600"))
                }

                RewardTypes.RANDOM_CARD -> {
                    // API 24 (N) and above get the vector drawable; older versions get bg_random.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        itemView.findViewById<ImageView>(R.id.ivCardBackground)
                            .setImageResource(R.drawable.bg_random_vector)
                    } else {
                        itemView.findViewById<ImageView>(R.id.ivCardBackground)
                            .setImageResource(R.drawable.bg_random)
                    }
                    cardName = "\$\$x" + item.count + "\$\$ " + itemView.context.resources.getString(
                        if (item.count == 1) R.string.app_card_random_title else R.string.app_cards_random_title
                    )
                    itemView.findViewById<TextView>(R.id.tvCardName)
                        .setTextColor(Color.parseColor("#A2A4A9"))
                }

                RewardTypes.GST_BONUS -> {
                    // The resource string is a format template, filled with the INR symbol
                    // followed by the raw amount. Here the amount is not passed through
                    // displayCurrency, unlike in PARTNER_GIFT and COINS_BONUS.
                    cardName = String.format(
                        itemView.context.resources.getString(R.string.app_gst_bonus_title2),
                        Currency.INR.symbol + item.amount
                    )
                    itemView.findViewById<ImageView>(R.id.ivCardBackground)
                        .setImageResource(R.drawable.ic_quest_ruby)
                    itemView.findViewById<TextView>(R.id.tvCardName)
                        .setTextColor(Color.parseColor("#00CC99"))
                }

                RewardTypes.DEPOSIT_BONUS -> {
                    cardName = String.format(
                        itemView.context.resources.getString(R.string.app_deposit_bonus_title2),
                        Currency.INR.symbol + item.amount
                    )
                    itemView.findViewById<ImageView>(R.id.ivCardBackground)
                        .setImageResource(R.drawable.ic_quest_ruby)
                    itemView.findViewById<TextView>(R.id.tvCardName)
                        .setTextColor(Color.parseColor("#00CC99"))
                }

                RewardTypes.PARTNER_GIFT -> {
                    // Only the currency amount sits between the $$ markers; the title follows
                    // after a space.
                    cardName =
                        "\$\$" + (Currency.INR.symbol + item.amount.displayCurrency()) + "\$\$ " +
                                itemView.context.resources.getString(R.string.app_partner_gift_title)
                    itemView.findViewById<ImageView>(R.id.ivCardBackground)
                        .setImageResource(R.drawable.ic_quest_ruby)
                    itemView.findViewById<TextView>(R.id.tvCardName)
                        .setTextColor(Color.parseColor("#00CC99"))
                }

                RewardTypes.COINS_BONUS -> {
                    // No currency symbol and no $$ markers here: the formatted amount, a space,
                    // then the coins title.
                    cardName = "${item.amount.displayCurrency()} ${
                        itemView.context.resources.getString(
                            R.string.app_currency_coins_title
                        )
                    }"
                    itemView.findViewById<ImageView>(R.id.ivCardBackground)
                        .setImageResource(R.drawable.bg_coin_bonus_reward)
                    itemView.findViewById<TextView>(R.id.tvCardName)
                        .setTextColor(Color.parseColor("#FFD600"))
                }

                RewardTypes.PREMIUM_UNLOCKED -> {
                    cardName =
                        itemView.context.resources.getString(R.string.app_subscription_premium_feature_unlocked_title)
                    itemView.findViewById<ImageView>(R.id.ivCardBackground)
                        .setImageResource(R.drawable.bg_premium_reward)
                    // This branch sets no text color; it only changes the tint passed along with
                    // the label.
                    tintColor = R.color.coins
                }

                else -> Unit
            }

            // Skipped when no branch built a label, so boldForEffect is only called with non-empty
            // text. The SPANNABLE buffer type stores the result as Spannable text.
            if (cardName.isNotEmpty()) {
                itemView.findViewById<TextView>(R.id.tvCardName).setText(
                    StringUtils.boldForEffect(
                        itemView.context,
                        cardName,
                        tintColor
                    ), TextView.BufferType.SPANNABLE
                )
            }

            // A null type gets no border effect at all.
            item.type?.let { setupBorderEffect(it) }
        }

        /**
         * Picks gradient colors by reward type. It then hands the card's named path, the container
         * layout, the colors, the stop positions and 10f to a new BorderEffectsView, which becomes
         * the ivEffects drawable. Every branch uses the same four stop positions. The two middle
         * stops repeat the end color with alpha prefix 28 instead of FF, so positions 0 and 1 are
         * opaque and the band from 0.35 to 0.66 has a lower alpha.
         */
        private fun setupBorderEffect(rarityType: RewardTypes) {

            // A fresh drawable is built on each bind, so recycled holders share no effect state.
            val borderEffectsView = BorderEffectsView()
            var colors = intArrayOf()
            var pos = floatArrayOf()
            // Gradient colors match the label colors set in bind for the same type. COINS_BONUS
            // and PREMIUM_UNLOCKED reuse the LEGENDARY_CARD gradient, the three bonus types share
            // one, and RANDOM_CARD and else reuse the common one.
            when (rarityType) {
                RewardTypes.COMMON_CARD, RewardTypes.EVERY_CARD -> {
                    colors = intArrayOf(
                        Color.parseColor("#FFA2A4A9"),
                        Color.parseColor("#28A2A4A9"),
                        Color.parseColor("#28A2A4A9"),
                        Color.parseColor("#FFA2A4A9")
                    )
                    pos = floatArrayOf(0.0f, 0.35f, 0.66f, 1.0f)
                }

                RewardTypes.RARE_CARD -> {
                    colors = intArrayOf(
                        Color.parseColor("#FF4BA9FF"),
                        Color.parseColor("#284BA9FF"),
                        Color.parseColor("#284BA9FF"),
                        Color.parseColor("#FF4BA9FF")
                    )
                    pos = floatArrayOf(0.0f, 0.35f, 0.66f, 1.0f)
                }

                RewardTypes.EPIC_CARD -> {
                    colors = intArrayOf(
                        Color.parseColor("#FFB162FF"),
                        Color.parseColor("#28B162FF"),
                        Color.parseColor("#28B162FF"),
                        Color.parseColor("#FFB162FF")
                    )
                    pos = floatArrayOf(0.0f, 0.35f, 0.66f, 1.0f)
                }

                RewardTypes.LEGENDARY_CARD, RewardTypes.COINS_BONUS, RewardTypes.PREMIUM_UNLOCKED -> {
                    colors = intArrayOf(
                        Color.parseColor("#FFFFD600"),
                        Color.parseColor("#28FFD600"),
                        Color.parseColor("#28FFD600"),
                        Color.parseColor("#FFFFD600")
                    )
                    pos = floatArrayOf(0.0f, 0.35f, 0.66f, 1.0f)
                }

                RewardTypes.GST_BONUS, RewardTypes.DEPOSIT_BONUS, RewardTypes.PARTNER_GIFT -> {
                    colors = intArrayOf(
                        Color.parseColor("#FF00CC99"),
                        Color.parseColor("#2800CC99"),
                        Color.parseColor("#2800CC99"),
                        Color.parseColor("#FF00CC99")
                    )
                    pos = floatArrayOf(0.0f, 0.35f, 0.66f, 1.0f)
                }

                RewardTypes.RANDOM_CARD -> {
                    colors = intArrayOf(
                        Color.parseColor("#FFA2A4A9"),
                        Color.parseColor("#28A2A4A9"),
                        Color.parseColor("#28A2A4A9"),
                        Color.parseColor("#FFA2A4A9")
                    )
                    pos = floatArrayOf(0.0f, 0.35f, 0.66f, 1.0f)
                }

                else -> {
                    colors = intArrayOf(
                        Color.parseColor("#FFA2A4A9"),
                        Color.parseColor("#28A2A4A9"),
                        Color.parseColor("#28A2A4A9"),
                        Color.parseColor("#FFA2A4A9")
                    )
                    pos = floatArrayOf(0.0f, 0.35f, 0.66f, 1.0f)
                }
            }

            // The RichPathView in the card layout must hold a path with this name.
            val pathName = "path"
            val richPath = itemView.findViewById<RichPathView>(R.id.pathView)
                .findRichPathByName(pathName)
            // Without that path the method returns before touching ivEffects, so the image view
            // keeps whatever drawable it already had.
            if (richPath == null) {
                return
            }
            borderEffectsView.setCustomPath(
                richPath,
                itemView.findViewById<RelativeLayout>(R.id.layoutContainer),
                colors,
                pos,
                10f
            )
            itemView.findViewById<ImageView>(R.id.ivEffects).setImageDrawable(borderEffectsView)
        }
    }
}
