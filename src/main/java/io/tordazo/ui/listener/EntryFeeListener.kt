/*
 * One callback that reports the EntryFeeItem the user selected.
 */
package io.tordazo.ui.listener

import io.tordazo.data.dto.deposit.EntryFeeItem

interface EntryFeeListener {
    fun onItemSelected(item: EntryFeeItem)
}
