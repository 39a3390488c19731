/*
 * Orders opponent items by the declaration order of their itemType enum constant.
 */
package io.tordazo.ui.component.challenge

import io.tordazo.data.dto.challenge.OpponentsItem

internal class OpponentTypeComparator : Comparator<OpponentsItem> {
    override fun compare(o1: OpponentsItem, o2: OpponentsItem): Int {
        return compareValues(o1.itemType.ordinal, o2.itemType.ordinal)
    }
}
