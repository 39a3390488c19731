/*
 * Lists language settings with a title, a subtitle and a check mark per row. setItem swaps in a
 * new list and redraws all rows. Each bound row shows the check only when its language code equals
 * the current code held in local storage. Row taps go to the listener given at construction.
 */
package io.tordazo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.tordazo.R
import io.tordazo.data.dto.setting.LanguageSetting
import io.tordazo.utils.Utils

class LanguageSettingAdapter(val listener: LanguageSettingListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface LanguageSettingListener {
        fun onItemClick(language: LanguageSetting)
    }

    /**
     * Starts with no rows and holds the caller's list reference once setItem is called.
     */
    private var settingsList = ArrayList<LanguageSetting>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_language_setting, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = settingsList[position]

        (holder as ItemViewHolder).bindItem(item, listener)
    }

    override fun getItemCount(): Int {
        return settingsList.size
    }

    fun setItem(settingsList: ArrayList<LanguageSetting>) {
        this.settingsList = settingsList
        notifyDataSetChanged()
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(setting: LanguageSetting, listener: LanguageSettingListener) {
            // INVISIBLE keeps the check's space in the layout whether or not the row is selected.
            // When storage is null, the check keeps its recycled state.
            Utils.getLocalStorage(itemView.context)?.run {
                if (this.currentLanguageCode == setting.languageCode) {
                    itemView.findViewById<ImageView>(R.id.ivCheck).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<ImageView>(R.id.ivCheck).visibility = View.INVISIBLE
                }
            }
            itemView.findViewById<TextView>(R.id.tvTitle).text = setting.title
            itemView.findViewById<TextView>(R.id.tvSubTitle).text = setting.subTitle
            // A fresh listener is set on each bind, so a recycled row reports the setting it
            // currently shows.
            itemView.setOnClickListener {
                listener.onItemClick(setting)
            }
        }
    }
}
