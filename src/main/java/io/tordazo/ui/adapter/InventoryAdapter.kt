/*
 * Shows booster cards as either an inventory or a shop list, with a price in the selected currency
 * and click callbacks to a ShopListener. The list type and currency are held by the adapter and
 * shared by all rows; setCards and addMoreCards set both, and switchCurrency changes only the
 * currency and rebinds every row. The inner view holder reads the adapter's currency directly, so
 * price text and click callbacks follow the current value. addMoreCards appends only cards whose
 * id is not already present, while updateCardDetail swaps one card in place.
 */
package io.tordazo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import io.tordazo.R
import io.tordazo.data.dto.cardshop.BoosterCard
import io.tordazo.extensions.boldCurrencySymbol
import io.tordazo.extensions.displayCurrency
import io.tordazo.extensions.loadUrl
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.utils.CardUtils
import io.tordazo.utils.model.Currency

class InventoryAdapter(val listener: ShopListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val cardList = ArrayList<BoosterCard>()
    private var type = ListType.INVENTORY
    /**
     * Used for every row's price and passed to both listener callbacks.
     */
    private var currency = Currency.COINS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val contactView = inflater.inflate(R.layout.item_inventory, parent, false)
        return ItemViewHolder(contactView)
    }

    /**
     * Only ItemViewHolder is ever created, so this cast holds for every holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = cardList[position]
        (holder as ItemViewHolder).bindItem(item, type, listener, position)
    }

    override fun getItemCount(): Int = cardList.size

    fun setCards(cards: List<BoosterCard>, type: ListType, currency: Currency) {
        this.type = type
        this.currency = currency
        cardList.clear()
        cardList.addAll(cards)
        notifyDataSetChanged()
    }

    /**
     * A full rebind is needed because each row's price text depends on this value.
     */
    fun switchCurrency(currency: Currency) {
        this.currency = currency
        notifyDataSetChanged()
    }

    /**
     * Each card is checked against the list as it grows, so duplicate ids within the incoming
     * batch are also dropped. For example, existing ids [1, 2] plus incoming [2, 3, 3] gives [1,
     * 2, 3].
     */
    fun addMoreCards(cards: List<BoosterCard>, type: ListType, currency: Currency) {
        this.type = type
        this.currency = currency
        for (i in cards) {
            if (cardList.none { it.id == i.id }) {
                cardList.add(i)
            }
        }
        notifyDataSetChanged()
    }

    fun clear() {
        cardList.clear()
        notifyDataSetChanged()
    }

    /**
     * position must be a valid index into cardList; only that row is rebound.
     */
    fun updateCardDetail(card: BoosterCard, position: Int) {
        cardList[position] = card
        notifyItemChanged(position)
    }

    /**
     * Returns null instead of throwing when position is at or past the end of the list.
     */
    fun getCurrentCardAtPosition(position: Int) =
        if (position < cardList.size) cardList[position] else null

    /**
     * Inner so bindItem can read the adapter's currency field.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(item: BoosterCard, type: ListType, listener: ShopListener, position: Int) {
            itemView.findViewById<TextView>(R.id.cardTitle).text = item.name
            itemView.findViewById<TextView>(R.id.nOfCards).text = item.cardsAmount.toString()
            // Shows the duration followed by the localized short minute label, for example "15 "
            // plus that string.
            itemView.findViewById<TextView>(R.id.tvCardDuration).text =
                "${item.duration} ${itemView.context.getString(R.string.app_minute_short_title)}"
            itemView.findViewById<ImageView>(R.id.ivCardBackground)
                .loadUrl(item.imageUrl, -1)
            CardUtils.setCardBackgroundSize(
                itemView.context,
                itemView.findViewById(R.id.viewCardBackground),
                CardUtils.CardBackgroundType.SMALL
            )
            // Coins use priceCoin.displayCurrency(), and any other currency uses
            // priceInr.displayCurrency(false). The symbol comes first and is then styled by
            // boldCurrencySymbol.
            itemView.findViewById<TextView>(R.id.tvPrice).text =
                "${currency.symbol} ${if(currency == Currency.COINS) item.priceCoin.displayCurrency() else item.priceInr.displayCurrency(false)}"
            itemView.findViewById<TextView>(R.id.tvPrice).boldCurrencySymbol()


            if (type == ListType.INVENTORY) {
                itemView.findViewById<TextView>(R.id.nOfCards).visibility = View.VISIBLE
                // A recycled shop row may already have a buy listener; replacing it with an empty
                // one stops inventory rows from triggering a purchase.
                itemView.findViewById<LinearLayout>(R.id.btnBuy).visibility = View.GONE

                // Inventory items have no buy action
                itemView.findViewById<LinearLayout>(R.id.btnBuy).setOnSingleClickListener {
                }
            } else {
                // INVISIBLE keeps the count's space in the layout, unlike the GONE used for the
                // hidden buy button.
                itemView.findViewById<TextView>(R.id.nOfCards).visibility = View.INVISIBLE
                itemView.findViewById<LinearLayout>(R.id.btnBuy).visibility = View.VISIBLE
                // position is captured at bind time, while currency is read from the adapter when
                // the click happens.
                itemView.findViewById<LinearLayout>(R.id.btnBuy).setOnSingleClickListener {
                    listener.onBuyClick(item, position, currency)
                }
            }

            // The holder, top image, name layout and type icon are styled from the card's
            // rarityType.
            CardUtils.setCardBackground(
                item.rarityType,
                itemView.findViewById(R.id.itemCardHolder),
                itemView.findViewById(R.id.ivCardImageTop),
                itemView.findViewById(R.id.layoutCardName),
                itemView.findViewById(R.id.ivCardType)
            )

            itemView.findViewById<ConstraintLayout>(R.id.itemCardHolder)
                .setOnSingleClickListener {
                    listener.onCardClick(item, position, currency)
                }
            CardUtils.setEffectText(
                item.positivePositions,
                itemView.findViewById(R.id.tvCardPositiveEffect)
            )
            CardUtils.setEffectText(
                item.negativePositions,
                itemView.findViewById(R.id.tvCardNegativeEffect)
            )
        }
    }

    /**
     * Chooses which branch of bindItem runs: INVENTORY shows the card count, SHOP shows the buy
     * button.
     */
    enum class ListType {
        INVENTORY, SHOP
    }

    /**
     * Both callbacks receive the card, its bound position and the currency in effect at click
     * time.
     */
    interface ShopListener {
        fun onBuyClick(card: BoosterCard, position: Int, currency: Currency)
        fun onCardClick(card: BoosterCard, position: Int, currency:Currency)
    }
}
