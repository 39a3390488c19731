/*
 * Shows a player's season statistics in a vertical list. newInstance stores the player on the
 * fragment and onCreateView inflates the layout. onViewCreated then builds the adapter from a
 * title map plus current-season and last-season statistic maps made by PlayerProfileFragment
 * helpers.
 */
package io.tordazo.ui.component.myteam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.network.model.line.up.PlayerResponse
import io.tordazo.ui.adapter.PlayerSeasonsAdapter
import kotlinx.android.synthetic.main.fragment_player_seasons.*

@AndroidEntryPoint
class PlayerSeasonsFragment : Hilt_PlayerSeasonsFragment() {

    private var player: PlayerResponse? = null
    private lateinit var adapter: PlayerSeasonsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View = inflater.inflate(R.layout.fragment_player_seasons, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This runs here, after inflation, because rvLastGame is looked up on the fragment's view
        // and does not exist before it.
        initAdapter()
    }

    private fun initAdapter() {
        // If either the context or the player is null, nothing is built: the lateinit adapter
        // stays unset and the list stays empty.
        context?.let { context ->
            player?.let { player ->
                adapter = PlayerSeasonsAdapter(
                    PlayerProfileFragment.getSeasonStatisticsTitleMap(context),
                    PlayerProfileFragment.getPersonStatisticsMap(
                        context,
                        player.statisticInfo?.currentSeason
                    ),
                    PlayerProfileFragment.getPersonStatisticsMap(
                        context,
                        player.statisticInfo?.lastSeason
                    )
                )
                // A fixed size lets RecyclerView skip re-measuring itself when its items change.
                rvLastGame.setHasFixedSize(true)
                rvLastGame.layoutManager = LinearLayoutManager(context)
                rvLastGame.adapter = adapter
            }
        }
    }

    companion object {
        fun newInstance(player: PlayerResponse): PlayerSeasonsFragment = PlayerSeasonsFragment().apply { this.player = player }
    }

}
