/*
 * Player callbacks for three events: a player changed, a request to select one, and a request to
 * remove one.
 */
package io.tordazo.ui.listener

import io.tordazo.data.dto.myteam.Player

interface PlayerStatisticsCallbacks {
    fun onPlayerChanged(player: Player)
    fun triggerSelectPlayer(player: Player)
    fun triggerRemovePlayer(player: Player)
}
