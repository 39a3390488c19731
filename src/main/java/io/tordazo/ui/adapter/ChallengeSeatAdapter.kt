/*
 * Shows a horizontal list of seat numbers and highlights at most one chosen position. A click
 * stores that position in `selectedIndex`, rebinds every row so the highlight moves, and passes
 * the seat value to `ChallengeSeatListener`. `setItem` replaces the numbers but leaves
 * `selectedIndex` as it is.
 */
package io.tordazo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.tordazo.R
import io.tordazo.extensions.setOnSingleClickListener
import kotlinx.android.synthetic.main.item_seat.view.tvSeats
import kotlinx.android.synthetic.main.item_seat.view.viewContainer

class ChallengeSeatAdapter(val listener: ChallengeSeatListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val seatsList = arrayListOf<Int>()
    /**
     * -1 means nothing is selected, so every row gets the dark background.
     */
    private var selectedIndex: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SeatsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_seat, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val seatsHolder = holder as SeatsViewHolder
        val seats = seatsList[position]
        seatsHolder.bindSeat(seats, position)
    }

    override fun getItemCount(): Int = seatsList.size

    fun setItem(list: ArrayList<Int>) {
        seatsList.clear()
        seatsList.addAll(list)
        notifyDataSetChanged()
    }

    inner class SeatsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindSeat(seat: Int, position: Int) {
            // The listener is set on each bind and captures this row's position and seat value, so
            // a recycled view reports the item it currently shows.
            itemView.viewContainer.setOnSingleClickListener {
                setSelectedIndex(position)
                listener.onSeatSelected(seat)
            }

            if (selectedIndex == -1) {
                itemView.viewContainer.setBackgroundResource(R.drawable.bg_stroked_radius_12dp_dark)
            } else {
                if (position == selectedIndex) {
                    itemView.viewContainer.setBackgroundResource(R.drawable.bg_stroked_radius_12dp_selected)
                } else {
                    itemView.viewContainer.setBackgroundResource(R.drawable.bg_stroked_radius_12dp_dark)
                }
            }

            itemView.tvSeats.text = seat.toString()

        }
    }

    /**
     * A full `notifyDataSetChanged` is needed because both the old and the new highlighted rows
     * must be redrawn.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    interface ChallengeSeatListener {
        fun onSeatSelected(seat: Int)
    }

}
