/*
 * Renders a mixed list of section headers and opponent rows for inviting teams to a challenge, and
 * lets the user select opponents one by one or a whole section at a time. The adapter owns three
 * lists: the rows to render, the current selection, and the ids of opponents who already joined.
 * setItems and addMoreItems fill the first list, setSelectedItems fills the other two, and each
 * call redraws the whole list. Both holder kinds are handed the adapter's own selection list, so
 * taps change it in place and are then reported to SendInvitesListener together with the current
 * type.
 */
package io.tordazo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.tordazo.R
import io.tordazo.data.dto.challenge.OpponentsItem
import io.tordazo.data.enums.OpponentItemType
import io.tordazo.data.enums.SendInviteType
import io.tordazo.extensions.countryCodeToEmojiFlag
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.ui.listener.SendInvitesListener
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.Utils
import kotlinx.android.synthetic.main.challenge_header.view.*
import kotlinx.android.synthetic.main.item_invites.view.*

class InviteChallengeAdapter(
    private val listener: SendInvitesListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Rows in display order, with headers placed between opponents; view type, binding and getItem
    // all index into this list.
    private val itemsRender: MutableList<OpponentsItem> = mutableListOf()
    // Selection list passed by reference to the holders, so row and header clicks change it
    // directly; membership is checked by id.
    private val itemsSelected: MutableList<OpponentsItem> = mutableListOf()
    // Replaced on every setItems or addMoreItems call and passed on to each listener callback;
    // SEARCH hides the select-all button.
    var type = SendInviteType.FRIEND

    // Ids of opponents who already joined; their rows show a checked icon and the joined label,
    // and cannot be toggled.
    private val participantsIds = arrayListOf<String>()

    // Items with an empty id are section headers.
    override fun getItemViewType(position: Int): Int =
        if (itemsRender[position].id == "") {
            HEADER
        } else {
            ITEM
        }

    // Header rows use challenge_header; every other view type inflates item_invites.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            HEADER ->
                HeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.challenge_header, parent, false), listener
                )
            else ->
                OpponentHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_invites, parent, false), listener
                )
        }

    // Works out the view type again from the position, so each cast matches the holder that
    // onCreateViewHolder built for that type.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == HEADER) {
            (holder as HeaderViewHolder).bindHeader(
                itemsRender[position],
                itemsRender,
                itemsSelected,
                type
            )
        } else {
            (holder as OpponentHolder).bindItem(itemsRender[position], itemsSelected, participantsIds, type)
        }
    }

    override fun getItemCount(): Int = itemsRender.size

    fun getItem(position: Int): OpponentsItem = itemsRender[position]

    // Replaces the rows wholesale; the selection and the participant ids are left as they were.
    fun setItems(opponents: List<OpponentsItem>, type: SendInviteType) {
        this.type = type
        this.itemsRender.apply {
            clear()
            addAll(opponents)
        }
        notifyDataSetChanged()
    }

    // Adds only opponents whose id is not already listed, and always adds header rows because the
    // duplicate check never matches them. Example: existing ids a and b, incoming b, c and a
    // header, so c and the header are added.
    fun addMoreItems(opponents: List<OpponentsItem>, type: SendInviteType) {
        this.type = type
        opponents.forEach { item ->
            if (this.itemsRender.any { item.id == it.id && item.id != "" }.not()) {
                this.itemsRender.add(item)
            }
        }
        notifyDataSetChanged()
    }

    // Copies both lists into the adapter's own lists, so later changes to the caller's lists do
    // not reach the adapter.
    fun setSelectedItems(opponents: List<OpponentsItem>, participantsIds: ArrayList<String>) {
        itemsSelected.clear()
        itemsSelected.addAll(opponents)
        this.participantsIds.apply {
            clear()
            addAll(participantsIds)
        }
        notifyDataSetChanged()
    }

    // Returns the live backing list, not a copy, so changes made through it skip the notify calls.
    val currentList: MutableList<OpponentsItem> get() = itemsRender

    // Leaves participantsIds untouched, so joined markers come back if the same opponents are
    // shown again.
    fun clearItems() {
        itemsRender.clear()
        itemsSelected.clear()
        notifyDataSetChanged()
    }

    class OpponentHolder(
        itemView: View, private val listener: SendInvitesListener,
    ) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(
            opponent: OpponentsItem,
            selectedOpponents: MutableList<OpponentsItem>,
            participantsIds: ArrayList<String>,
            type: SendInviteType,
        ) {
            val jerseyId = opponent.jersey
            ScreenRecordUtils.setBlackListForView(listOf(itemView.title))
            itemView.jersey.setImageBitmap(Utils.computeJerseyLayers(itemView.context, jerseyId))

            itemView.title.text = opponent.teamName
            itemView.tvFlag.text = opponent.countryCode.countryCodeToEmojiFlag()
            itemView.tvFlag.visibility = View.VISIBLE

            // Chooses the icon from whether any selected item has this opponent's id.
            if (selectedOpponents.any { it.id == opponent.id }) {
                itemView.btnCheck.setImageResource(R.drawable.ic_add_selected)
            } else {
                itemView.btnCheck.setImageResource(R.drawable.ic_add_green)
            }

            // Listeners are set again on every bind because holders are recycled; each lambda
            // captures the opponent bound at that moment.
            itemView.btnCheck.setOnClickListener {
                onItemChecked(opponent, selectedOpponents, type)
            }

            itemView.jerseyContainer.setOnSingleClickListener {
                listener.onProfileClick(opponent)
            }

            // Hides the joined label first, so a recycled view does not keep it from an earlier
            // row.
            itemView.tvJoined.makeGone()

            // A joined participant overrides the selection icon, and the click handler is swapped
            // for one that does nothing.
            if (participantsIds.isNotEmpty()) {
                if (participantsIds.contains(opponent.id)) {
                    itemView.btnCheck.setImageResource(R.drawable.ic_checked_padding)
                    itemView.btnCheck.setOnClickListener {

                    }
                    itemView.tvJoined.makeVisible()
                }
            }
        }

        /**
         * Adds the item when no selected item shares its id and removes it otherwise, updates the
         * icon at once without a rebind, and passes the new state to the listener.
         */
        private fun onItemChecked(
            opponentsItem: OpponentsItem,
            selectedOpponents: MutableList<OpponentsItem>,
            type: SendInviteType,
        ) {
            if (selectedOpponents.none { it.id == opponentsItem.id }) {
                selectedOpponents.add(opponentsItem)
                itemView.btnCheck.setImageResource(R.drawable.ic_add_selected)
                listener.onItemSelected(opponentsItem, true, type)
            } else {
                selectedOpponents.remove(opponentsItem)
                itemView.btnCheck.setImageResource(R.drawable.ic_add_green)
                listener.onItemSelected(opponentsItem, false, type)
            }
        }
    }

    class HeaderViewHolder(
        itemView: View, private val listener: SendInvitesListener,
    ) : RecyclerView.ViewHolder(itemView) {
        fun bindHeader(
            opponentItem: OpponentsItem, itemsRender: List<OpponentsItem>,
            itemsSelected: MutableList<OpponentsItem>, type: SendInviteType,
        ) {

            // Search results get no select-all button.
            itemView.btnSelectAll.visibility = if (type == SendInviteType.SEARCH) {
                View.GONE
            } else {
                View.VISIBLE
            }
            itemView.tvHeaderTitle.text = opponentItem.teamName

            // Picks the header badge by section type; SAME_COUNTRY_USER shows an emoji flag as
            // text instead, and any other type hides both badge views.
            when (opponentItem.itemType) {
                OpponentItemType.NEW_USER, OpponentItemType.NEW_TEAMS -> {
                    itemView.ivHeaderFlag.setImageResource(R.drawable.ic_newbie_team)
                    itemView.tvHeaderFlag.makeGone()
                    itemView.ivHeaderFlag.makeVisible()
                }

                OpponentItemType.TOP_USER -> {
                    itemView.ivHeaderFlag.setImageResource(R.drawable.ic_top_team)
                    itemView.ivHeaderFlag.makeVisible()
                    itemView.tvHeaderFlag.makeGone()
                }

                OpponentItemType.ACTIVE_TEAMS -> {
                    itemView.ivHeaderFlag.setImageResource(R.drawable.ic_most_active_team)
                    itemView.tvHeaderFlag.makeGone()
                    itemView.ivHeaderFlag.makeVisible()
                }

                OpponentItemType.EQUAL_TEAMS -> {
                    itemView.ivHeaderFlag.setImageResource(R.drawable.ic_equal_team)
                    itemView.tvHeaderFlag.makeGone()
                    itemView.ivHeaderFlag.makeVisible()
                }

                OpponentItemType.SAME_COUNTRY_USER -> {
                    itemView.ivHeaderFlag.makeGone()
                    itemView.tvHeaderFlag.makeVisible()
                    itemView.tvHeaderFlag.text = opponentItem.countryCode.countryCodeToEmojiFlag()
                }


                else -> {
                    itemView.ivHeaderFlag.makeGone()
                    itemView.tvHeaderFlag.makeGone()
                }
            }

            // For the listed section types, the scope is the non-header rows of the same type
            // across the whole list; for any other type, the scope is every row, headers included.
            val items = if (opponentItem.itemType == OpponentItemType.NEW_USER
                || opponentItem.itemType == OpponentItemType.TOP_USER
                || opponentItem.itemType == OpponentItemType.SAME_COUNTRY_USER
                || opponentItem.itemType == OpponentItemType.ACTIVE_TEAMS
                || opponentItem.itemType == OpponentItemType.NEW_TEAMS
                || opponentItem.itemType == OpponentItemType.EQUAL_TEAMS
                || opponentItem.itemType == OpponentItemType.SAME_STATE
            ) {
                itemsRender.filter {
                    it.itemType == opponentItem.itemType
                    && it.id != ""
                }
            } else {
                itemsRender
            }

            val totalItemsCount = items.size
            // Example: a TOP_USER section with two rows, one selected, gives 1 of 2, so the button
            // reads select all.
            val itemsSelectedCount = items.count { itemsSelected.any { a -> a.id == it.id } }

            // True means the next click selects; it is computed at bind time, so a click acts on
            // the state from the last bind.
            val isSelectedtAll = if (itemsSelectedCount == totalItemsCount) {
                itemView.btnSelectAll.text =
                    "${itemView.context.getString(R.string.app_deselect_all_button_title)}"
                false
            } else {
                itemView.btnSelectAll.text =
                    "${itemView.context.getString(R.string.app_select_all_button_title)}"
                true
            }

            // Adds each missing item by id or removes each selected one, then reports the whole
            // scope; the adapter is not told to redraw here.
            itemView.btnSelectAll.setOnClickListener {
                items.forEach { opp ->
                    if (isSelectedtAll) {
                        if (itemsSelected.any { opp.id == it.id }.not()) {
                            itemsSelected.add(opp)
                        }
                    } else {
                        if (itemsSelected.any { opp.id == it.id }) {
                            itemsSelected.remove(opp)
                        }
                    }
                }

                listener.onSelectionAllClicked(items, isSelectedtAll, type)
            }
        }
    }

    // HEADER and ITEM are the values returned by getItemViewType.
    companion object {
        const val HEADER = 1
        const val ITEM = 2
        const val BOTTOM = 3
    }
}
