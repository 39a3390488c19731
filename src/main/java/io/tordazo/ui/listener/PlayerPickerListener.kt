/*
 * Hands the implementer a list of Player objects to add.
 */
package io.tordazo.ui.listener

import io.tordazo.data.dto.myteam.Player

interface PlayerPickerListener {

    fun addPlayers(playersLists: List<Player>)
}
