/*
 * Shows a list of transactions as rows in a RecyclerView and passes row clicks to the listener
 * given to the constructor. Each row is filled from one TransactionInfo in historyList by the
 * ViewHolder, and only the last row shows the end-of-list marker. setItem replaces the list,
 * addMoreItem appends entries whose id is not yet present, and clearData empties it. Each of these
 * redraws every row afterwards.
 */
package io.tordazo.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.tordazo.R
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setBackgroundTintRes
import io.tordazo.extensions.setColorForCurrencySymbol
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.model.transaction.TransactionInfo
import kotlinx.android.synthetic.main.item_transaction_history.view.*

class TransactionHistoryAdapter(
    val listener: OnTransactionItemClickListener
) : RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder>() {

    // Backing data for every row. The methods below change it and then call notifyDataSetChanged
    // so the view redraws.
    val historyList: ArrayList<TransactionInfo> = ArrayList()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(transactionInfo: TransactionInfo, listener: OnTransactionItemClickListener, position: Int) {
            itemView.apply {
                tvType.text = transactionInfo.getTypeDisplay(context)
                tvTime.text = transactionInfo.getDisplayDate(context)
                tvValue.text = transactionInfo.balanceChangedDisplay()
                tvValue.setColorForCurrencySymbol(transactionInfo.currency)
                tvStatus.text = transactionInfo.getStatusDisplay(context)
                ivStatus.setBackgroundTintRes(transactionInfo.getStatusTintColor())
                tvSign.text = transactionInfo.getSign()
                // Clicking anywhere on the row hands this row's transaction to the listener.
                this.setOnSingleClickListener { listener.onItemClick(transactionInfo) }
                // Only the last item shows the end-of-list marker
                if (position == historyList.size - 1) {
                    tvEndOfList.makeVisible()
                } else {
                    // Rows are recycled, so a view that once showed the marker as the last row
                    // must hide it explicitly here.
                    tvEndOfList.makeGone()
                }
            }
        }
    }

    // attachToRoot is false because RecyclerView attaches the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_transaction_history, parent, false)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(historyList[position], listener, position)
    }

    override fun getItemCount(): Int = historyList.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: ArrayList<TransactionInfo>) {
        historyList.clear()
        historyList.addAll(items)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addMoreItem(items: ArrayList<TransactionInfo>) {
        // Skip items whose id is already in the list
        items.forEach {
            // The id check also covers the batch itself. If a batch holds ids 5, 5, 6, the first 5
            // is added, so the second 5 is skipped. Each check scans the whole current list.
            if (!historyList.any { item -> item.id == it.id }) {
                historyList.add(it)
            }
        }
        // A full refresh also rebinds the old last row, so its end-of-list marker is hidden now
        // that newer rows follow it.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        historyList.clear()
        notifyDataSetChanged()
    }

    interface OnTransactionItemClickListener {
        fun onItemClick(transactionInfo: TransactionInfo)
    }
}
