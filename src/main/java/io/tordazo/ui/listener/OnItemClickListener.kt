/*
 * Click callback that passes the position of the clicked item.
 */
package io.tordazo.ui.listener

interface OnItemClickListener {

    fun onItemClick(position: Int)
}
