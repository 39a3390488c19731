/*
 * Lists leagues with a logo, a name and a select toggle. The user's choice is kept in two parallel
 * lists, one of competition ids and one of the matching league objects. Both lists are passed by
 * reference to each ItemViewHolder bind, so a toggle edits the adapter's own state, and
 * selectedLeagues can be read back as the result. setData must run before
 * setDefaultSelectedLeaguesId, because the default ids are matched against the leagues already
 * loaded.
 */
package io.tordazo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.tordazo.R
import io.tordazo.extensions.loadUrl
import io.tordazo.network.model.create.team.LeagueBasicResponse
import kotlinx.android.synthetic.main.item_favorite_league.view.*

class CompetitionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // These ids set the checked state drawn on bind.
    private val selectedLeaguesId = ArrayList<Int>()
    // The public result of the selection; holders add and remove entries here when a row is
    // toggled.
    val selectedLeagues = ArrayList<LeagueBasicResponse>()
    private val leagues = arrayListOf<LeagueBasicResponse>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_favorite_league, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder
        viewHolder.bindItem(
            leagues[position],
            selectedLeagues,
            selectedLeaguesId
        )
    }

    override fun getItemCount(): Int {
        return leagues.size
    }

    fun setData(leagues: List<LeagueBasicResponse>) {
        this.leagues.clear()
        this.leagues.addAll(leagues)
        notifyDataSetChanged()
    }

    fun setDefaultSelectedLeaguesId(selectedLeaguesId: ArrayList<Int>) {
        this.selectedLeaguesId.clear()
        this.selectedLeaguesId.addAll(selectedLeaguesId)
        // An id with no loaded league stays in selectedLeaguesId but adds nothing to
        // selectedLeagues.
        selectedLeaguesId.forEach { competitionId ->
            leagues.firstOrNull { it.competitionId == competitionId }
                ?.let {
                    selectedLeagues.add(it)
                }
        }

        notifyDataSetChanged()
    }

    open class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(
            league: LeagueBasicResponse,
            selectedLeagues: ArrayList<LeagueBasicResponse>,
            selectedLeaguesId: ArrayList<Int>
        ) {
            // The layout's collapse button is hidden in this list.
            itemView.btnCollapse.visibility = View.GONE
            itemView.tvLeagueTitle.text = league.name
            league.leagueLogo?.let {
                itemView.ivLeagueLogo.loadUrl(it)
            }
            // The initial state comes from the id list, while the click handler below decides from
            // selectedLeagues.
            val isSelected = selectedLeaguesId.contains(league.competitionId)
            itemView.btnSelectAll.setIsChecked(isSelected)
            // The handler is replaced on every bind, so it always refers to the league currently
            // shown in this row.
            itemView.btnSelectAll.setOnClickListener {
                // Leagues are matched by competitionId. For example, if league 5 is already in
                // selectedLeagues, a tap unchecks it and removes it from both lists; otherwise the
                // tap checks it and adds it to both.
                val checked =
                    selectedLeagues.any { it.competitionId == league.competitionId }
                if (checked) {
                    itemView.btnSelectAll.setIsChecked(false)
                    selectedLeagues.remove(league)
                    selectedLeaguesId.remove(league.competitionId)
                } else {
                    itemView.btnSelectAll.setIsChecked(true)
                    selectedLeagues.add(league)
                    selectedLeaguesId.add(league.competitionId)
                }
            }
        }
    }
}
