/*
 * Shows one transaction's details as a RecyclerView list whose rows are chosen by each item's
 * TransactionItemType. setItem swaps in the whole list plus two display flags, then redraws
 * everything. onCreateViewHolder maps the type's ordinal to one of four holders, and
 * onBindViewHolder sends each item to that holder's bindItem. ResultViewHolder fills the summary
 * card, where later blocks may override earlier ones. ItemViewHolder draws label/value rows styled
 * by their place in a group. HeaderTitleViewHolder sets a single title, and HEADER rows get no
 * binding.
 */
package io.tordazo.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import io.github.inflationx.calligraphy3.CalligraphyUtils
import io.tordazo.R
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeInVisible
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setColorForCurrencySymbol
import io.tordazo.model.transaction.TransactionItem
import io.tordazo.model.transaction.TransactionItemType
import io.tordazo.model.transaction.TransactionStatus
import io.tordazo.model.transaction.TransactionType

class TransactionDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's list by reference, since setItem assigns it directly. Later changes to
     * that list only appear after the adapter is notified.
     */
    private var itemList = ArrayList<TransactionItem>()
    /**
     * Passed only to RESULT rows. It decides whether the receipt header strip is shown for
     * deposit, top-up and withdrawal types.
     */
    private var isFromReceipt :Boolean = false
    /**
     * Passed only to RESULT rows. It picks the failed-confirmation wording for
     * WITHDRAWAL_CONFIRMATION details.
     */
    private var hasWithdrawRetry :Boolean = false
    /**
     * The view type is the enum ordinal, and onCreateViewHolder and onBindViewHolder compare
     * against the same ordinals. TOP, MID, BOT and any other type with no branch of its own share
     * the default row layout.
     */
    override fun getItemViewType(position: Int): Int = itemList[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // One summary card, bound with both adapter flags.
            TransactionItemType.RESULT.ordinal -> {
                ResultViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_transaction_detail_result, parent, false)
                )
            }
            // Its layout is used as-is; onBindViewHolder binds nothing for it.
            TransactionItemType.HEADER.ordinal -> {
                HeaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_item_setting_header, parent, false)
                )
            }
            TransactionItemType.HEADER_TITLE.ordinal -> {
                HeaderTitleViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_header_title, parent, false)
                )
            }
            else -> {
                // Default branch: every type not matched above, such as TOP, MID or BOT, becomes a
                // label/value row.
                ItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_transaction_detail, parent, false)
                )
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is read through the holder's adapter position, while the item is read with
        // the position argument. The cast in each branch relies on onCreateViewHolder having built
        // the matching holder for that type.
        when (getItemViewType(holder.bindingAdapterPosition)) {
            TransactionItemType.RESULT.ordinal -> (holder as ResultViewHolder).bindItem(itemList[position], isFromReceipt ,hasWithdrawRetry)
            // Nothing to bind: the header layout has no item-dependent content.
            TransactionItemType.HEADER.ordinal -> {
            }
            TransactionItemType.HEADER_TITLE.ordinal -> (holder as HeaderTitleViewHolder).bindItem(itemList[position])
            else -> (holder as ItemViewHolder).bindItem(itemList[position])
        }
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Replaces the list and both flags together, then refreshes every row. The flags default to
     * false, so a call that leaves them out also clears any values set earlier.
     */
    fun setItem(items: ArrayList<TransactionItem>, isFromReceipt:Boolean = false, hasWithdrawRetry:Boolean = false) {
        itemList = items
        this.isFromReceipt = isFromReceipt
        this.hasWithdrawRetry = hasWithdrawRetry
        notifyDataSetChanged()
    }

    /**
     * Builds the result card. With a non-null detail it runs four passes in order: receipt header,
     * header text, status, then challenge and raise overrides. A later pass may change views an
     * earlier one set.
     */
    class ResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bindItem(item: TransactionItem, isFromReceipt:Boolean, hasWithdrawRetry: Boolean) {
            itemView.findViewById<TextView>(R.id.tvTransactionType).text = item.titleTop
            itemView.findViewById<TextView>(R.id.tvSign).text = item.signValue
            itemView.findViewById<TextView>(R.id.tvResult).text = item.value
            // Symbol colouring runs only when a currency is present and after tvResult's text is
            // set. Without a currency the text keeps its existing colour.
            item.currency?.let { itemView.findViewById<TextView>(R.id.tvResult).setColorForCurrencySymbol(it) }
            // With no detail, the header, status, challenge and raise blocks are all skipped.
            // Those views keep whatever state the layout or an earlier bind gave them.
            if (item.detail != null) {
                // The receipt strip needs both a deposit, top-up, withdrawal or withdrawal-retry
                // type and isFromReceipt. Its title is set for those types even when the strip
                // ends up hidden.
                if (item.detail.isDepositType || item.detail.isTopUpType || item.detail.isWithdrawalType || item.detail.isWithdrawalRetryType) {
                    itemView.findViewById<TextView>(R.id.tvHeaderType).text =  itemView.context.getString(R.string.app_receipt_title)
                    if (isFromReceipt)
                        itemView.findViewById<LinearLayout>(R.id.layoutHeaderTop).makeVisible()
                    else
                        itemView.findViewById<LinearLayout>(R.id.layoutHeaderTop).makeGone()
                }else
                    itemView.findViewById<LinearLayout>(R.id.layoutHeaderTop).makeGone()

                // Runs after the receipt title is set, so WITHDRAWAL_CONFIRMATION replaces that
                // title. Example: with hasWithdrawRetry = true, the content shows the
                // failed-confirmation description, otherwise the plain confirmation one.
                when(item.detail.type){
                    TransactionType.WITHDRAWAL_CONFIRMATION -> {
                        itemView.findViewById<TextView>(R.id.tvHeaderType).text =  itemView.context.getString(R.string.app_withdrawal_confirmation_screen_title)
                        if (hasWithdrawRetry)
                        itemView.findViewById<TextView>(R.id.tvHeaderContent).text = itemView.context.getString(R.string.app_withdrawal_with_failed_confirmation_description_title)
                        else
                            itemView.findViewById<TextView>(R.id.tvHeaderContent).text = itemView.context.getString(R.string.app_withdrawal_confirmation_description_title)
                        itemView.findViewById<TextView>(R.id.tvHeaderContent).makeVisible()
                    }
                    TransactionType.WITHDRAWAL,TransactionType.WITHDRAWAL_RETRY -> {
                        itemView.findViewById<TextView>(R.id.tvHeaderContent).text = itemView.context.getString(R.string.app_withdrawal_receipt_description_title)
                        itemView.findViewById<TextView>(R.id.tvHeaderContent).makeVisible()
                    }
                    else -> itemView.findViewById<TextView>(R.id.tvHeaderContent).makeGone()
                }
                // All three status views are made visible before the status switch. This way a
                // recycled holder whose icon or text was hidden by a challenge or raise branch
                // starts shown again.
                itemView.findViewById<LinearLayout>(R.id.layoutStatus).makeVisible()
                itemView.findViewById<ImageView>(R.id.ivStatus).makeVisible()
                itemView.findViewById<TextView>(R.id.tvStatus).makeVisible()
                // Each known status sets its own icon, label and colour. Any other status hides
                // the whole status row, though the challenge and raise blocks below may still
                // write into its views.
                when(item.detail.status){
                    TransactionStatus.PROCESSING -> {
                        itemView.findViewById<ImageView>(R.id.ivStatus).setImageResource(R.drawable.bg_circle_coins)
                        itemView.findViewById<TextView>(R.id.tvStatus).text = itemView.context.getString(R.string.app_processing_title)
                        itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#EDAB56"))
                    }
                    TransactionStatus.ACTION_REQUIRED -> {
                        itemView.findViewById<ImageView>(R.id.ivStatus).setImageResource(R.drawable.bg_circle_red)
                        itemView.findViewById<TextView>(R.id.tvStatus).text = itemView.context.getString(R.string.app_failed_retry_required_title)
                        itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#F74C50"))
                    }
                    TransactionStatus.COMPLETED -> {
                        itemView.findViewById<ImageView>(R.id.ivStatus).setImageResource(R.drawable.ic_complete)
                        itemView.findViewById<TextView>(R.id.tvStatus).text = itemView.context.getString(R.string.app_completed_title)
                        itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#98ED56"))
                    }
                    TransactionStatus.FAILED -> {
                        itemView.findViewById<ImageView>(R.id.ivStatus).setImageResource(R.drawable.bg_circle_red)
                        itemView.findViewById<TextView>(R.id.tvStatus).text = itemView.context.getString(R.string.app_failed_title)
                        itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#F74C50"))
                    }
                    else -> {
                        itemView.findViewById<LinearLayout>(R.id.layoutStatus).makeGone()
                    }
                }

                //Challenge
                when(item.detail.type){
                    TransactionType.JOINED_CHALLENGE -> {
                        itemView.findViewById<ImageView>(R.id.ivStatus).makeInVisible()
                        itemView.findViewById<TextView>(R.id.tvStatus).makeInVisible()
                    }
                    TransactionType.WON_CHALLENGE -> {
                        itemView.findViewById<ImageView>(R.id.ivStatus).makeGone()
                        // Places 1 to 3 get their own labels. Any other place, or a missing
                        // challenge, clears the text. No colour is set here, so the status colour
                        // chosen above remains.
                        when(item.detail.challenge?.place){
                            1 -> itemView.findViewById<TextView>(R.id.tvStatus).text = itemView.context.getString(R.string.app_you_won_title)
                            2 ->itemView.findViewById<TextView>(R.id.tvStatus).text = itemView.context.getString(R.string.app_2nd_place_title)
                            3 ->itemView.findViewById<TextView>(R.id.tvStatus).text = itemView.context.getString(R.string.app_3rd_place_title)
                            else -> itemView.findViewById<TextView>(R.id.tvStatus).text = ""
                        }
                    }
                    TransactionType.TIED_CHALLENGE -> {
                        itemView.findViewById<ImageView>(R.id.ivStatus).makeGone()
                        itemView.findViewById<TextView>(R.id.tvStatus).text = itemView.context.getString(R.string.app_you_tied_title)
                        itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#EDAB56"))
                    }
                    TransactionType.CANCELLED_CHALLENGE->{
                        itemView.findViewById<ImageView>(R.id.ivStatus).makeGone()
                        itemView.findViewById<TextView>(R.id.tvStatus).text = itemView.context.getString(R.string.app_cancelled_title)
                        itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#F74C50"))
                    }
                    else -> { }
                }
                //Raise
                when(item.detail.type){
                    TransactionType.CANCELLED_RAISE -> {
                        itemView.findViewById<ImageView>(R.id.ivStatus).makeGone()
                        itemView.findViewById<TextView>(R.id.tvStatus).text = itemView.context.getString(R.string.app_cancelled_title)
                        itemView.findViewById<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#F74C50"))
                    }
                    TransactionType.RAISE -> {
                        itemView.findViewById<ImageView>(R.id.ivStatus).makeInVisible()
                        itemView.findViewById<TextView>(R.id.tvStatus).makeInVisible()
                    }
                    else -> { }
                }
            }
            // The description line is shown only for non-empty titleBottom and collapsed
            // otherwise, whether or not detail exists.
            if (item.titleBottom.isNotEmpty()){
                itemView.findViewById<TextView>(R.id.tvDescription).makeVisible()
                itemView.findViewById<TextView>(R.id.tvDescription).text = item.titleBottom
            }else
                itemView.findViewById<TextView>(R.id.tvDescription).makeGone()
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Draws one label/value row. Its type decides the separator and background so consecutive rows
     * form one rounded group.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bindItem(item: TransactionItem) {
            // TOP shows the separator with top-rounded corners, BOT hides it with bottom-rounded
            // corners, and MID shows it on a flat dark_grey fill. Other types leave the separator
            // and background as the layout or a prior bind set them.
            when (item.type) {
                TransactionItemType.TOP -> {
                    itemView.findViewById<View>(R.id.lineSeparate).visibility = View.VISIBLE
                    itemView.findViewById<ConstraintLayout>(R.id.view_container).setBackgroundResource(R.drawable.bg_top_radius)
                }
                TransactionItemType.BOT -> {
                    itemView.findViewById<View>(R.id.lineSeparate).visibility = View.GONE
                    itemView.findViewById<ConstraintLayout>(R.id.view_container).setBackgroundResource(R.drawable.bg_bottom_radius)
                }
                TransactionItemType.MID -> {
                    itemView.findViewById<View>(R.id.lineSeparate).visibility = View.VISIBLE
                    itemView.findViewById<ConstraintLayout>(R.id.view_container).setBackgroundColor(itemView.context.getColor(R.color.dark_grey))
                }
                TransactionItemType.HEADER -> itemView.findViewById<View>(R.id.lineSeparate).visibility = View.GONE
                else -> {
                }
            }
            itemView.findViewById<TextView>(R.id.tvTitleTop).text = item.titleTop
            // A non-empty bottom title is shown under the top one; an empty one collapses so the
            // row shrinks.
            if (item.titleBottom.isNotEmpty()) {
                itemView.findViewById<TextView>(R.id.tvTitleBottom).makeVisible()
                itemView.findViewById<TextView>(R.id.tvTitleBottom).text = item.titleBottom
            }
            else
                itemView.findViewById<TextView>(R.id.tvTitleBottom).makeGone()
            itemView.findViewById<TextView>(R.id.tvPlus).text = item.signValue
            itemView.findViewById<TextView>(R.id.tvValue).text = item.value
            // The font is set on every bind, so a recycled row never keeps the other font.
            // Currency values get the medium font plus symbol colouring, and other values get the
            // book font.
            if (item.currency != null) {
                CalligraphyUtils.applyFontToTextView(itemView.context, itemView.findViewById<TextView>(R.id.tvValue), "fonts/Gotham-Medium.otf")
                itemView.findViewById<TextView>(R.id.tvValue).setColorForCurrencySymbol(item.currency)
            } else {
                CalligraphyUtils.applyFontToTextView(itemView.context, itemView.findViewById<TextView>(R.id.tvValue), "fonts/Gotham-Book.otf")
            }
        }
    }

    /**
     * Binds only the title text. It ignores titleBottom, value and currency.
     */
    class HeaderTitleViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView){
        fun bindItem(item: TransactionItem) {
            itemView.findViewById<TextView>(R.id.tvHeaderTitle).text = item.titleTop
        }
    }
}
