/*
 * Click callback that passes the tapped team's OpponentInfo.
 */
package io.tordazo.ui.listener

import io.tordazo.network.model.bet.OpponentInfo

interface OnTeamClickListener {
    fun onTeamClick(team: OpponentInfo)
}
