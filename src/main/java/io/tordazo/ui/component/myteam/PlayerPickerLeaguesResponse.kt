/*
 * Adapts the fragment into a callback that takes a list of leagues and passes it unchanged to
 * handleLeaguesResponse.
 */
package io.tordazo.ui.component.myteam

import io.tordazo.ui.component.register.LeagueViewModel

import java.util.ArrayList

internal class PlayerPickerLeaguesResponse(
  private val fragment: PlayerPickerFragment,
) : (ArrayList<LeagueViewModel>) -> Unit {
  override fun invoke(leagues: ArrayList<LeagueViewModel>) {
    fragment.handleLeaguesResponse(leagues)
  }
}
