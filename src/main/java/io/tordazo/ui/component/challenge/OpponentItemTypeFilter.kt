/*
 * Predicate that keeps only opponent items whose itemType equals the type given at construction.
 */
package io.tordazo.ui.component.challenge

import io.tordazo.data.dto.challenge.OpponentsItem
import io.tordazo.data.enums.OpponentItemType

internal class OpponentItemTypeFilter(
    private val type: OpponentItemType
) : (OpponentsItem) -> Boolean {
    override fun invoke(item: OpponentsItem): Boolean {
        return item.itemType == type
    }
}
