/*
 * Position-based callbacks for two kinds of tap: on an item and on its profile.
 */
package io.tordazo.ui.listener

interface OnProfileClickListener {

    fun onItemClick(position: Int)

    fun onProfileClick(position: Int)
}
