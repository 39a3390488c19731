/*
 * Callbacks reporting that one team or all teams were selected or unselected, each tagged with a
 * parent position.
 */
package io.tordazo.ui.adapter

interface ClubAdapterCallback<T> {
    fun onAllTeamSelected(parentPosition: Int)
    fun onTeamSelected(item: T, parentPosition: Int)
    fun onAllTeamUnSelected(parentPosition: Int)
    fun onTeamUnSelected(item: T, parentPosition: Int)
}
