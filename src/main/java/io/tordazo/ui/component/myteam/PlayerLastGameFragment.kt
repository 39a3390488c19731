/*
 * Shows a player's last-game statistics as a vertical list. newInstance keeps the player in a
 * field. Once the view exists, initAdapter builds a PlayerLastGameAdapter from two maps supplied
 * by PlayerProfileFragment: one holds the statistic titles and the other is built from
 * player.statisticInfo?.lastGame. It then attaches the adapter to the RecyclerView with a linear
 * layout.
 */
package io.tordazo.ui.component.myteam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.R
import io.tordazo.network.model.line.up.PlayerResponse
import io.tordazo.ui.adapter.PlayerLastGameAdapter

@AndroidEntryPoint
class PlayerLastGameFragment: Hilt_PlayerLastGameFragment() {
    private var adapter: PlayerLastGameAdapter? = null

    /**
     * Set only through newInstance and held in a plain field rather than in fragment arguments.
     */
    private var player: PlayerResponse? = null

    companion object {

        fun newInstance(player: PlayerResponse): PlayerLastGameFragment {
            val fragment = PlayerLastGameFragment()
            fragment.player = player
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_player_lastgame, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAdapter()
    }

    private fun initAdapter() {
        // Both a context and a player are required. If either is null, no adapter is built and the
        // list stays empty.
        context?.let {
            player?.let { player ->
                adapter = PlayerLastGameAdapter(
                    PlayerProfileFragment.getLastGameStatisticsTitleMap(it),
                    PlayerProfileFragment.getPersonStatisticsMap(it, player.statisticInfo?.lastGame),
                )
                requireView().findViewById<RecyclerView>(R.id.rvLastGame)?.run {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(it)
                    // Inside run, a bare adapter would mean the RecyclerView's own property, so
                    // the labelled this selects the fragment's field.
                    adapter = this@PlayerLastGameFragment.adapter
                }
            }
        }
    }
}
