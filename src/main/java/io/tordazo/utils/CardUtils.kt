/*
 * Turns card and formation data into view styling: a rarity picks background drawables, tint and
 * title, a list of affected positions becomes a short label, the screen width sets the card image
 * size, and a formation's line sizes set how many effect icons fill a row. The functions keep no
 * state and write straight to the views passed in. Formation rendering runs from setUpFormationUI
 * through renderUI to setBackgroundEffect, which paints each icon.
 */
package io.tordazo.utils

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.tordazo.R
import io.tordazo.data.dto.myteam.PlayerType
import io.tordazo.data.enums.FormationType
import io.tordazo.data.enums.LayoutType
import io.tordazo.network.model.booster.cards.CardRarityType
import io.tordazo.utils.model.CardType

object CardUtils {

    /**
     * Labels shown by setEffectText; which one appears for a given list of positions is decided
     * there.
     */
    private const val affectToDEF = "DEF"
    private const val affectToMID = "MID"
    private const val affectToFW = "FW"
    private const val affectToGK = "GK"
    private const val affectToAll = "ALL"

    /**
     * Styles every supplied view for one rarity; each nullable view is skipped when absent, while
     * layoutCardImage, viewCardName and viewCardType are always styled. LEGENDARY, EPIC and RARE
     * use the vector backgrounds only when the API level is strictly above M, so API 23 itself
     * gets the non-vector bg_* drawables. Every other rarity falls to the common branch, which has
     * no API check.
     */
    fun setCardBackground(
        rarityType: CardRarityType, viewCardBackground: ConstraintLayout? = null,
        layoutCardImage: View,
        viewCardName: View,
        viewCardType: ImageView,
        ivCardViewBackground: ImageView? = null,
        ivCardType: ImageView? = null,
        tvCardType: TextView? = null,
        tvNUmberOfCardBuy: TextView? = null,
        ivCardBackground: ImageView? = null,
        svCard: ScrollView? = null
    ) {
        when (rarityType) {
            CardRarityType.LEGENDARY -> {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    viewCardBackground?.setBackgroundResource(R.drawable.bg_card_legendary_vector)
                    svCard?.setBackgroundResource(R.drawable.bg_card_legendary_vector)
                    ivCardViewBackground?.setImageResource(R.drawable.bg_card_legendary_vector)
                    ivCardBackground?.setImageResource(R.drawable.bg_card_legendary_vector)

                } else {
                    viewCardBackground?.setBackgroundResource(R.drawable.bg_legendary)
                    svCard?.setBackgroundResource(R.drawable.bg_legendary)
                    ivCardViewBackground?.setImageResource(R.drawable.bg_legendary)
                    ivCardBackground?.setImageResource(R.drawable.bg_legendary)
                }
                // The image area gets the same RGB as the title text color below, prefixed with
                // alpha 0x1A for a faint translucent tint; the other rarity branches follow this
                // pattern.
                layoutCardImage.setBackgroundColor(Color.parseColor("#1AFFD600"))
                // Only legendary has its own name-strip background; the other rarities share
                // bg_name_normal.
                viewCardName.setBackgroundResource(R.drawable.bg_name_legendary)
                viewCardType.setImageResource(R.drawable.ic_card_type_legendary)

                ivCardType?.setImageResource(R.drawable.ic_card_boost_legendary)
                tvCardType?.setText(R.string.app_card_legendary_title)
                tvCardType?.setTextColor(Color.parseColor("#FFD600"))
                tvNUmberOfCardBuy?.setBackgroundResource(R.drawable.bg_card_amount_legendary)

            }
            CardRarityType.EPIC -> {

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    viewCardBackground?.setBackgroundResource(R.drawable.bg_card_epic_vector)
                    svCard?.setBackgroundResource(R.drawable.bg_card_epic_vector)
                    ivCardViewBackground?.setImageResource(R.drawable.bg_card_epic_vector)
                    ivCardBackground?.setImageResource(R.drawable.bg_card_epic_vector)

                } else {
                    viewCardBackground?.setBackgroundResource(R.drawable.bg_epic)
                    svCard?.setBackgroundResource(R.drawable.bg_epic)
                    ivCardViewBackground?.setImageResource(R.drawable.bg_epic)
                    ivCardBackground?.setImageResource(R.drawable.bg_epic)
                }

                layoutCardImage.setBackgroundColor(Color.parseColor("#1AB162FF"))
                viewCardName.setBackgroundResource(R.drawable.bg_name_normal)
                viewCardType.setImageResource(R.drawable.ic_card_type_epic)

                ivCardType?.setImageResource(R.drawable.ic_card_boost_epic)
                tvCardType?.setText(R.string.app_card_epic_title)
                tvCardType?.setTextColor(Color.parseColor("#B162FF"))
                tvNUmberOfCardBuy?.setBackgroundResource(R.drawable.bg_card_amount_epic)
            }
            CardRarityType.RARE -> {

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    viewCardBackground?.setBackgroundResource(R.drawable.bg_card_rare_vector)
                    svCard?.setBackgroundResource(R.drawable.bg_card_rare_vector)
                    ivCardViewBackground?.setImageResource(R.drawable.bg_card_rare_vector)
                    ivCardBackground?.setImageResource(R.drawable.bg_card_rare_vector)

                } else {
                    viewCardBackground?.setBackgroundResource(R.drawable.bg_rare)
                    svCard?.setBackgroundResource(R.drawable.bg_rare)
                    ivCardViewBackground?.setImageResource(R.drawable.bg_rare)
                    ivCardBackground?.setImageResource(R.drawable.bg_rare)
                }

