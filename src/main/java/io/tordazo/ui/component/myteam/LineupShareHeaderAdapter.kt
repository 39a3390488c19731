/*
 * Supplies header labels for a strip that seems to scroll without end. The headers are repeated
 * scrollPage times, and each position maps back to a header by modulo. Only the selected position
 * is drawn fully opaque.
 */
package io.tordazo.ui.component.myteam

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R

class LineupShareHeaderAdapter : RecyclerView.Adapter<LineupShareHeaderAdapter.ItemHolder>() {

    private var isSharingModeEnable: Boolean = false
    private val headerList = arrayListOf<String>()
    val scrollPage: Int = 1000
    /**
     * This is an adapter position in the repeated range, not an index into headerList.
     */
    private var selectedPosition: Int = 1

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(header: String, position: Int) {

            itemView.findViewById<TextView>(R.id.tvHeader).text = header
            // The selected item shows at full opacity. Others are hidden in sharing mode and
            // dimmed to 0.4 otherwise.
            itemView.findViewById<TextView>(R.id.tvHeader).alpha =
                if (position == selectedPosition) 1f else if (isSharingModeEnable) 0f else .4f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_share_header, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        if (headerList.isNotEmpty())
            // With 3 headers, position 7 shows headerList[1], since 7 % 3 = 1.
            holder.bind(headerList[position % headerList.size], position)
    }

    // The headers are repeated scrollPage times so the list appears to scroll endlessly.
    override fun getItemCount(): Int = headerList.size * scrollPage

    fun setItems(headerList: List<String>) {
        this.headerList.clear()
        this.headerList.addAll(headerList)
        notifyDataSetChanged()
    }

    fun updatePosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Counts distinct headers, not the repeated item count.
     */
    fun getActualListSize(): Int = if (headerList.isEmpty()) 0 else headerList.size

    fun hideUnselectedItem(isSharingModeEnable: Boolean) {
        // There is no notify here, so the new mode only shows on the next rebind, such as after
        // updatePosition or setItems.
        this.isSharingModeEnable = isSharingModeEnable
    }
}
