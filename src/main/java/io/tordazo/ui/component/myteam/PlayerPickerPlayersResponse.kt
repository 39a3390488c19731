/*
 * Forwards a received player list to the fragment's handlePlayersResponse as a one-argument
 * function.
 */
package io.tordazo.ui.component.myteam

import io.tordazo.data.dto.myteam.Player

internal class PlayerPickerPlayersResponse(private val fragment: PlayerPickerFragment) : (MutableList<Player>) -> Unit {
  override fun invoke(players: MutableList<Player>) {
    fragment.handlePlayersResponse(players)
  }
}
