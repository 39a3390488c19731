/*
 * Shows one row per statistic title, pairing it with the player's value from the last game. The
 * titles set both the number and the order of rows, and the map is only looked up by title.
 */
package io.tordazo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R

/**
 * arrayTitle sets which statistics appear and in what order. Keys in personStatisticsMap that are
 * not in it are never shown.
 */
class PlayerLastGameAdapter(
    private val arrayTitle: ArrayList<String>,
    private val personStatisticsMap: HashMap<String, Int>
) :
    RecyclerView.Adapter<PlayerLastGameAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_player_last_game, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val title = arrayTitle[position]
        holder.bindItem(
            title,
            if (personStatisticsMap[title] == null || personStatisticsMap[title] != -1) {
                personStatisticsMap[title].toString()
            } else "-"
        )
    }

    override fun getItemCount(): Int {
        return arrayTitle.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(title: String, value: String) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = title
            itemView.findViewById<TextView>(R.id.tvValue).text = value
        }
    }
}
