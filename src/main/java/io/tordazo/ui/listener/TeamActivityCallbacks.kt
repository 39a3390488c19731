/*
 * Callbacks for picking a colour for a given picker id, and for closing.
 */
package io.tordazo.ui.listener

interface TeamActivityCallbacks {
    fun selectPickerColor(color: Int, pickerId: Int)
    fun onCloseClick()
}
