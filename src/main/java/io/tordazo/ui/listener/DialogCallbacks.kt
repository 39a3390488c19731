/*
 * One no-argument callback that asks the implementer to dismiss a dialog.
 */
package io.tordazo.ui.listener

interface DialogCallbacks {

    fun dismissDialog()

}
