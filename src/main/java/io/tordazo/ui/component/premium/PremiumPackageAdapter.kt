/*
 * Lists purchasable premium packages as full-width cards, highlights the selected card and reports
 * that package to a weakly held listener. setItems supplies the packages, and updatePosition picks
 * the selected row; both redraw every row. updatePackagePrice adds billing details, which bind
 * matches to packages by productId. Each bind fills the name, coins, cards and price text, then
 * either styles the card as selected with a border effect drawable or dims it.
 */
package io.tordazo.ui.component.premium

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient.ProductType
import io.tordazo.R
import io.tordazo.data.billing.PackageItem
import io.tordazo.extensions.displayCurrency
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.network.model.wallet.PurchasePackage
import io.tordazo.ui.custom.RectangleBorderEffectsView
import io.tordazo.ui.custom.richpath.RichPathView
import io.tordazo.utils.Utils
import java.lang.ref.WeakReference

class PremiumPackageAdapter (
    val listener: WeakReference<PremiumPackageListener>
) : RecyclerView.Adapter<PremiumPackageAdapter.ItemHolder>() {

    /**
     * This list is only ever appended to. When two entries share a productId, find returns the one
     * added first.
     */
    private val purchaseItemsInfo = arrayListOf<PackageItem>()
    private val premiumPackageList = arrayListOf<PurchasePackage>()
    /**
     * -1 matches no position, so every card stays dimmed until updatePosition is called.
     */
    private var selectedPosition = -1

    interface PremiumPackageListener {
        fun onPackageSelected(premiumPackage: PurchasePackage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_premium_package, parent, false)
        return ItemHolder(v)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        if(premiumPackageList.isNullOrEmpty()) return
        holder.bind(premiumPackageList[position], position)
    }

    override fun getItemCount() = premiumPackageList.size

    fun setItems(premiumPackageList: List<PurchasePackage>) {
        this.premiumPackageList.clear()
        this.premiumPackageList.addAll(premiumPackageList)
        notifyDataSetChanged()
    }

    fun updatePosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Appends without clearing or redrawing, so new prices appear only when rows are bound again,
     * for example after setItems or updatePosition.
     */
    fun updatePackagePrice(purchaseItemsInfo: ArrayList<PackageItem>) {
        this.purchaseItemsInfo.addAll(purchaseItemsInfo)
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // Sizes each holder's card once, to the screen width minus the margin_56dp dimension.
            // For example, a 1080 px screen and a 168 px margin give a 912 px card.
            val fullScreenWidth = Utils.screenWidth - itemView.context.resources.getDimensionPixelSize(R.dimen.margin_56dp)
            val params =  itemView.findViewById<ConstraintLayout>(R.id.viewContainer).layoutParams
            params.width = fullScreenWidth
            itemView.findViewById<ConstraintLayout>(R.id.viewContainer).layoutParams = params
        }

        fun bind(premiumPackage: PurchasePackage, position: Int) {
            itemView.findViewById<TextView>(R.id.tvPackageName).text = premiumPackage.name

            itemView.findViewById<TextView>(R.id.tvCoins).text = "${premiumPackage.coinsAmount.displayCurrency()} ${itemView.context.resources.getString(R.string.app_currency_coins_title).lowercase()} + "

            itemView.findViewById<TextView>(R.id.tvCard).text = "${premiumPackage.cardAmount} ${itemView.context.resources.getString(R.string.app_cards_title)}"

            itemView.findViewById<TextView>(R.id.tvMonth).text = ""

            val matchingPackageItem = purchaseItemsInfo.find { it.productId == premiumPackage.productId }

            // INAPP products get the lifetime wording. Any other type, including no matching item,
            // gets the monthly wording, and with no match the price argument is null.
            if (matchingPackageItem?.productDetails?.productType == ProductType.INAPP) {
                itemView.findViewById<TextView>(R.id.tvMonth).text = String.format(itemView.context.resources.getString(R.string.app_subscription_received_lifetime_title),
                    matchingPackageItem?.price)
            } else {
                itemView.findViewById<TextView>(R.id.tvMonth).text = String.format(itemView.context.resources.getString(R.string.app_subscription_received_monthly_title),
                    matchingPackageItem?.price)
            }

            if(position == selectedPosition){
                // This fires on every bind of the selected row, not only on a tap, so each redraw
                // reports the package again. If the listener has been collected, the call is
                // skipped but the selected styling still applies.
                listener.get()?.onPackageSelected(premiumPackage)
                itemView.findViewById<ConstraintLayout>(R.id.viewContainer).alpha = 1.0f
                itemView.findViewById<ConstraintLayout>(R.id.viewContainer).setBackgroundResource(R.drawable.bg_premium_banner)
                setupBorderEffect()
                itemView.findViewById<ImageView>(R.id.ivEffects).makeVisible()
            } else {
                // The effect image is hidden here so that a recycled, previously selected holder
                // loses its border.
                itemView.findViewById<ConstraintLayout>(R.id.viewContainer).alpha = 0.2f
                itemView.findViewById<ConstraintLayout>(R.id.viewContainer).setBackgroundResource(R.drawable.bg_stroked_radius_12dp_bold_dark_base)
                itemView.findViewById<ImageView>(R.id.ivEffects).makeGone()
            }
        }

        private fun setupBorderEffect() {
            itemView.findViewById<View>(R.id.layoutBorderEffect).findViewById<RichPathView>(R.id.pathView).setVectorDrawable(R.drawable.vector_premium_banner)
            val path = itemView.findViewById<View>(R.id.layoutBorderEffect).findViewById<RichPathView>(R.id.pathView).findRichPathByName("path")
            val drawable = RectangleBorderEffectsView()


            // When no path named "path" is found, no drawable is set.
            path?.let {
                // Colours and offsets line up index by index, six of each, with the offsets rising
                // from 0 to 1.
                drawable.setCustomPath(
                    it, itemView.findViewById<ConstraintLayout>(R.id.viewContainer),
                    intArrayOf(
                        Color.parseColor("#00000000"),
                        Color.parseColor("#4C000000"),
                        Color.parseColor("#CC000000"),
                        Color.parseColor("#CC000000"),
                        Color.parseColor("#4C000000"),
                        Color.parseColor("#00000000")
                    ),
                    floatArrayOf(0.0f, 0.13f, 0.35f, 0.66f, 0.83f, 1.0f)
                )

                itemView.findViewById<View>(R.id.layoutBorderEffect).findViewById<ImageView>(R.id.ivEffects).setImageDrawable(drawable)
            }
        }
    }
}
