/*
 * Shows booster cards in a RecyclerView, one full-screen-width card per row, and hands a "play"
 * tap back to the BoosterCardListener with the bound card. Each BoosterCardHolder works out its
 * card and artwork sizes once, from the screen size. On every bind it fills in the rarity styling,
 * the formation effects, the artwork, the card count, either a countdown or the play button, and
 * the effect texts. The adapter holds the card list and display settings that all rows share.
 * Changing boostFrom or the hint position rebinds every row; callers who edit boosterCards or
 * formationType must notify the adapter themselves.
 */
package io.tordazo.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R
import io.tordazo.data.dto.cardshop.BoosterCard
import io.tordazo.data.dto.myteam.PlayerType
import io.tordazo.data.enums.BoostFrom
import io.tordazo.data.enums.FormationType
import io.tordazo.data.enums.LayoutType
import io.tordazo.extensions.loadUrl
import io.tordazo.ui.listener.BoosterCardListener
import io.tordazo.utils.CardUtils
import io.tordazo.utils.LabelTimeRemain
import io.tordazo.utils.StringUtils
import io.tordazo.utils.Utils
import io.tordazo.utils.model.CardType
import java.util.ArrayList
import java.util.Date

class BoosterCardAdapter(private val listener: BoosterCardListener) : RecyclerView.Adapter<BoosterCardAdapter.BoosterCardHolder>(){

    /**
     * The adapter never calls notify when this public list changes, so whoever adds, removes or
     * replaces items must call it.
     */
    val boosterCards: MutableList<BoosterCard> = ArrayList()

    private var boostFrom: BoostFrom = BoostFrom.MY_TEAM
    /**
     * The value -1 matches no adapter position, so no hint is shown until a real position is set.
     */
    private var positionNeedShowHint = -1
    /**
     * This flag is one-shot for the adapter's whole life: once the hint row has been bound with
     * the hint, no later bind shows it again, even after setPositionNeedShowHint.
     */
    private var isFirstTimeShowHint = true
    /**
     * Changing this does not trigger a rebind; rows that are already bound keep the old formation
     * until the adapter is notified.
     */
    var formationType : FormationType = FormationType.THREE_FOUR_THREE


    /**
     * Rebinds every row because the play button's visibility depends on boostFrom whenever a card
     * has no expiry.
     */
    fun setCardFrom(from: BoostFrom) {
        this.boostFrom = from
        notifyDataSetChanged()
    }

