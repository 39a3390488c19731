/*
 * Profile-click callback that passes the position of the clicked item.
 */
package io.tordazo.ui.listener

interface OnProfileClick {

    fun onProfileClick(position: Int)
}
