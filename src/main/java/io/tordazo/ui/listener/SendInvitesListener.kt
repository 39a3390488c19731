/*
 * Invite-list callbacks for single-item selection, select-all over a given list, and profile taps.
 * Each selection event carries a SendInviteType so the implementer knows which list it came from.
 */
package io.tordazo.ui.listener

import io.tordazo.data.dto.challenge.OpponentsItem
import io.tordazo.data.enums.SendInviteType

interface SendInvitesListener {

    fun onItemSelected(opponentsItem: OpponentsItem, selected: Boolean, type: SendInviteType)

    fun onSelectionAllClicked(opponents: List<OpponentsItem>, isSelectAll: Boolean, type: SendInviteType)

    fun onProfileClick(opponentsItem: OpponentsItem)
}
