/*
 * Shows a table of statistics with the current and last season side by side, one row per title.
 * The ViewHolder looks up each title in both maps on its own, so a title can have a value in one
 * season and not in the other.
 */
package io.tordazo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R

class PlayerSeasonsAdapter(
    private val arrayTitle: ArrayList<String>,
    private val currentSeasonStatisticsMap: HashMap<String, Int>,
    private val lastSeasonStatisticsMap: HashMap<String, Int>
) :
    RecyclerView.Adapter<PlayerSeasonsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_player_seasons, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(position,currentSeasonStatisticsMap,lastSeasonStatisticsMap,arrayTitle)
    }

    override fun getItemCount(): Int {
        // The row count comes from the current-season map, while each row reads arrayTitle at its
        // position. arrayTitle therefore needs at least as many entries as that map has keys.
        return currentSeasonStatisticsMap.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both maps and the title list are passed in on every bind rather than stored, so the
         * holder keeps no state between rebinds.
         */
        fun bindItem(position : Int, currentSeasonStatisticsMap:HashMap<String, Int>, lastSeasonStatisticsMap:HashMap<String, Int>,arrayTitle:ArrayList<String>) {
            val title = arrayTitle[position]
            itemView.findViewById<TextView>(R.id.tvTitle).text = title
            itemView.findViewById<TextView>(R.id.tvCurrentValue).text =
                if (currentSeasonStatisticsMap[title] == null || currentSeasonStatisticsMap[title] != -1){ currentSeasonStatisticsMap[title].toString() } else "-"
            itemView.findViewById<TextView>(R.id.tvLastValue).text =
                if (lastSeasonStatisticsMap[title] == null || lastSeasonStatisticsMap[title] != -1){ lastSeasonStatisticsMap[title].toString() } else "-"
        }
    }
}
