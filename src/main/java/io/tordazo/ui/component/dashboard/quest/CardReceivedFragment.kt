/*
 * Shows a single booster card the user has received, drawn in its large card layout. newInstance
 * stores the card in a field. Once the view is created, initView looks up every widget with
 * requireView() and fills it from that card. The card frame is styled by rarity, the formation
 * rows show each position's effect, and the text views get the name, duration, coloured effects
 * and amount. Tapping the card image toggles the artwork on and off.
 */
package io.tordazo.ui.component.dashboard.quest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import io.tordazo.R
import io.tordazo.data.dto.cardshop.BoosterCard
import io.tordazo.data.dto.myteam.PlayerType
import io.tordazo.data.enums.FormationType
import io.tordazo.data.enums.LayoutType
import io.tordazo.extensions.loadUrl
import io.tordazo.extensions.makeVisible
import io.tordazo.utils.CardUtils
import io.tordazo.utils.StringUtils
import io.tordazo.utils.Utils

class CardReceivedFragment : Fragment() {
    /**
     * Set only by newInstance. While it is null, initView does nothing and the inflated layout
     * stays unfilled.
     */
    private var card: BoosterCard? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_card_received, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Returns without touching any view when either the card or the context is null.
     */
    private fun initView() {
        // The click listener captures this flag. The first tap passes false to
        // setImageWithAnimation and then flips it, so the second tap passes true, and so on.
        var isHideCardArtwork = false
        card?.let { card ->
            this.context?.let { context ->
                val rarityType = card.rarityType
                // Styles the frame, name bar, type icons and amount label from the card's rarity.
                // The second argument is passed as null.
                CardUtils.setCardBackground(
                    rarityType,
                    null,
                    requireView().findViewById(R.id.ivCardImageTop),
                    requireView().findViewById(R.id.layoutCardName),
                    requireView().findViewById(R.id.ivTacticsType),
                    requireView().findViewById(R.id.ivCardViewBackground),
                    requireView().findViewById(R.id.ivCardType),
                    requireView().findViewById(R.id.tvCardType),
                    requireView().findViewById(R.id.tvNUmberOfCardBuy),
                    requireView().findViewById(R.id.ivCardBackground)
                )

                // Forces the big card size on the image container.
                CardUtils.setCardBackgroundSize(
                    context,
                    requireView().findViewById(R.id.layoutCardImage),
                    CardUtils.CardBackgroundType.BIG
                )
                // Looks up each position's effect by its PlayerType value. The forward, midfield
                // and defence effects fill the rows of a fixed 3-4-3 formation, and the goalkeeper
                // effect colours the single ivGK1 view.
                val forwarder = card.getCardEffect(PlayerType.FORWARD.value)
                val midfielder = card.getCardEffect(PlayerType.MIDFIELDER.value)
                val defender = card.getCardEffect(PlayerType.DEFENDER.value)
                val goalKeeper = card.getCardEffect(PlayerType.GOAL_KEEPER.value)
                // The formation is always THREE_FOUR_THREE, whatever the card.
                CardUtils.setUpFormationUI(
                    FormationType.THREE_FOUR_THREE,
                    requireView().findViewById(R.id.layoutFW),
                    context,
                    forwarder,
                    LayoutType.FW
                )
                CardUtils.setUpFormationUI(
                    FormationType.THREE_FOUR_THREE,
                    requireView().findViewById(R.id.layoutMID),
                    context,
                    midfielder,
                    LayoutType.MID
                )
                CardUtils.setUpFormationUI(
                    FormationType.THREE_FOUR_THREE,
                    requireView().findViewById(R.id.layoutDEF),
                    context,
                    defender,
                    LayoutType.DEF
                )
                CardUtils.setBackgroundEffect(requireView().findViewById(R.id.ivGK1), goalKeeper)
                // When the URL is empty, ivCardImage keeps whatever the layout gives it.
                if (card.imageUrl.isNotEmpty()) {
                    requireView().findViewById<ImageView>(R.id.ivCardImage).loadUrl(
                        card.imageUrl,
                        -1
                    )
                }
                // Runs the first-time reveal animation together with the tap hint view.
                Utils.setImageWithAnimationInFirstTime(
                    requireView().findViewById(R.id.ivCardImage),
                    requireView().findViewById(R.id.btnTapHint)
                )
                // The first tap hides the hint for good, and every tap toggles the artwork using
                // isHideCardArtwork.
                requireView().findViewById<CardView>(R.id.layoutCardImage).setOnClickListener {
                    requireView().findViewById<RelativeLayout>(R.id.btnTapHint).visibility = View.GONE
                    Utils.setImageWithAnimation(
                        requireView().findViewById<ImageView>(R.id.ivCardImage),
                        isHideCardArtwork
                    )
                    isHideCardArtwork = !isHideCardArtwork
                }
                requireView().findViewById<TextView>(R.id.cardTitle).text = card.name
                requireView().findViewById<ImageView>(R.id.ivPositive).setImageResource(R.drawable.ic_positive_effect)
                requireView().findViewById<ImageView>(R.id.ivNegative).setImageResource(R.drawable.ic_negative_effect)
                // A duration of 15 produces "15" followed by a space and the localized
                // app_minute_short_title text.
                requireView().findViewById<TextView>(R.id.tvCardDuration).text =
                    "${card.duration} ${context.getString(R.string.app_minute_short_title)}"
                // SPANNABLE keeps the styled spans that boldForEffect returns, here coloured with
                // card_positive.
                requireView().findViewById<TextView>(R.id.tvPositiveEffect).setText(
                    StringUtils.boldForEffect(
                        context,
                        card.positiveEffect,
                        R.color.card_positive
                    ), TextView.BufferType.SPANNABLE
                )
                // Same as the positive effect, but coloured with card_negative.
                requireView().findViewById<TextView>(R.id.tvNegativeEffect).setText(
                    StringUtils.boldForEffect(
                        context,
                        card.negativeEffect,
                        R.color.card_negative
                    ), TextView.BufferType.SPANNABLE
                )
                // The same view was styled by setCardBackground above. Here it is made visible and
                // shows the card count.
                requireView().findViewById<TextView>(R.id.tvNUmberOfCardBuy).makeVisible()
                requireView().findViewById<TextView>(R.id.tvNUmberOfCardBuy).text =
                    card.cardsAmount.toString()
            }
        }
    }

    companion object {
        /**
         * Use this instead of the constructor, because nothing else sets card, and without it
         * initView leaves the layout blank.
         */
        fun newInstance(card: BoosterCard): CardReceivedFragment {
            val fragment = CardReceivedFragment()
            fragment.card = card
            return fragment
        }
    }
}
