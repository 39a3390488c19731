/*
 * Delivers the TeamViewModel list that remains after filtering.
 */
package io.tordazo.ui.listener

import io.tordazo.ui.component.register.TeamViewModel

interface TeamFilterCallback {

    fun onTeamFiltered(teams: List<TeamViewModel>)
}
