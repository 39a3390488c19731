package io.tordazo.ui.listener

import io.tordazo.data.dto.myteam.Player
import io.tordazo.data.enums.ScreenAction

/**
 * selectTabAt has no default for extraAction here, unlike TordaZoActivityCallbacks.
 * confirmLineUp accepts any Collection.
 */
interface MyTeamCallbacks {
    fun onCardApplied()
    fun selectTabAt(position: Int, extraAction: ScreenAction)
    fun triggerNewLineup()
    fun deleteLineUp()
    fun dismissPickerContainer()
    fun confirmLineUp(formation: String, players: Collection<Player>)
}
