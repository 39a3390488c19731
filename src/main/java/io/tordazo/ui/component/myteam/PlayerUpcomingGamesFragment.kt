/*
 * Lists a player's upcoming games. The player handed to newInstance is kept in a field and, once
 * the view exists, passed whole to the adapter that backs the vertical list.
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
import io.tordazo.ui.adapter.PlayerUpcomingGameAdapter
import kotlinx.android.synthetic.main.fragment_player_upcoming_games.*

@AndroidEntryPoint
class PlayerUpcomingGamesFragment : Hilt_PlayerUpcomingGamesFragment() {

    private var player: PlayerResponse? = null
    private lateinit var adapter: PlayerUpcomingGameAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View = inflater.inflate(R.layout.fragment_player_upcoming_games, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // rvLastGame resolves against fragment_player_upcoming_games through the synthetic import,
        // so this call must come after inflation.
        initAdapter()
    }

    private fun initAdapter() {
        // With no player, as when the fragment is made through its plain constructor, no adapter
        // is set and the list shows nothing.
        player?.let { player ->
            adapter = PlayerUpcomingGameAdapter(player)
            rvLastGame.setHasFixedSize(true)
            rvLastGame.layoutManager = LinearLayoutManager(context)
            rvLastGame.adapter = adapter
        }
    }

    companion object {
        fun newInstance(player: PlayerResponse): PlayerUpcomingGamesFragment = PlayerUpcomingGamesFragment().apply { this.player = player }
    }

}