                layoutCardImage.setBackgroundColor(Color.parseColor("#1A4BA9FF"))
                viewCardName.setBackgroundResource(R.drawable.bg_name_normal)
                viewCardType.setImageResource(R.drawable.ic_card_type_rare)

                ivCardType?.setImageResource(R.drawable.ic_card_boost_rare)
                tvCardType?.setText(R.string.app_card_rare_title)
                tvCardType?.setTextColor(Color.parseColor("#4BA9FF"))
                tvNUmberOfCardBuy?.setBackgroundResource(R.drawable.bg_card_amount_rare)
            }
            else -> {

                // Common cards use bg_card_common on every background view at any API level.
                viewCardBackground?.setBackgroundResource(R.drawable.bg_card_common)
                svCard?.setBackgroundResource(R.drawable.bg_card_common)
                ivCardViewBackground?.setImageResource(R.drawable.bg_card_common)

                layoutCardImage.setBackgroundColor(Color.parseColor("#1AFFFFFF"))
                viewCardName.setBackgroundResource(R.drawable.bg_name_normal)
                viewCardType.setImageResource(R.drawable.ic_card_type_common)

                ivCardType?.setImageResource(R.drawable.ic_card_boost_common)
                tvCardType?.setText(R.string.app_card_common_title)
                tvCardType?.setTextColor(Color.parseColor("#FFFFFF"))
                tvNUmberOfCardBuy?.setBackgroundResource(R.drawable.bg_card_amount_common)
                ivCardBackground?.setImageResource(R.drawable.bg_card_common)

            }
        }
    }

    /**
     * Picks the label from list size and content. Exactly four entries give ALL whatever they
     * hold. A single forward, midfielder or defender value gives FW, MID or DEF. Every other list,
     * including an empty one, two or three entries, or one value matching none of those three,
     * shows GK. For example, listOf(PlayerType.MIDFIELDER.value) gives MID, while a two-entry list
     * gives GK.
     */
    fun setEffectText(positions: List<String>, textView: TextView) {
        when {
            positions.size == 4 -> {
                textView.text = affectToAll
            }
            positions.size == 1 && positions.contains(PlayerType.FORWARD.value) -> {
                textView.text = affectToFW
            }
            positions.size == 1 && positions.contains(PlayerType.MIDFIELDER.value) -> {
                textView.text = affectToMID
            }
            positions.size == 1 && positions.contains(PlayerType.DEFENDER.value) -> {
                textView.text = affectToDEF
            }
            else -> {
                textView.text = affectToGK
            }
        }
    }

    /**
     * Selects the sizing in setCardBackgroundSize: SMALL fits two cards per row, BIG one.
     */
    enum class CardBackgroundType {
        SMALL,
        BIG
    }

    /**
     * Sets layoutCardImage's width to the screen width minus a fixed padding, split across the
     * cards in a row, then derives the height from that width. The view must already have layout
     * params, as an inflated view does, because they are changed in place and then reassigned so
     * the view lays out again.
     */
    fun setCardBackgroundSize(
        context: Context,
        layoutCardImage: View,
        cardBackgroundType: CardBackgroundType
    ) {
        var itemInRow = 1
        // Both sizes subtract the same 96dp padding; SMALL only changes the divisor.
        var screenPadding = context.resources.getDimensionPixelSize(R.dimen.margin_96dp)
        when (cardBackgroundType) {
            CardBackgroundType.SMALL -> {
                itemInRow = 2
                screenPadding = context.resources.getDimensionPixelSize(R.dimen.margin_96dp)
            }
            CardBackgroundType.BIG -> {
                itemInRow = 1
            }
        }
        // Example with Utils.screenWidth at 1080 px and 288 px of padding: SMALL gives (1080 -
        // 288) / 2 = 396 wide and 396 * 99 / 140 = 280 high; BIG gives 792 by 560. Multiplying
        // before dividing keeps integer truncation to one step.
        val itemWidth = (Utils.screenWidth - screenPadding) / itemInRow
        // card image keeps a 140:99 aspect ratio
        val itemHeight = itemWidth * 99 / 140
        layoutCardImage.layoutParams = layoutCardImage.layoutParams.apply {
            width = itemWidth
            height = itemHeight
        }

    }

    /**
     * Renders one formation line into layout. The formation sets the forward, midfielder and
     * defender counts, layoutType picks which count is drawn, and effect styles every icon; for
     * example, FOUR_FOUR_TWO with LayoutType.MID draws four icons. Any other layoutType leaves
     * layout untouched, existing children included.
     */
    fun setUpFormationUI(
        formation: FormationType,
        layout: LinearLayout,
        context: Context,
        effect: CardType,
        layoutType: LayoutType
    ) {
        // Every branch below reassigns all three counts; these starting values equal the else
        // branch, a 3-4-3 split used for any unmatched formation.
        var numOfFW = 3
        var numOfMID = 4
        var numOfDEF = 3
        when (formation) {
            FormationType.FOUR_THREE_THREE -> {
                numOfFW = 3
                numOfMID = 3
                numOfDEF = 4
            }
            FormationType.FOUR_FOUR_TWO -> {
                numOfFW = 2
                numOfMID = 4
                numOfDEF = 4
            }
            FormationType.THREE_FIVE_TWO -> {
                numOfFW = 2
                numOfMID = 5
                numOfDEF = 3
            }
            FormationType.FIVE_FOUR_ONE -> {
                numOfFW = 1
                numOfMID = 4
                numOfDEF = 5
            }
            FormationType.FOUR_FIVE_ONE -> {
                numOfFW = 1
                numOfMID = 5
                numOfDEF = 4
            }
            else -> {
                numOfFW = 3
                numOfMID = 4
                numOfDEF = 3
            }
        }

        when (layoutType) {
            LayoutType.FW -> {
                renderUI(context, layout, numOfFW, effect)
            }
            LayoutType.MID -> {
                renderUI(context, layout, numOfMID, effect)
            }
            LayoutType.DEF -> {
                renderUI(context, layout, numOfDEF, effect)
            }
            else -> {
            }
        }
    }

    /**
     * Replaces layout's children with numberItem identical icons. Clearing first keeps repeated
     * calls from stacking icons, and a count of zero or less leaves the row empty.
     */
    private fun renderUI(context: Context, layout: LinearLayout, numberItem: Int, effect: CardType) {

        layout.removeAllViews()
        (1..numberItem).forEach { _ ->
            val logo = ImageView(context)
            // The icon is added before its layout params are touched: an ImageView built in code
            // has none until a parent supplies them, and LinearLayout supplies
            // LinearLayout.LayoutParams, a MarginLayoutParams subclass, which the cast below
            // relies on.
            layout.addView(logo)
            logo.layoutParams.width =
                context.resources.getDimensionPixelSize(R.dimen.formation_margin_20)
            logo.layoutParams.height =
                context.resources.getDimensionPixelSize(R.dimen.formation_margin_20)
            // Reassigning the params after setting size and margins makes the view lay out again
            // with the new values.
            logo.layoutParams = (logo.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(
                    context.resources.getDimensionPixelSize(R.dimen.formation_margin_10),
                    context.resources.getDimensionPixelSize(R.dimen.formation_margin_8),
                    context.resources.getDimensionPixelSize(R.dimen.formation_margin_10),
                    context.resources.getDimensionPixelSize(R.dimen.formation_margin_8)
                )
            }
            setBackgroundEffect(logo, effect)
        }
    }

    /**
     * Maps the effect kind to an icon drawable; any CardType other than BOTH, POSITIVE or NEGATIVE
     * gets the grey circle.
     */
    fun setBackgroundEffect(view: ImageView, effect: CardType) {
        when (effect) {
            CardType.BOTH -> {
                view.setImageResource(R.drawable.bg_effect_both)
            }
            CardType.POSITIVE -> {
                view.setImageResource(R.drawable.bg_circle_green)
            }
            CardType.NEGATIVE -> {
                view.setImageResource(R.drawable.bg_circle_red)
            }
            else -> {
                view.setImageResource(R.drawable.bg_circle_grey)
            }
        }
    }
}
