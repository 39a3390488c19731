/*
 * Reports a chosen range as two Long values, from and to.
 */
package io.tordazo.ui.listener

interface CustomDateListener {

    fun onDateSelected(fromDateTime: Long, toDateTime: Long)
}
