/*
 * Lists one player's upcoming matches, one row per entry of player.matches, showing both team
 * names, both logos and the match date and time. The player is fixed when the adapter is built,
 * and the adapter keeps no copy of the matches. Row count and bound data are always read from
 * player.matches as it is at that moment.
 */
package io.tordazo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R
import io.tordazo.extensions.loadUrl
import io.tordazo.extensions.toText
import io.tordazo.network.model.line.up.MatchResponse
import io.tordazo.network.model.line.up.PlayerResponse

class PlayerUpcomingGameAdapter(val player: PlayerResponse) :
    RecyclerView.Adapter<PlayerUpcomingGameAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_player_upcoming_games, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding is skipped when matches is empty. With an empty list getItemCount also returns
        // 0, so no row is bound in that case.
        player.matches.takeIf { it.isNotEmpty() }?.apply {
            holder.bindItem(this[position])
        }
    }

    override fun getItemCount(): Int {
        return player.matches.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(match: MatchResponse) {
            itemView.findViewById<TextView>(R.id.tvHomeTeam).text = match.homeTeamName
            itemView.findViewById<TextView>(R.id.tvAwayTeam).text = match.awayTeamName
            // The same date goes through toText twice: once with the "HH:mm" pattern for the time
            // view and once with "MMM dd" for the date view.
            itemView.findViewById<TextView>(R.id.tvMatchTime).text =
                match.date.toText(itemView.context, "HH:mm")
            itemView.findViewById<TextView>(R.id.tvMatchDate).text =
                match.date.toText(itemView.context, "MMM dd")
            // Each logo view is loaded from its own URL field through loadUrl on every bind. This
            // replaces whatever image a recycled row showed before.
            itemView.findViewById<ImageView>(R.id.ivTeamHomeLogo)
                .loadUrl(match.homeTeamLogo)
            itemView.findViewById<ImageView>(R.id.ivTeamAwayLogo)
                .loadUrl(match.awayTeamLogo)
        }
    }
}
