/*
 * Contract for a picker of integer amounts in a currency: fill it with init, select by position,
 * map amounts to indices, and read or observe the selection.
 */
package io.tordazo.ui.custom

import io.tordazo.utils.model.Currency

interface Picker {

    fun onItemSelected(listener: (amount: Int, position: Int) -> Unit)

    fun init(amounts: List<Int>, currency: Currency?, defaultSelectedPosition: Int = 1, isFromRaise: Boolean)

    fun selectViewAtPosition(position: Int)

    fun indexOf(amount: Int): Int

    fun getSelectedAmount(): Int

    fun getSelectedPosition(): Int
}
