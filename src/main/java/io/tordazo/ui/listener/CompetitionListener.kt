/*
 * Reports the selected leagues as a java.util.ArrayList of LeagueBasicResponse.
 */
package io.tordazo.ui.listener

import io.tordazo.network.model.create.team.LeagueBasicResponse
import java.util.ArrayList

interface CompetitionListener {

    fun onLeaguesSelected(leagues: ArrayList<LeagueBasicResponse>)
}
