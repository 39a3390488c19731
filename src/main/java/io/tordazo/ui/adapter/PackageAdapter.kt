/*
 * Lists coin packages the user can buy and tracks which one is picked, highlighting it and telling
 * a WalletListener. setItem replaces the packages and setSelectedIndex records the choice, and
 * both redraw every row. PackageViewHolder is an inner class, so it reads selectedIndex and calls
 * setSelectedIndex directly. A tap goes first through setSelectedIndex, which rebinds all rows
 * with the new highlight, and then to the listener.
 */
package io.tordazo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R
import io.tordazo.data.billing.PackageItem
import io.tordazo.data.billing.PackageType
import io.tordazo.extensions.displayCurrency
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.ui.listener.WalletListener
import java.lang.ref.WeakReference

/**
 * The listener is held weakly, so the adapter does not keep the listening screen alive. Once that
 * screen is collected, taps still move the highlight but no callback is made.
 */
class PackageAdapter(val listener: WeakReference<WalletListener>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val packageItems: ArrayList<PackageItem> = arrayListOf()
    /**
     * -1 means no package is selected, so every row uses the normal background.
     */
    private var selectedIndex: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_purchase, parent, false)
        return PackageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PackageViewHolder).bindData(packageItems[position], position)
    }

    override fun getItemCount(): Int {
        return packageItems.size
    }

    fun setItem(list: ArrayList<PackageItem>) {
        packageItems.clear()
        packageItems.addAll(list)
        notifyDataSetChanged()
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    inner class PackageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(packageItem: PackageItem, position: Int) {
            if (packageItem.type == PackageType.ADMOB) {
                itemView.findViewById<TextView>(R.id.tvFree).makeVisible()
            } else {
                itemView.findViewById<TextView>(R.id.tvFree).makeGone()
            }

            itemView.findViewById<TextView>(R.id.tvCoinAmount).text =
                packageItem.value.displayCurrency()
            itemView.findViewById<TextView>(R.id.tvPriceDisplay).text =
                (if (packageItem.type == PackageType.ADMOB) "" else "Price: ") + packageItem.price

            if (selectedIndex != -1 && position == selectedIndex) {
                itemView.findViewById<ConstraintLayout>(R.id.viewContainer)
                    .setBackgroundResource(R.drawable.bg_stroked_radius_12dp_selected)
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.viewContainer)
                    .setBackgroundResource(R.drawable.bg_stroked_radius_12dp_normal)
            }

            // The row's position and item are captured at bind time. The selection is updated
            // before the listener is told, so the new highlight is already requested when
            // onPackageSelected runs.
            itemView.findViewById<ConstraintLayout>(R.id.viewContainer).setOnClickListener {
                setSelectedIndex(position)
                listener.get()?.onPackageSelected(packageItem)
            }
        }
    }
}
