/*
 * Extends OnItemClickListener with position-based favourite taps, player selection with a count, a
 * maximum-player-limit notice and a filter tooltip request.
 */
package io.tordazo.ui.listener

import io.tordazo.data.dto.myteam.Player

interface PlayerAdapterListener : OnItemClickListener {

    fun onFavouriteClick(position: Int)

    fun onPlayerSelected(playersQty: Int, player: Player)

    fun onMaxPlayerLimit()

    fun showTooltipFilter()
}
