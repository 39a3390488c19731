/*
 * Shows team colours as tinted swatches in a RecyclerView and reports the tapped position to the
 * listener. Colours are appended through addItems, and each swatch's tint comes from its colour
 * string parsed with Color.parseColor.
 */
package io.tordazo.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.tordazo.R
import io.tordazo.data.dto.register.TeamColor
import io.tordazo.extensions.setBackgroundTint
import io.tordazo.ui.listener.OnItemClickListener
import kotlinx.android.synthetic.main.item_team_color.view.*

class ColorAdapter(
    private val listener: OnItemClickListener
) :
    RecyclerView.Adapter<ColorAdapter.ViewHolder>() {

    // This list only grows, because addItems appends without clearing.
    private val colors = arrayListOf<TeamColor>()

    override fun onCreateViewHolder(root: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(root.context).inflate(R.layout.item_team_color, root, false)
        return ViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each swatch's tint is set again on every bind, so a recycled holder shows the colour of
        // its current position.
        holder.bindColor(getItem(position))
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    // There is no bounds check, so callers must pass a position below getItemCount().
    fun getItem(position: Int) = colors[position]

    fun addItems(colors: List<TeamColor>) {
        this.colors.addAll(colors)
    }

    class ViewHolder(itemView: View, listener: OnItemClickListener) :
        RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                // The position is read at tap time, so it reflects the row's current place in the
                // adapter.
                listener.onItemClick(bindingAdapterPosition)
            }
        }

        fun bindColor(teamColor: TeamColor) {
            // Color.parseColor accepts "#FF0000" but throws IllegalArgumentException for a string
            // it cannot parse, such as "FF0000" without the leading #.
            itemView.colorItem.setBackgroundTint(Color.parseColor(teamColor.color))
        }
    }
}
