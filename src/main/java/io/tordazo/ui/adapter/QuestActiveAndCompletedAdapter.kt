/*
 * Builds a quest screen list with four row kinds: a profile row, section headers, quest items and
 * a bottom row, each chosen by the Quest's itemType. getItemViewType turns the item type into an
 * enum ordinal, onCreateViewHolder inflates the matching layout for that number, and
 * onBindViewHolder casts the holder back using the same number, so the three methods must keep the
 * same mapping. The profile row is filled from LocalStorage rather than from its Quest entry.
 */
package io.tordazo.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.tordazo.R
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.dashboard.quest.Quest
import io.tordazo.data.dto.dashboard.quest.QuestItemType
import io.tordazo.ui.custom.ProfileJerseyImageView
import io.tordazo.ui.listener.QuestListListener

class QuestActiveAndCompletedAdapter(
    val localStorage: LocalStorage,
    private var questListListener: QuestListListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned list of rows; setItem replaces its contents, so later additions or removals on the
     * caller's list do not reach the adapter.
     */
    private val questList: ArrayList<Quest> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when {
            viewType == QuestItemType.PROFILE.ordinal -> ItemProfileViewHolder(
                inflater.inflate(
                    R.layout.item_profile,
                    parent,
                    false
                )
            )
            viewType == QuestItemType.HEADER.ordinal -> ItemHeaderViewHolder(
                inflater.inflate(
                    R.layout.layout_header,
                    parent,
                    false
                )
            )
            // The same holder class also serves the fallback branch below, but with the bottom
            // layout.
            viewType == QuestItemType.ITEM.ordinal -> QuestAdapter.ItemViewHolder(
                inflater.inflate(
                    R.layout.item_quest,
                    parent,
                    false
                )
            )
            else -> QuestAdapter.ItemViewHolder(
                inflater.inflate(
                    R.layout.item_bottom,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Any item type other than PROFILE, HEADER and ITEM is reported as BOTTOM, so
     * onCreateViewHolder only ever receives one of four values.
     */
    override fun getItemViewType(position: Int): Int {
        return when (questList[position].itemType) {
            QuestItemType.PROFILE -> QuestItemType.PROFILE.ordinal
            QuestItemType.HEADER -> QuestItemType.HEADER.ordinal
            QuestItemType.ITEM -> QuestItemType.ITEM.ordinal
            else -> QuestItemType.BOTTOM.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewTypeItem = getItemViewType(position)
        // Bottom rows match no branch and stay as inflated. Each cast relies on onCreateViewHolder
        // having built that holder class for the same number.
        when {
            viewTypeItem == QuestItemType.PROFILE.ordinal -> {
                (holder as ItemProfileViewHolder).bindItem(localStorage)
            }
            viewTypeItem == QuestItemType.HEADER.ordinal -> {
                (holder as ItemHeaderViewHolder).bindItem(questList[position])
            }
            viewTypeItem == QuestItemType.ITEM.ordinal -> {
                (holder as QuestAdapter.ItemViewHolder).bindItem(
                    questList[position],
                    questListListener
                )
            }
        }
    }

    override fun getItemCount(): Int = questList.size

    /**
     * Every row is rebound after the swap, since no finer change information is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItem(questList: ArrayList<Quest>) {
        this.questList.clear()
        this.questList.addAll(questList)
        notifyDataSetChanged()
    }

    class ItemHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bindItem(quest: Quest) {
            itemView.findViewById<TextView>(R.id.tvHeaderTitle).text = quest.name
        }
    }

    class ItemProfileViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * A user without a team gives a null jersey to showBigJersey, and the title is only the
         * welcome text followed by a space.
         */
        fun bindItem(localStorage: LocalStorage) {
            itemView.findViewById<ProfileJerseyImageView>(R.id.ivUserJersey)
                .showBigJersey(localStorage.user.userTeam?.jersey)
            itemView.findViewById<TextView>(R.id.tvTeamName).text =
                itemView.context.resources.getString(R.string.app_welcome_back_title) + " " + localStorage.user.userTeam?.name.orEmpty()
        }
    }
}
