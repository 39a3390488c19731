/*
 * Shows a list of notification settings, each row with a title, a description and a switch, and
 * reports switch taps back to the owner. setItems replaces the whole backing list and redraws it.
 * onBindViewHolder hands each item and the listener to ItemViewHolder, which fills the row and
 * wires the switch. A toggled item is changed in place, so the list the adapter holds keeps the
 * latest checked state.
 */
package io.tordazo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R
import io.tordazo.data.dto.setting.NotificationSetting

class NotificationSettingAdapter(val listener: NotificationSettingListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter: setItems copies the entries into it, so later changes to the caller's
     * list object do not change the row count.
     */
    private val notificationSettingItems: ArrayList<NotificationSetting> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_notification_setting, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = notificationSettingItems[position]
        (holder as ItemViewHolder).bindItem(item, listener)
    }

    override fun getItemCount(): Int {
        return notificationSettingItems.size
    }

    fun setItems(items: ArrayList<NotificationSetting>) {
        notificationSettingItems.clear()
        notificationSettingItems.addAll(items)
        notifyDataSetChanged()
    }

    interface NotificationSettingListener {
        fun onItemClick(item: NotificationSetting)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(item: NotificationSetting, listener: NotificationSettingListener) {
            itemView.findViewById<TextView>(R.id.tvNotificationTitle).text = item.title

            itemView.findViewById<TextView>(R.id.tvNotificationDescription).text = item.description

            itemView.findViewById<SwitchCompat>(R.id.toggle).isChecked = item.isChecked

            itemView.findViewById<SwitchCompat>(R.id.toggle).setOnClickListener {
                // The switch has already flipped its own state when the click runs, so isChecked
                // here is the new value. It is written into the item before the listener sees it.
                item.isChecked = itemView.findViewById<SwitchCompat>(R.id.toggle).isChecked
                listener.onItemClick(item)
            }
        }
    }

}
