/*
 * Shows a ranking list plus a highlighted row for the signed-in user. newInstance stores the list
 * and a row limit on the instance, and onViewCreated then loads local storage and builds both the
 * RecyclerView and the user's own row from that same list. Entries whose rankPlace is 0 or 1000
 * are dropped from the rows shown, and the click handler repeats that filter so a tapped position
 * maps back to the right entry. The views holding the user's team name, scores and rank are passed
 * to ScreenRecordUtils.setBlackListForView.
 */
package io.tordazo.ui.component.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.profile.Ranking
import io.tordazo.extensions.countryCodeToEmojiFlag
import io.tordazo.extensions.displayCurrency
import io.tordazo.extensions.setUpRankChange
import io.tordazo.ui.adapter.RankingAdapter
import io.tordazo.ui.custom.ProfileJerseyImageView
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.ScreenUtils
import io.tordazo.utils.Utils

class RankingFragment : Fragment() {

    companion object {
        /**
         * Sets the list and limit straight on the new instance; both must be in place before
         * onViewCreated, which reads them.
         */
        fun newInstance(displayRankingList: List<Ranking>, rankLimit: Int): RankingFragment {
            val fragment = RankingFragment()
            fragment.displayRankingList = displayRankingList
            fragment.rankLimit = rankLimit
            return fragment
        }
    }

    private var localStorage: LocalStorage? = null
    private var displayRankingList: List<Ranking> = emptyList()
    /**
     * Caps how many rows the adapter shows; it stays 0 unless newInstance sets it.
     */
    private var rankLimit = 0
    private var adapter: RankingAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_ranking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initMyRank, since that method and onProfileClick compare entries against
        // the stored user's id.
        localStorage = Utils.getLocalStorage()
        initAdapter(displayRankingList)
        initMyRank(displayRankingList)
    }

    private fun onProfileClick(position: Int) {
        // This filter has to match the one in initAdapter so the adapter position indexes the same
        // list; for places [0, 1, 2] the filtered list is [1, 2], so position 0 is the entry at
        // place 1.
        val data = displayRankingList.filter { it.rankPlace != 0 && it.rankPlace != 1000 }[position]
        // Tapping the user's own row does nothing; other rows open that opponent's profile.
        if (data.userId != localStorage?.user?.id) {
            context?.let { ScreenUtils.openOpponentProfile(it, data.userId, data.teamName) }
        }
    }

    private fun initAdapter(rankingList: List<Ranking>) {
        // Emptiness is tested on the unfiltered list, so a list holding only places 0 or 1000
        // still shows the list section, with no rows.
        if (rankingList.isNotEmpty()) {
            val model = rankingList.filter { it.rankPlace != 0 && it.rankPlace != 1000}
            // Takes the smaller of the filtered count and the limit: 12 entries with a limit of 10
            // give 10 rows, 4 entries give 4.
            val itemSize = if (model.size < rankLimit) model.size else rankLimit
            adapter = RankingAdapter(model, itemSize, this::onProfileClick)
            requireView().findViewById<RecyclerView>(R.id.rvRanking).layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.rvRanking).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.rvRanking).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rvRanking).isNestedScrollingEnabled = false

            requireView().findViewById<LinearLayout>(R.id.layoutEmpty).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.layoutMyRank).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.layoutEmpty).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.layoutMyRank).visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initMyRank(rankingList: List<Ranking>) {

        // ScreenTaker Black List
        ScreenRecordUtils.setBlackListForView(listOf(
            requireView().findViewById<TextView>(R.id.tvUserTeamName),
            requireView().findViewById<TextView>(R.id.tvScore),
            requireView().findViewById<TextView>(R.id.tvLineupPoint)
        ))

        // The highlight background is set even when the user has no entry.
        requireView().findViewById<LinearLayout>(R.id.itemRank).setBackgroundResource(R.drawable.bg_my_ranking)
        if (rankingList.isNotEmpty()) {
            // The user's entry is looked up in the unfiltered list, so it is found even at place 0
            // or 1000; only the first match is used, and with no match the row keeps its layout
            // defaults.
            val myRankData = rankingList.filter { it.userId == localStorage?.user?.id }
            if (myRankData.isNotEmpty()) {
                setUpRankingPlace(myRankData[0].rankPlace)
                context?.let { Utils.showSmallJersey(it, requireView().findViewById<ProfileJerseyImageView>(R.id.ivUserJersey), myRankData[0].jersey) }
                // An unranked entry (place 0) always shows a rank change of 0, whatever its
                // rankChanged holds.
                if (myRankData[0].rankPlace == 0) {
                    requireView().findViewById<ImageView>(R.id.ivRankChanged).setUpRankChange(0)
                } else {
                    requireView().findViewById<ImageView>(R.id.ivRankChanged).setUpRankChange(myRankData[0].rankChanged)
                }
                requireView().findViewById<TextView>(R.id.tvUserTeamName).text = myRankData[0].teamName
                requireView().findViewById<TextView>(R.id.tvUserFlag).text = myRankData[0].countryCode?.countryCodeToEmojiFlag()
                requireView().findViewById<TextView>(R.id.tvLineupPoint).text = myRankData[0].point.displayCurrency()
                requireView().findViewById<TextView>(R.id.tvScore).text = myRankData[0].score.displayCurrency()
            }
        }
    }

    private fun setUpRankingPlace(rankPlace: Int) {
        // ScreenTaker Black List
        ScreenRecordUtils.setBlackListForView(listOf<View>(
            requireView().findViewById<ImageView>(R.id.ivRankPosition),
            requireView().findViewById<TextView>(R.id.tvRankPosition)
        ))
        // Defaults to the medal image; the else branch below swaps back to the text view.
        requireView().findViewById<TextView>(R.id.tvRankPosition).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivRankPosition).visibility = View.VISIBLE

        when (rankPlace) {
            1 -> requireView().findViewById<ImageView>(R.id.ivRankPosition).setImageResource(R.drawable.ic_num1)
            2 -> requireView().findViewById<ImageView>(R.id.ivRankPosition).setImageResource(R.drawable.ic_num2)
            3 -> requireView().findViewById<ImageView>(R.id.ivRankPosition).setImageResource(R.drawable.ic_num3)
            else -> {
                requireView().findViewById<TextView>(R.id.tvRankPosition).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.ivRankPosition).visibility = View.GONE
                // Place 0 shows the TBD string, 1000 shows "999+", and 57 shows "57".
                requireView().findViewById<TextView>(R.id.tvRankPosition).text = when {
                    rankPlace == 0 -> getString(R.string.app_tbd_title)
                    rankPlace > 999 -> "999+"
                    else -> rankPlace.toString()
                }
            }
        }
    }

}
