/*
 * Shows a list of football matches grouped under date headers, built from a merged and ordered
 * copy of the matches handed to addItems. addItems merges incoming matches into matchesList by
 * matchId, rebuilds displayDataList by putting a placeholder header match before each run of
 * matches on a new date, then redraws the whole list. getItemViewType picks the header or item row
 * by checking whether both team ids equal UNKNOW_ID, and onBindViewHolder sends each position to
 * the matching holder. Rows with a real team show its name and logo, and rows without one show a
 * TBD label and jersey image.
 */
package io.tordazo.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.tordazo.R
import io.tordazo.extensions.loadUrl
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.toText
import io.tordazo.network.model.matches.Match
import io.tordazo.utils.Dates
import io.tordazo.utils.Utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Keeps two lists: matchesList holds the merged matches, and displayDataList is what RecyclerView
 * reads, with headers mixed in.
 */
class FixturesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Merged matches with no headers, kept so a later addItems can update entries by matchId;
     * emptied only by clearData.
     */
    private val matchesList = arrayListOf<Match>()
    /**
     * Rows as shown, rebuilt in full on every addItems call; every position, count and view type
     * comes from this list.
     */
    private val displayDataList = arrayListOf<Match>()

    /**
     * viewType comes from getItemViewType, so only HEADER gets the header layout and any other
     * value gets the fixture row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) {
            val headerView = inflater.inflate(R.layout.fixture_header, parent, false)
            ItemHeaderViewHolder(headerView)
        } else {
            val itemView = inflater.inflate(R.layout.item_fixture, parent, false)
            ItemViewHolder(itemView)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A header is any Match whose home and away team ids are both UNKNOW_ID, which is how
        // addItems builds its placeholders.
        return if (displayDataList[position].homeTeamId == UNKNOW_ID && displayDataList[position].awayTeamId == UNKNOW_ID) {
            HEADER
        } else {
            ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on RecyclerView passing a holder made by onCreateViewHolder for this
        // same view type.
        if (getItemViewType(position) == HEADER) {
            val itemViewHolder = holder as ItemHeaderViewHolder
            itemViewHolder.bindItem(displayDataList[position])
        } else {
            val itemViewHolder = holder as ItemViewHolder
            itemViewHolder.bindItem(displayDataList[position])
        }
    }

    override fun getItemCount(): Int {
        return displayDataList.size
    }

    fun addItems(matches: List<Match>, isFetchNewData: Boolean) {
        // On the first load the matches are added as given, so duplicate matchIds in that batch
        // are both kept.
        if (matchesList.isEmpty()) {
            matchesList.addAll(matches)
        } else {
            // Later batches are merged: with [A(id 1), B(id 2)] stored and [B'(id 2), C(id 3)]
            // incoming, the result is [A, B', C], with B' in B's slot and C at the end.
            matches.forEach { match ->
                val fixture = matchesList.indexOfFirst { fixtureItem -> fixtureItem.matchId == match.matchId }
                if (fixture != -1) {
                    matchesList[fixture] = match
                } else {
                    matchesList.add(match)
                }
            }
        }

        displayDataList.clear()

        // Sorting happens only when isFetchNewData is false; sortBy is stable, so matches with
        // equal dates keep their order.
        if (!isFetchNewData) {
            matchesList.sortBy { it.date }
        }

        // -1 only serves as a start value so that the first match gets a header, assuming
        // Dates.isSameDate treats it as a different day.
        var prevDate: Long = -1
        matchesList.forEach { fixture ->
            val currentDate = fixture.date
            // Headers only compare each match with the one just before it, so a date gets a single
            // header only while its matches sit next to each other; in an unsorted list a date can
            // appear more than once.
            if (!Dates.isSameDate(currentDate, prevDate)) {
                // Date headers are placeholder matches whose team ids are UNKNOW_ID
                val header =
                    Match("", UNKNOW_ID, "", currentDate, "", UNKNOW_ID, "", UNKNOW_ID, fixture.matchStatus, 0, 0, UNKNOW_ID)
                displayDataList.add(header)
                prevDate = currentDate
            }
            displayDataList.add(fixture)
        }
        // Matches on day 1, day 1 and day 2 give [header, m1, m2, header, m3], so getItemCount
        // becomes 5.
        notifyDataSetChanged()
    }

    /**
     * Returns the list the adapter itself uses, headers included, so callers must skip placeholder
     * rows and must not change it without notifying the adapter.
     */
    fun getMatchList() = displayDataList

    /**
     * Empties both lists, so the next addItems works like a first load again.
     */
    fun clearData() {
        matchesList.clear()
        displayDataList.clear()
        notifyDataSetChanged()
    }

    open class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(data: Match) {
            // Placeholder rows leave the views as they are.
            if (data.homeTeamId == UNKNOW_ID && data.awayTeamId == UNKNOW_ID) {
            } else {
                // A team id of zero or below, UNKNOW_ID included, shows the TBD title and the
                // jersey_tbd image and passes an empty URL to loadUrl.
                if (data.homeTeamId > 0) {
                    itemView.findViewById<TextView>(R.id.tvHomeTeam).text = data.home
                    itemView.findViewById<ImageView>(R.id.ivClubLeft).loadUrl(data.homeTeamLogo, -1)
                } else {
                    itemView.findViewById<TextView>(R.id.tvHomeTeam).text = itemView.context.getString(R.string.app_tbd_title)
                    itemView.findViewById<ImageView>(R.id.ivClubLeft).loadUrl("", R.drawable.jersey_tbd)
                }
                if (data.awayTeamId > 0) {
                    itemView.findViewById<TextView>(R.id.tvAwayTeam).text = data.away
                    itemView.findViewById<ImageView>(R.id.ivClubRight).loadUrl(data.awayTeamLogo, -1)
                } else {
                    itemView.findViewById<TextView>(R.id.tvAwayTeam).text = itemView.context.getString(R.string.app_tbd_title)
                    itemView.findViewById<ImageView>(R.id.ivClubRight).loadUrl("", R.drawable.jersey_tbd)
                }
                // A negative goal count shows "-": homeGoals 2 shows "2" and -1 shows "-".
                itemView.findViewById<TextView>(R.id.tvHomeScore).text = if (data.homeGoals >= 0) data.homeGoals.toString() else "-"
                itemView.findViewById<TextView>(R.id.tvAwayScore).text = if (data.awayGoals >= 0) data.awayGoals.toString() else "-"

                // Every status branch sets visibility on the same views because holders are
                // reused, and a status that matches no branch leaves them as the previous binding
                // set them.
                when (data.matchStatus) {
                    "NOT_STARTED" -> {
                        itemView.findViewById<TextView>(R.id.tvMatchStatus).makeGone()
                        itemView.findViewById<TextView>(R.id.tvMatchTime).makeVisible()
                        itemView.findViewById<TextView>(R.id.tvHomeScore).makeGone()
                        itemView.findViewById<TextView>(R.id.tvAwayScore).makeGone()
                        // The kickoff time is formatted from data.date in the device locale, so
                        // 19:05 shows as "19:05" and the date part is left out.
                        itemView.findViewById<TextView>(R.id.tvMatchTime).text =
                            SimpleDateFormat("HH:mm", Locale.getDefault()).format(data.date)
                    }
                    "TBC" -> {
                        itemView.findViewById<TextView>(R.id.tvMatchStatus).makeVisible()
                        itemView.findViewById<TextView>(R.id.tvMatchTime).makeGone()
                        itemView.findViewById<TextView>(R.id.tvHomeScore).makeVisible()
                        itemView.findViewById<TextView>(R.id.tvAwayScore).makeVisible()
                        itemView.findViewById<TextView>(R.id.tvHomeScore).setBackgroundResource(R.drawable.bg_dark_left)
                        itemView.findViewById<TextView>(R.id.tvAwayScore).setBackgroundResource(R.drawable.bg_dark_right)
                        itemView.findViewById<TextView>(R.id.tvHomeScore).setTextColor(Color.parseColor("#4DFFFFFF"))
                        itemView.findViewById<TextView>(R.id.tvAwayScore).setTextColor(Color.parseColor("#4DFFFFFF"))
                        itemView.findViewById<TextView>(R.id.tvMatchStatus).text =
                            itemView.context.resources.getString(R.string.app_tbc_title)
                        itemView.findViewById<TextView>(R.id.tvMatchStatus).setTextColor(Color.parseColor("#EDAB56"))
                    }
                    "LIVE" -> {
                        itemView.findViewById<TextView>(R.id.tvMatchStatus).makeVisible()
                        itemView.findViewById<TextView>(R.id.tvMatchTime).makeGone()
                        itemView.findViewById<TextView>(R.id.tvHomeScore).makeVisible()
                        itemView.findViewById<TextView>(R.id.tvAwayScore).makeVisible()
                        itemView.findViewById<TextView>(R.id.tvHomeScore).setBackgroundResource(R.drawable.bg_green_left)
                        itemView.findViewById<TextView>(R.id.tvAwayScore).setBackgroundResource(R.drawable.bg_green_right)
                        itemView.findViewById<TextView>(R.id.tvHomeScore).setTextColor(Color.BLACK)
                        itemView.findViewById<TextView>(R.id.tvAwayScore).setTextColor(Color.BLACK)
                        // The live label adds the minute after " - ", so a minute of 67 shows as
                        // the live title followed by " - 67".
                        itemView.findViewById<TextView>(R.id.tvMatchStatus).text =
                            itemView.context.resources.getString(R.string.app_live_title) + " - " + data.currentMinute
                        itemView.findViewById<TextView>(R.id.tvMatchStatus).setTextColor(Color.parseColor("#98ED56"))
                    }
                    "FINISHED" -> {
                        itemView.findViewById<TextView>(R.id.tvMatchStatus).makeVisible()
                        itemView.findViewById<TextView>(R.id.tvMatchTime).makeGone()
                        itemView.findViewById<TextView>(R.id.tvHomeScore).makeVisible()
                        itemView.findViewById<TextView>(R.id.tvAwayScore).makeVisible()
                        itemView.findViewById<TextView>(R.id.tvHomeScore).setBackgroundResource(R.drawable.bg_green_left)
                        itemView.findViewById<TextView>(R.id.tvAwayScore).setBackgroundResource(R.drawable.bg_green_right)
                        itemView.findViewById<TextView>(R.id.tvHomeScore).setTextColor(Color.BLACK)
                        itemView.findViewById<TextView>(R.id.tvAwayScore).setTextColor(Color.BLACK)
                        itemView.findViewById<TextView>(R.id.tvMatchStatus).text =
                            itemView.context.resources.getString(R.string.app_lineup_finished_title)
                        itemView.findViewById<TextView>(R.id.tvMatchStatus).setTextColor(Color.parseColor("#99FFFFFF"))
                    }
                }

                // Only playable == true counts, so a null value is treated like false and hides
                // the icon row.
                if (data.playable == true) {
                    itemView.findViewById<LinearLayout>(R.id.layoutIcon).makeVisible()
                    itemView.findViewById<LinearLayout>(R.id.layoutTop).setBackgroundResource(R.drawable.bg_top_radius_dark)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.layoutIcon).makeGone()
                    itemView.findViewById<LinearLayout>(R.id.layoutTop).setBackgroundResource(R.drawable.bg_round_black_stroked)
                }

                // Friendly matches show coins and FM and hide INR whatever the playable flag is; a
                // match that is neither friendly nor playable leaves these three icons as they
                // were.
                if (data.friendly == true) {
                    itemView.findViewById<ImageView>(R.id.ivINR).makeGone()
                    itemView.findViewById<ImageView>(R.id.ivCoins).makeVisible()
                    itemView.findViewById<ImageView>(R.id.ivFM).makeVisible()
                } else if (data.playable == true) {
                    // For playable, non-friendly matches, the free version shows only coins and
                    // other versions show INR and coins.
                    if (Utils.isFreeVersion()) {
                        itemView.findViewById<ImageView>(R.id.ivINR).makeGone()
                        itemView.findViewById<ImageView>(R.id.ivCoins).makeVisible()
                        itemView.findViewById<ImageView>(R.id.ivFM).makeGone()
                    } else {
                        itemView.findViewById<ImageView>(R.id.ivINR).makeVisible()
                        itemView.findViewById<ImageView>(R.id.ivCoins).makeVisible()
                        itemView.findViewById<ImageView>(R.id.ivFM).makeGone()
                    }
                }
            }
        }
    }

    /**
     * Binds the date rows that addItems inserts before each new day.
     */
    class ItemHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(data: Match) {
            // Only the header's date is shown, as month, day and year, for example "Mar 5, 2024".
            itemView.findViewById<TextView>(R.id.tvHeaderTitle).text =
                Dates.getDate(data.date).toText(itemView.context, "MMM d, yyyy")
        }
    }

    /**
     * HEADER and ITEM are the view types returned by getItemViewType, and UNKNOW_ID is the team id
     * that marks a placeholder header.
     */
    companion object {
        const val HEADER = 1
        const val ITEM = 2
        const val UNKNOW_ID = -999999L
    }
}
