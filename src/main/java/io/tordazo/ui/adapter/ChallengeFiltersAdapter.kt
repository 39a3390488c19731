/*
 * Drives a two-level filter list where each parent row holds a group of child items and the user
 * picks children one by one or all at once per group. The adapter owns `selectedTeams`, seeded
 * from the constructor's filtered list, and is also the callback that both view holder types
 * report clicks to. Each callback edits `selectedTeams`, recomputes the parent's `selectionType`
 * from how many of its children are selected (matched by id), then refreshes rows. Binding then
 * reads `selectedTeams` and `selectionType` back to draw check states, so row visuals always
 * follow this shared list.
 */
package io.tordazo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation

import com.bignerdranch.expandablerecyclerview.ChildViewHolder
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter
import com.bignerdranch.expandablerecyclerview.ParentViewHolder

import io.tordazo.R
import io.tordazo.data.dto.gamelobby.ChallengeFilterChild
import io.tordazo.data.dto.gamelobby.ChallengeFilterParent
import io.tordazo.data.dto.gamelobby.ItemPosition
import io.tordazo.data.dto.myteam.PlayerSelectionType
import io.tordazo.extensions.setBackgroundTint
import io.tordazo.ui.custom.FilterPickImageView
import kotlinx.android.synthetic.main.item_challenge_filter_child.view.btnAdd
import kotlinx.android.synthetic.main.item_challenge_filter_child.view.ivBorder
import kotlinx.android.synthetic.main.item_challenge_filter_child.view.tvNumber
import kotlinx.android.synthetic.main.item_challenge_filter_child.view.viewMain
import kotlinx.android.synthetic.main.item_challenge_filter_parent.view.btnCollapse
import kotlinx.android.synthetic.main.item_challenge_filter_parent.view.btnSelectAll
import kotlinx.android.synthetic.main.item_challenge_filter_parent.view.layoutMain
import kotlinx.android.synthetic.main.item_challenge_filter_parent.view.tvName

