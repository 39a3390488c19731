/*
 * Shows a settings screen as a RecyclerView list of header rows and tappable setting rows, all
 * taken from one list of Setting objects. Each Setting's ItemType picks the row kind: HEADER gives
 * a header layout and every other type gives an item layout. Item rows get an icon, a title, a
 * background shape and a separator line that depend on their place in a group. Tapping an item row
 * passes its Setting to the SettingListener given to the constructor. The list is swapped as a
 * whole through setItem.
 */
package io.tordazo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import io.tordazo.R
import io.tordazo.data.dto.setting.ItemType
import io.tordazo.data.dto.setting.Setting

class SettingAdapter(val listener: SettingListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's list itself, not a copy, once setItem has run.
     */
    private var settingsList = ArrayList<Setting>()
    private val TYPE_HEADER = 1
    private val TYPE_ITEM = 2

    /**
     * Only HEADER maps to TYPE_HEADER; FULL, TOP, BOT and MID all share TYPE_ITEM and one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (settingsList[position].type) {
            ItemType.HEADER -> TYPE_HEADER
            else -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            HeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_item_setting_header, parent, false)
            )
        } else {
            ItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_item_setting, parent, false)
            )
        }
    }

    /**
     * Header rows are left as inflated; only item rows get data and a click handler.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(holder.bindingAdapterPosition) == TYPE_ITEM) {
            val holderItem: ItemViewHolder = holder as ItemViewHolder
            val item = settingsList[position]
            holderItem.bindItem(item, listener)
        }
    }

    override fun getItemCount(): Int {
        return settingsList.size
    }

    /**
     * Replaces the whole list and redraws every row, since no finer change is reported.
     */
    fun setItem(settingsList: ArrayList<Setting>) {
        this.settingsList = settingsList
        notifyDataSetChanged()
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Holders are reused, so each branch sets the separator and background again to clear an
         * earlier row's look. For example, a group of TOP, MID, BOT gets a rounded top, a flat
         * dark_grey middle and a rounded bottom, with separators on the first two only.
         */
        fun bindItem(setting: Setting, listener: SettingListener) = with(itemView) {
            when (setting.type) {
                ItemType.HEADER -> {
                    findViewById<View?>(R.id.lineSeparate).visibility = View.GONE
                }
                ItemType.FULL -> {
                    findViewById<View?>(R.id.lineSeparate).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.view_container)
                        .setBackgroundResource(R.drawable.bg_full_radius)
                }
                ItemType.TOP -> {
                    findViewById<View?>(R.id.lineSeparate).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.view_container)
                        .setBackgroundResource(R.drawable.bg_top_radius)
                }
                ItemType.BOT -> {
                    findViewById<View?>(R.id.lineSeparate).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.view_container)
                        .setBackgroundResource(R.drawable.bg_bottom_radius)
                }
                ItemType.MID -> {
                    findViewById<View?>(R.id.lineSeparate).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.view_container)
                        .setBackgroundColor(itemView.context.getColor(R.color.dark_grey))
                }
            }

            findViewById<ImageView>(R.id.ivSettingIcon).setImageResource(setting.iconResource)

            findViewById<TextView>(R.id.tvSettingTitle).text = setting.title

            // Set on every bind so the click reports the Setting now shown, not one the view held
            // before.
            this.setOnClickListener { listener.onItemClick(setting) }
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Gets the tapped Setting from item rows; header rows never call it.
     */
    interface SettingListener {
        fun onItemClick(setting: Setting)
    }
}
