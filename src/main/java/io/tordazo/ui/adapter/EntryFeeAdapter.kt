/*
 * Shows entry-fee options in a RecyclerView, highlights one selected option and locks options
 * above a fee limit for users who are not premium. bindData ties each row's click either to
 * opening the subscription view, for a locked row, or to recording the position through
 * setSelectedIndex and telling the listener. setSelectedIndex redraws every row, so only the
 * chosen position gets the selected background. setItem replaces the items but leaves
 * selectedIndex as it was.
 */
package io.tordazo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R
import io.tordazo.data.dto.deposit.EntryFeeItem
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setColorForCurrencySymbol
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.ui.listener.EntryFeeListener
import io.tordazo.utils.DataManager
import io.tordazo.utils.ScreenUtils

class EntryFeeAdapter(val listener: EntryFeeListener) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private val entryFeeItems = ArrayList<EntryFeeItem>()
  /**
   * -1 means nothing is selected; any other value is a position in entryFeeItems.
   */
  private var selectedIndex = -1
  /**
   * Only fee values strictly above this are locked for non-premium users, so a value of exactly
   * 500 stays selectable.
   */
  val entryFeeLimitAmount = 500

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryFeeViewHolder {
    val view = LayoutInflater
      .from(parent.context)
      .inflate(R.layout.item_entry_fee, parent, false)
    return EntryFeeViewHolder(view)
  }

  /**
   * The cast holds because onCreateViewHolder only ever creates EntryFeeViewHolder.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as EntryFeeViewHolder).bindData(entryFeeItems[position], position)
  }

  override fun getItemCount(): Int {
    return entryFeeItems.size
  }

  /**
   * selectedIndex is not reset, so the highlight stays on the same position in the new list.
   */
  fun setItem(list: ArrayList<EntryFeeItem>) {
    entryFeeItems.clear()
    entryFeeItems.addAll(list)
    notifyDataSetChanged()
  }

  inner class EntryFeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bindData(entryFeeItem: EntryFeeItem, position: Int) {
      itemView.findViewById<ConstraintLayout>(R.id.viewContainer)
        .setOnSingleClickListener {
          // Same premium test as the display branch below, run again at click time, so a row shown
          // as locked opens the subscription view instead of being selected.
          if (!DataManager.isPremiumUser() && (entryFeeItem.value > entryFeeLimitAmount)) {
            ScreenUtils.showSubscriptionView()
          }else{
            setSelectedIndex(position)
            listener.onItemSelected(entryFeeItem)
          }
        }

      // Each bind sets the background in both branches because recycled views keep the previous
      // row's background.
      if (selectedIndex != -1 && position == selectedIndex) {
        itemView.findViewById<ConstraintLayout>(R.id.viewContainer)
          .setBackgroundResource(R.drawable.bg_stroked_radius_12dp_selected)
      } else {
        itemView.findViewById<ConstraintLayout>(R.id.viewContainer)
          .setBackgroundResource(R.drawable.bg_stroked_radius_12dp_normal)
      }

      itemView
        .findViewById<TextView>(R.id.tvFee).text = entryFeeItem.displayValue

      itemView
        .findViewById<TextView>(R.id.tvFee).setColorForCurrencySymbol(entryFeeItem.currency)

      // Locked rows show the premium icon at 0.2 alpha; the else branch restores both, since
      // recycled views may carry a locked row's state.
      if (!DataManager.isPremiumUser() && (entryFeeItem.value > entryFeeLimitAmount)) {
        itemView.findViewById<ImageView>(R.id.ivPremium).makeVisible()
        itemView.findViewById<ConstraintLayout>(R.id.viewContainer).alpha = 0.2f
      } else {
        itemView.findViewById<ImageView>(R.id.ivPremium).makeGone()
        itemView.findViewById<ConstraintLayout>(R.id.viewContainer).alpha = 1f
      }
    }
  }

  /**
   * Redraws every row so the previous row loses its highlight and the new one gains it.
   */
  fun setSelectedIndex(index: Int) {
    selectedIndex = index
    notifyDataSetChanged()
  }
}