    fun setPositionNeedShowHint(position: Int) {
        this.positionNeedShowHint = position
        notifyDataSetChanged()
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoosterCardHolder {
        return BoosterCardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_booster_card, parent, false))
    }

    override fun onBindViewHolder(holder: BoosterCardHolder, position: Int) {
        // The hint appears only on the first bind at that position. If the row is scrolled away
        // and bound again, needShowHint is false.
        if (position == positionNeedShowHint && isFirstTimeShowHint) {
            holder.bind(
                needShowHint = true,
                boosterCards[position],
                listener,
                boostFrom,
                formationType
            )
            isFirstTimeShowHint = false
        } else {
            holder.bind(
                false,
                boosterCards[position],
                listener,
                boostFrom,
                formationType
            )
        }
    }

    override fun getItemCount(): Int {
        return boosterCards.size
    }

    /**
     * All size fields are computed once, when the holder is created, from Utils.screenWidth and
     * Utils.screenHeight. Recycled holders therefore keep the sizes they were created with.
     */
    class BoosterCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val marginStartEnd = itemView.resources.getDimensionPixelSize(R.dimen.booster_card_item_margin_start)
        private val imageMarginStartEnd = itemView.resources.getDimensionPixelSize(R.dimen.booster_card_image_margin)
        private val rootViewMargin = itemView.resources.getDimensionPixelSize(R.dimen.margin_180dp)
        /**
         * Card width is the screen width minus one margin on each side; height is the screen
         * height minus three margins.
         */
        private val cardViewWidth = Utils.screenWidth - (marginStartEnd * 2)
        private val cardViewHeight = Utils.screenHeight - (marginStartEnd * 3)
        private val imageWidth = Utils.screenWidth - (marginStartEnd * 2) - (imageMarginStartEnd * 2)
        /**
         * Artwork height is three quarters of its width. For example, an imageWidth of 900 px
         * gives 675 px.
         */
        private val imageHeight = (imageWidth * 0.75).toInt()
        /**
         * Kept per holder so the next bind can cancel the running countdown before it starts a new
         * one.
         */
        private var countdownTimer: LabelTimeRemain? = null
        private val positiveEffectTextColor = R.color.card_positive
        private val negativeEffectTextColor = R.color.card_negative

        @SuppressLint("SetTextI18n")
        fun bind(
            needShowHint: Boolean,
            item: BoosterCard,
            listener: BoosterCardListener,
            boostFrom: BoostFrom,
            formationType: FormationType,

        ) {
            val rarityType = item.rarityType

            // Applies the styling for the card's rarity to the header, name, tactics, type and
            // background views; two of the view slots are passed as null.
            CardUtils.setCardBackground(
                rarityType,
                null,
                itemView.findViewById<ImageView>(R.id.ivCardImageTop),
                itemView.findViewById<RelativeLayout>(R.id.layoutCardName),
                itemView.findViewById<ImageView>(R.id.ivTacticsType),
                itemView.findViewById<ImageView>(R.id.ivCardViewBackground),
                itemView.findViewById<ImageView>(R.id.ivCardType),
                itemView.findViewById<TextView>(R.id.tvCardType),
                null,
                itemView.findViewById<ImageView>(R.id.ivCardBackground)
            )

            CardUtils.setCardBackgroundSize(itemView.context, itemView.findViewById<CardView>(R.id.layoutCardImage), CardUtils.CardBackgroundType.BIG)


            // The params object is changed and then assigned back, so the view is asked to lay
            // itself out again at the new size.
            itemView.findViewById<CardView>(R.id.cardViewRoot).layoutParams.also {
                it.width = cardViewWidth
                it.height = cardViewHeight
                itemView.findViewById<CardView>(R.id.cardViewRoot).layoutParams = it
            }

            // A new listener is set on every bind, so a tap always reports the card currently
            // bound to this holder.
            itemView.findViewById<TextView>(R.id.playCard).setOnClickListener {
                listener.onPlayCard(item)
            }


            // This is local to the bind and captured by the artwork click listener below. Each
            // rebind therefore resets the toggle so the artwork starts out shown.
            var isHideCardArtwork = false
            itemView.findViewById<CardView>(R.id.layoutCardImage).layoutParams.also {
                it.width = imageWidth
                it.height = imageHeight
                itemView.findViewById<CardView>(R.id.layoutCardImage).layoutParams = it
            }


            // set up formation UI
            val cardEffectFW: CardType = item.getCardEffect(PlayerType.FORWARD.value)
            val cardEffectMID: CardType = item.getCardEffect(PlayerType.MIDFIELDER.value)
            val cardEffectDEF: CardType = item.getCardEffect(PlayerType.DEFENDER.value)
            val cardEffectGK: CardType = item.getCardEffect(PlayerType.GOAL_KEEPER.value)

            // The forward, midfield and defence rows each get their own effect, laid out for the
            // current formation. The goalkeeper has a single view, which only gets an effect
            // background.
            CardUtils.setUpFormationUI(
                formation = formationType,
                layout = itemView.findViewById<LinearLayout>(R.id.layoutFW),
                context = itemView.context,
                effect = cardEffectFW,
                layoutType = LayoutType.FW
            )

            CardUtils.setUpFormationUI(
                formation = formationType,
                layout = itemView.findViewById<LinearLayout>(R.id.layoutMID),
                context = itemView.context,
                effect = cardEffectMID,
                layoutType = LayoutType.MID
            )

            CardUtils.setUpFormationUI(
                formation = formationType,
                layout = itemView.findViewById<LinearLayout>(R.id.layoutDEF),
                context = itemView.context,
                effect = cardEffectDEF,
                layoutType = LayoutType.DEF
            )

            CardUtils.setBackgroundEffect(itemView.findViewById<ImageView>(R.id.ivGK1), cardEffectGK)


            // When the URL is empty, no image load is started for this bind.
            if (item.imageUrl.isNotEmpty()) {
                itemView.findViewById<ImageView>(R.id.ivCardImage)
                    .loadUrl(item.imageUrl, R.drawable.bg_card_placeholder)
            }

            if (needShowHint) {
                Utils.setImageWithAnimationInFirstTime(
                    itemView.findViewById(R.id.ivCardImage),
                    itemView.findViewById(R.id.btnTapHint)
                )
            }

            // The first tap passes false, and each later tap flips the flag; any tap also hides
            // the tap hint for good on this bind.
            itemView.findViewById<CardView>(R.id.layoutCardImage).setOnClickListener {
                itemView.findViewById<RelativeLayout>(R.id.btnTapHint).visibility = View.GONE
                Utils.setImageWithAnimation(itemView.findViewById(R.id.ivCardImage), isHideCardArtwork)
                isHideCardArtwork = !isHideCardArtwork
            }

            itemView.findViewById<TextView>(R.id.cardTitle).text = item.name
            // INVISIBLE, not GONE, so the count's space stays reserved when cardsAmount is zero or
            // below.
            if (item.cardsAmount > 0) itemView.findViewById<LinearLayout>(R.id.layoutCardNumber)
                .visibility = View.VISIBLE else itemView.findViewById<LinearLayout>(R.id.layoutCardNumber)
                .visibility = View.INVISIBLE
            itemView.findViewById<TextView>(R.id.nOfCards).text = item.cardsAmount.toString()
            itemView.findViewById<ImageView>(R.id.ivPositive).setImageResource(R.drawable.ic_positive_effect)
            itemView.findViewById<ImageView>(R.id.ivNegative).setImageResource(R.drawable.ic_negative_effect)
            // expiredTime is treated as an absolute time in epoch milliseconds. A value of 0 or
            // below means the card has no expiry.
            if (item.expiredTime > 0) {
                itemView.findViewById<TextView>(R.id.playCard).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.viewTimeRemain).visibility = View.VISIBLE
                // Each bind that has an expiry cancels this holder's earlier timer and starts a
                // new one for the bound card.
                countdownTimer?.cancel()
                // Remaining time is the expiry minus now. For example, an expiry 90,000 ms after
                // the current time gives 90,000 ms to count down.
                val timeMillIs = item.expiredTime - Date().time
                countdownTimer = LabelTimeRemain(timeMillIs, itemView.findViewById<TextView>(R.id.tvTimeRemain), Utils.EMPTY_LAMBDA).also{
                    it.start()
                }
            } else {
                // With no expiry, the play button is hidden (its space kept) when the card is
                // shown from the profile header or the inventory, and visible from every other
                // source.
                itemView.findViewById<TextView>(R.id.playCard).visibility = if (boostFrom == BoostFrom.PROFILE_HEADER || boostFrom == BoostFrom.INVENTORY) View.INVISIBLE else View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.viewTimeRemain).visibility = View.GONE
            }


            // set up duration
            itemView.findViewById<TextView>(R.id.tvCardDuration).text = "${item.duration} ${itemView.context.getString(R.string.app_minute_short_title)}"

            // set up positive & negative effect
            itemView.findViewById<TextView>(R.id.tvPositiveEffect).setText(StringUtils.boldForEffect(itemView.context ,item.positiveEffect, positiveEffectTextColor), TextView.BufferType.SPANNABLE)
            // SPANNABLE keeps the styled spans that StringUtils.boldForEffect builds in the
            // coloured effect text.
            itemView.findViewById<TextView>(R.id.tvNegativeEffect).setText(StringUtils.boldForEffect(itemView.context, item.negativeEffect, negativeEffectTextColor), TextView.BufferType.SPANNABLE)
            // The root's height becomes the screen height minus the margin_180dp dimension; the
            // params object is changed in place and not assigned back.
            itemView.rootView.layoutParams.also {
                it.height = Utils.screenHeight - rootViewMargin
            }
        }
    }

}
