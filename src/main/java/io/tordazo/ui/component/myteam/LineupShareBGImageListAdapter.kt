/*
 * RecyclerView adapter for the choice of background when sharing a lineup. setBackgroundList
 * replaces the items and marks one of them as selected. Each cell is a square sized from the
 * screen width. Tapping a cell tells the listener, moves the selection to that item and rebinds
 * all rows, so exactly the cells whose name matches show the border.
 */
package io.tordazo.ui.component.myteam

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import io.tordazo.R
import io.tordazo.data.dto.myteam.LineupShareBGImage
import io.tordazo.extensions.loadUrl
import io.tordazo.extensions.makeInVisible
import io.tordazo.extensions.makeVisible
import io.tordazo.utils.Utils

class LineupShareBGImageListAdapter(val listener: SelectBackgroundListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter keeps its own list, and setBackgroundList copies items into it, so later changes
     * to the caller's list do not reach the adapter.
     */
    private val bgList: ArrayList<LineupShareBGImage> = arrayListOf()
    /**
     * Items are matched to this by name, not by identity; while it is null, no cell shows the
     * border.
     */
    private var defaultSelectedItem: LineupShareBGImage? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_team_background, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // There is only one view type, so every holder is an ItemViewHolder.
        val itemHolder = holder as ItemViewHolder
        val info = bgList[position]
        itemHolder.bindItem(info)
    }

    override fun getItemCount(): Int {
        return bgList.size
    }

    fun setBackgroundList(
        bgList: ArrayList<LineupShareBGImage>,
        defaultSelectedItem: LineupShareBGImage
    ) {
        this.bgList.clear()
        this.bgList.addAll(bgList)
        this.defaultSelectedItem = defaultSelectedItem
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // Two cells fit side by side after the margin is removed. For example, with a 1080 px
            // screen and a 234 px margin, each side is (1080 - 234) / 2 = 423 px.
            val screenWidth =
                (Utils.screenWidth - itemView.context.resources.getDimensionPixelSize(R.dimen.margin_78dp)) / 2
            val layoutParams = itemView.findViewById<ConstraintLayout>(R.id.cardContainer).layoutParams
            layoutParams.apply {
                this.width = screenWidth
                this.height = screenWidth
            }
            // Assigning the params back makes the view request a new layout with the square size.
            itemView.findViewById<ConstraintLayout>(R.id.cardContainer).layoutParams = layoutParams
        }

        fun bindItem(info: LineupShareBGImage) {
            itemView.findViewById<ImageView>(R.id.ivBackground).loadUrl(info.thumbUrl, R.color.dark_base)
            if (info.name == defaultSelectedItem?.name) {
                itemView.findViewById<CardView>(R.id.viewSelectedBorder).makeVisible()
            } else {
                itemView.findViewById<CardView>(R.id.viewSelectedBorder).makeInVisible()
            }
            itemView.findViewById<ConstraintLayout>(R.id.cardContainer).setOnClickListener {
                listener.onItemBackgroundSelected(info)
                defaultSelectedItem = info
                // A full rebind is needed so the border is removed from the previously selected
                // cell as well as drawn on the new one.
                notifyDataSetChanged()
            }
        }
    }

    interface SelectBackgroundListener {
        fun onItemBackgroundSelected(info: LineupShareBGImage)
    }
}
