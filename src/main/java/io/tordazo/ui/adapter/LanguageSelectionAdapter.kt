/*
 * Shows a list of language choices, one row per entry, each with a title, a logo and a check mark.
 * setItem replaces the whole list, and the nested holder binds each row. The holder compares the
 * row's language code with the current code read from local storage to decide whether to show the
 * check and the highlighted background. Taps are forwarded to the listener passed to the adapter.
 */
package io.tordazo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.tordazo.R
import io.tordazo.data.dto.setting.LanguageSetting
import io.tordazo.utils.Utils

class LanguageSelectionAdapter(val listener: LanguageSettingListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface LanguageSettingListener {
        fun onItemClick(language: LanguageSetting)
    }

    /**
     * Empty until setItem runs, so getItemCount is 0 at first. setItem stores the caller's list
     * reference, so changes to that list appear only after another notify.
     */
    private var settingsList = ArrayList<LanguageSetting>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_language, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = settingsList[position]

        (holder as ItemViewHolder).bindItem(item, listener)
    }

    override fun getItemCount(): Int {
        return settingsList.size
    }

    /**
     * Redraws every row, since no per-item difference is computed.
     */
    fun setItem(settingsList: ArrayList<LanguageSetting>) {
        this.settingsList = settingsList
        notifyDataSetChanged()
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(setting: LanguageSetting, listener: LanguageSettingListener) {
            // If local storage is null, the check and background keep whatever state the recycled
            // view had. Only the title, logo and click handler are reset on every bind.
            Utils.getLocalStorage(itemView.context)?.run {
                if (this.currentLanguageCode == setting.languageCode) {
                    itemView.findViewById<ImageView>(R.id.ivCheck).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.viewContainer)
                        .setBackgroundColor(itemView.context.resources.getColor(R.color.formation_background_normal))
                } else {
                    itemView.findViewById<ImageView>(R.id.ivCheck).visibility = View.INVISIBLE
                    itemView.findViewById<LinearLayout>(R.id.viewContainer)
                        .setBackgroundColor(itemView.context.resources.getColor(R.color.select_language_default))
                }
            }
            itemView.findViewById<TextView>(R.id.tvTitle).text = setting.title
            itemView.findViewById<ImageView>(R.id.ivLogo).setImageResource(setting.icon)
            itemView.setOnClickListener {
                listener.onItemClick(setting)
            }
        }
    }
}