class ChallengeFiltersAdapter(
    parentList: List<ChallengeFilterParent>,
    filteredTeams: List<ChallengeFilterChild>
) : ExpandableRecyclerAdapter<ChallengeFilterParent, ChallengeFilterChild, ChallengeFiltersAdapter.LeagueViewHolder, ChallengeFiltersAdapter.TeamViewHolder>(parentList),
    ClubAdapterCallback<ChallengeFilterChild> {

    /**
     * Current selection shared by every row; membership is tested by `id`, so only one entry per
     * id affects the displayed state.
     */
    val selectedTeams: ArrayList<ChallengeFilterChild> = arrayListOf()

    init {
        selectedTeams.clear()
        selectedTeams.addAll(filteredTeams)
    }

    override fun onCreateParentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LeagueViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_challenge_filter_parent, parent, false)
        return LeagueViewHolder(view, this)
    }

    override fun onCreateChildViewHolder(
        child: ViewGroup,
        viewType: Int
    ): TeamViewHolder {
        val view = LayoutInflater.from(child.context)
            .inflate(R.layout.item_challenge_filter_child, child, false)
        return TeamViewHolder(view, this)
    }

    /**
     * Derives the parent's state before drawing: all children selected gives ALL, some gives SOME,
     * none leaves the stored value unchanged. With no children the count 0 equals size 0 and
     * yields ALL, but `bind` shows unchecked for an empty child list.
     */
    override fun onBindParentViewHolder(
        holder: LeagueViewHolder,
        parentPosition: Int,
        parent: ChallengeFilterParent
    ) {
        var selectedCount = 0
        parent.child.forEach { team ->
            if (selectedTeams.any { it.id == team.id }) {
                selectedCount++
            }
        }
        if (selectedCount == parent.child.size) {
            parentList[parentPosition].selectionType = PlayerSelectionType.ALL
        } else if (selectedCount > 0) {
            parentList[parentPosition].selectionType = PlayerSelectionType.SOME
        }

        holder.bind(parent, selectedTeams)
    }

    override fun onBindChildViewHolder(
        holder: TeamViewHolder,
        parentPosition: Int,
        childPosition: Int,
        child: ChallengeFilterChild
    ) {
        // The checked state comes from `selectedTeams` on every bind, so recycled child views
        // never keep a stale check mark.
        holder.bind(child)
        val btnAdd = holder.itemView.findViewById<FilterPickImageView>(R.id.btnAdd)
        btnAdd.setIsChecked(selectedTeams.any {it.id == child.id} )
    }

    /**
     * Adds the item and recounts the group. For example, with children A, B, C and A already
     * selected, selecting B gives a count of 2 of 3 and SOME; selecting C then gives 3 of 3 and
     * ALL.
     */
    override fun onTeamSelected(item: ChallengeFilterChild, parentPosition: Int) {
        selectedTeams.add(item)

        var selectedCount = 0
        parentList[parentPosition].childList.forEach { team ->
            if (selectedTeams.any { it.id == team.id }) {
                selectedCount++
            }
        }
        if (selectedCount == parentList[parentPosition].childList.size) {
            parentList[parentPosition].selectionType = PlayerSelectionType.ALL
        } else if (selectedCount > 0) {
            parentList[parentPosition].selectionType = PlayerSelectionType.SOME
        }

        notifyParentDataSetChanged(true)
    }

    /**
     * Resets the group to NONE and upgrades it to SOME if any remaining child id is still
     * selected. ALL is never set here, and the state is only touched when `parentPosition` is
     * inside `parentList`.
     */
    override fun onTeamUnSelected(item: ChallengeFilterChild, parentPosition: Int) {
        selectedTeams.remove(item)

        if (!parentList.isEmpty() && parentList.size > parentPosition) {
            parentList[parentPosition].selectionType = PlayerSelectionType.NONE
            parentList[parentPosition].childList.forEach {
                if (selectedTeams.any { team -> team.id == it.id }) {
                    parentList[parentPosition].selectionType = PlayerSelectionType.SOME
                }
            }
            notifyParentDataSetChanged(true)
        }
    }

    /**
     * Clears every child of this group from the selection by id, leaving other groups' selections
     * intact.
     */
    override fun onAllTeamUnSelected(parentPosition: Int) {
        parentList[parentPosition].selectionType = PlayerSelectionType.NONE
        parentList[parentPosition].childList.forEach {
            selectedTeams.removeAll { team -> team.id == it.id }
        }
        notifyDataSetChanged()
    }

    /**
     * Removes the group's children by id before adding them all back, so each child appears once.
     * With A selected and children A, B, the list ends as A, B rather than A, A, B.
     */
    override fun onAllTeamSelected(parentPosition: Int) {
        parentList[parentPosition].selectionType = PlayerSelectionType.ALL
        parentList[parentPosition].childList.forEach {
            selectedTeams.removeAll { team -> team.id == it.id }
        }
        selectedTeams.addAll(parentList[parentPosition].childList)
        notifyDataSetChanged()
    }

    /**
     * Parent row: shows the group name, a select-all toggle and an expand arrow, and forwards
     * select-all clicks to the adapter.
     */
    class LeagueViewHolder(
        itemView: View,
        callbacks: ClubAdapterCallback<in ChallengeFilterChild>
    ) :
        ParentViewHolder<ChallengeFilterParent, ChallengeFilterChild>(itemView) {

        private val callbacks = callbacks

        init {
            // The toggle's current state decides the action: checked means deselect the whole
            // group, unchecked means select it. The final look is redrawn by the adapter's
            // `notifyDataSetChanged` through `bind`.
            itemView.btnSelectAll.setOnClickListener {
                if (itemView.btnSelectAll.isChecked) {
                    this.callbacks.onAllTeamUnSelected(parentAdapterPosition)
                } else {
                    this.callbacks.onAllTeamSelected(parentAdapterPosition)
                }
                itemView.btnSelectAll.setIsChecked(itemView.btnSelectAll.isChecked)
            }
        }

        /**
         * A null `selectedTeams` or an empty child list draws the toggle unchecked. Otherwise
         * `selectionType` decides: SOME draws it checked with a dash icon and a green-blue tint to
         * mark a partial selection.
         */
        fun bind(
            item: ChallengeFilterParent,
            selectedTeams: List<ChallengeFilterChild>?
        ) {
            itemView.tvName.text = item.name

            if (item.childList.isEmpty()) {
                itemView.btnSelectAll.setIsChecked(false)
            } else {
                selectedTeams?.run {
                    when (item.selectionType) {
                        PlayerSelectionType.ALL -> {
                            itemView.btnSelectAll.setIsChecked(true)
                        }
                        PlayerSelectionType.SOME -> {
                            itemView.btnSelectAll.setIsChecked(true)
                            itemView.btnSelectAll.setImageResource(R.drawable.ic_dash)
                            itemView.btnSelectAll.setBackgroundTint(itemView.context.resources.getColor(R.color.green_blue))
                        }
                        else -> {
                            itemView.btnSelectAll.setIsChecked(false)
                        }
                    }
                } ?: run {
                    itemView.btnSelectAll.setIsChecked(false)
                }
            }
        }

        /**
         * Sets the resting arrow angle and background shape for the expansion state: 90° with a
         * top-rounded background when expanded, 0° with a fully stroked rounded background when
         * collapsed.
         */
        override fun setExpanded(expanded: Boolean) {
            super.setExpanded(expanded)

            if (expanded) {
                itemView.btnCollapse.rotation = ROTATED_POSITION
                itemView.layoutMain.setBackgroundResource(R.drawable.bg_top_left_right_radius)
            } else {
                itemView.btnCollapse.rotation = INITIAL_POSITION
                itemView.layoutMain.setBackgroundResource(R.drawable.bg_stroked_radius_12dp_bold)
            }
        }

        /**
         * Plays a 200 ms rotation from ±90° back to 0° around the arrow's centre. `fillAfter`
         * keeps the arrow at its final angle after the animation ends.
         */
        override fun onExpansionToggled(expanded: Boolean) {
            super.onExpansionToggled(expanded)
            val rotateAnimation: RotateAnimation = if (expanded) { // rotate counterclockwise
                RotateAnimation(90f, 0f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f
                )
            } else { // rotate clockwise
                RotateAnimation(
                    -90f,
                    0f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f
                )
            }
            rotateAnimation.duration = 200
            rotateAnimation.fillAfter = true
            itemView.btnCollapse.startAnimation(rotateAnimation)
        }
    }

    /**
     * Child row: shows one item's number and name and toggles its selection on click.
     */
    class TeamViewHolder(itemView: View, callbacks: ClubAdapterCallback<in ChallengeFilterChild>) :
        ChildViewHolder<ChallengeFilterChild>(itemView) {

        private val callbacks: ClubAdapterCallback<in ChallengeFilterChild> = callbacks

        init {

            // The check mark is flipped immediately for feedback, then the adapter is told which
            // child and parent position changed so it can update the selection and the parent row.
            itemView.btnAdd.setOnClickListener {
                if (itemView.btnAdd.isChecked) {
                    itemView.btnAdd.setIsChecked(false)
                    this.callbacks.onTeamUnSelected(child, parentAdapterPosition)
                } else {
                    itemView.btnAdd.setIsChecked(true)
                    this.callbacks.onTeamSelected(child, parentAdapterPosition)
                }
            }
        }

        /**
         * TOP and MID rows get side borders only; any other position gets rounded bottom corners
         * that close the group. Counts above 99 show as "99+", so 150 shows "99+" and 99 shows
         * "99". A count of 0 dims the row to half opacity.
         */
        fun bind(item: ChallengeFilterChild) {
            when (item.position) {
                ItemPosition.TOP, ItemPosition.MID -> {
                    itemView.ivBorder.setImageResource(R.drawable.bg_border_left_right)
                }
                else -> {
                    itemView.ivBorder.setImageResource(R.drawable.bg_bottom_left_right_radius)
                }
            }
            itemView.tvNumber.text =
                    if (item.number > 99) "99+" else
                        item.number.toString()
            itemView.tvName.text = item.name
            if (item.number == 0) {
                itemView.viewMain.alpha = 0.5f
            } else {
                itemView.viewMain.alpha = 1.0f
            }
        }
    }

    companion object {
        private const val INITIAL_POSITION = 0f
        private const val ROTATED_POSITION = 90f
    }
}
