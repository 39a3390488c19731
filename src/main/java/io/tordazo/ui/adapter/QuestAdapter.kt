/*
 * Shows a list of quests in a RecyclerView, each as a card or as a single footer row. The host
 * fills the list through setItem, addItem or clearItems, and each of these triggers a full
 * refresh. getItemViewType maps each quest's itemType to a layout, and onCreateViewHolder chooses
 * the holder from that value. onBindViewHolder fills only quest cards; footer rows get no data.
 * Clicks on a card go to the optional QuestListListener.
 */
package io.tordazo.ui.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import io.tordazo.R
import io.tordazo.data.dto.dashboard.quest.Quest
import io.tordazo.data.dto.dashboard.quest.QuestItemType
import io.tordazo.data.dto.dashboard.quest.QuestStatus
import io.tordazo.data.dto.dashboard.quest.WelcomeBonusType
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeInVisible
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setBackgroundTintRes
import io.tordazo.ui.listener.QuestListListener
import io.tordazo.utils.QuestUtils

/**
 * The listener is optional; when it is null, card taps do nothing.
 */
class QuestAdapter(private var questListListener: QuestListListener? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list; the public methods copy the callers' elements into it rather
     * than keeping the callers' lists.
     */
    private val questList = ArrayList<Quest>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the ITEM ordinal gets the footer layout, which matches
        // getItemViewType mapping every non-ITEM type to BOTTOM.
        val holder = if (viewType == QuestItemType.ITEM.ordinal) {
            val view = inflater.inflate(R.layout.item_quest, parent, false)
            ItemViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_bottom, parent, false)
            ItemFooterViewHolder(view)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return when (questList[position].itemType) {
            QuestItemType.ITEM -> QuestItemType.ITEM.ordinal
            else -> QuestItemType.BOTTOM.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders are skipped, so the cast to ItemViewHolder only runs for ITEM rows.
        if (getItemViewType(position) == QuestItemType.ITEM.ordinal) {
            (holder as ItemViewHolder).bindItem(questList[position], questListListener)
        }
    }

    override fun getItemCount(): Int = questList.size

    /**
     * Replaces the whole list, so an empty argument leaves the adapter empty.
     */
    fun setItem(questList: ArrayList<Quest>) {
        this.questList.clear()
        this.questList.addAll(questList)
        notifyDataSetChanged()
    }

    fun addItem(questList: ArrayList<Quest>) {
        // New quests are appended first, so when distinctBy keeps the first quest for each
        // creation date, a quest already in the list wins over a new one with the same date, and
        // the order is kept.
        this.questList.run {
            addAll(questList)
            // Keep only one quest per creation date
            val distinctQuests = distinctBy { it.createdDate }
            clear()
            addAll(distinctQuests)
        }
        notifyDataSetChanged()
    }

    /**
     * Empties the list and refreshes the view.
     */
    fun clearItems() {
        questList.clear()
        notifyDataSetChanged()
    }

    open class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Holders are recycled, so every branch below sets both the shown and the hidden state.
         * Otherwise a card would keep the looks of the quest bound to it before.
         */
        fun bindItem(quest: Quest, questListListener: QuestListListener? = null) {
            itemView.findViewById<TextView>(R.id.tvQuestTitle).text = quest.name
            itemView.findViewById<TextView>(R.id.tvQuestCreateTeamTitle).text = quest.name
            // Clears the reward rows left by the previous bind. Without this, rows would pile up
            // each time the holder is reused.
            itemView.findViewById<LinearLayout>(R.id.layoutReward).removeAllViews()
            quest.rewards.forEach {
                val questReward =
                    LayoutInflater.from(itemView.context).inflate(R.layout.layout_rewards, itemView.findViewById(R.id.layoutReward), false)
                questReward.findViewById<TextView>(R.id.tvCardAmount).text = StringBuilder().apply {
                    // A reward with count 3 shows ": x3 ". A count of 0 or less shows only ": ".
                    append(": ")
                    append(if (it.count > 0) "x${it.count} " else "")
                }.toString()
                // Each reward row repeats the quest's duration, for example "(7d)". It is left
                // blank when the duration is null.
                questReward.findViewById<TextView>(R.id.tvMaxPer).text = if (quest.duration != null) "(${quest.duration})" else ""
                QuestUtils.handleRewardLayout(
                    itemView.context,
                    questReward.findViewById(R.id.ivCardType),
                    questReward.findViewById(R.id.tvCardType),
                    it
                )
                itemView.findViewById<LinearLayout>(R.id.layoutReward).addView(questReward)
            }

            // Quests with a welcome bonus type get the dark tint and a background image chosen
            // from that type. The "or" label appears only for WELCOME_BONUS status with showOrText
            // set.
            if (quest.welcomeBonusType != null) {

                itemView.findViewById<ConstraintLayout>(R.id.viewContainer).setBackgroundTintRes(R.color.dark_base)

                itemView.findViewById<CardView>(R.id.viewCardBackground).makeVisible()
                itemView.findViewById<ImageView>(R.id.ivBackground).setImageResource(WelcomeBonusType.getImageRes(quest.welcomeBonusType))

                if (quest.questStatus == QuestStatus.WELCOME_BONUS && quest.showOrText) {
                    itemView.findViewById<TextView>(R.id.tvBonusOr).makeVisible()
                } else {
                    itemView.findViewById<TextView>(R.id.tvBonusOr).makeGone()
                }

            } else {

                itemView.findViewById<ConstraintLayout>(R.id.viewContainer).setBackgroundTintRes(R.color.dark_grey)

                itemView.findViewById<CardView>(R.id.viewCardBackground).makeGone()
                itemView.findViewById<TextView>(R.id.tvBonusOr).makeGone()
            }
            // A new-team quest is faded to half opacity and shows the struck-through title in
            // place of the normal one.
            if (quest.isNewTeamType) {
                itemView.findViewById<ConstraintLayout>(R.id.viewContainer).alpha = 0.5f
                itemView.findViewById<TextView>(R.id.tvQuestTitle).makeInVisible()
                itemView.findViewById<TextView>(R.id.tvQuestCreateTeamTitle).makeVisible()
                itemView.findViewById<TextView>(R.id.tvQuestCreateTeamTitle)
                    .apply { paintFlags = Paint.STRIKE_THRU_TEXT_FLAG }
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.viewContainer).alpha = 1f
                itemView.findViewById<TextView>(R.id.tvQuestTitle).makeVisible()
                itemView.findViewById<TextView>(R.id.tvQuestCreateTeamTitle).makeGone()
            }

            if (quest.questStatus == QuestStatus.COMPLETE) {
                itemView.findViewById<TextView>(R.id.tvCompletedDate).makeVisible()
                itemView.findViewById<TextView>(R.id.tvCompletedDate).text = quest.getCompletedDate(itemView.context)
                itemView.findViewById<ImageView>(R.id.ivQuestStatus).setImageResource(R.drawable.ic_radio_green)
                // A completed new-team quest still shows the green status icon, but its completion
                // date is hidden again.
                if (quest.isNewTeamType) itemView.findViewById<TextView>(R.id.tvCompletedDate).makeGone()
            } else {
                itemView.findViewById<TextView>(R.id.tvCompletedDate).makeGone()
                itemView.findViewById<ImageView>(R.id.ivQuestStatus).setImageResource(R.drawable.ic_radio_white)
            }

            // The listener is set again on each bind, so a tap reports the quest bound to the card
            // at that moment.
            itemView.setOnClickListener {
                questListListener?.onQuestItemClick(quest)
            }
        }
    }

    /**
     * Footer rows have no fields or binding.
     */
    class ItemFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
