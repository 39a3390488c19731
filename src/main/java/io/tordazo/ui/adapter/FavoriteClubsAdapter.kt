/*
 * Shows an expandable list of leagues and their teams, in which the user can tick single teams or
 * a whole league at once. The adapter keeps one shared list of chosen teams, matched by id and
 * seeded from the constructor's second argument. Both view holder types send clicks back through
 * the callback interface. Each callback edits that list, recomputes the league's selectionType and
 * asks for a redraw. Binding then reads the list and selectionType to set every checkbox, and
 * expanding or collapsing a league row turns its arrow and changes its background.
 */
package io.tordazo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bignerdranch.expandablerecyclerview.ChildViewHolder
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter
import com.bignerdranch.expandablerecyclerview.ParentViewHolder

import io.tordazo.R
import io.tordazo.data.dto.gamelobby.ItemPosition
import io.tordazo.data.dto.myteam.PlayerSelectionType
import io.tordazo.extensions.loadUrl
import io.tordazo.extensions.setBackgroundTint
import io.tordazo.ui.component.register.LeagueViewModel
import io.tordazo.ui.component.register.TeamViewModel
import io.tordazo.ui.custom.FilterPickImageView

class FavoriteClubsAdapter(
    parentList: List<LeagueViewModel>,
    filteredTeams: List<TeamViewModel>
) :
    ExpandableRecyclerAdapter<LeagueViewModel, TeamViewModel, FavoriteClubsAdapter.LeagueViewHolder,
            FavoriteClubsAdapter.TeamViewHolder>(parentList), ClubAdapterCallback<TeamViewModel> {

    /**
     * Shared selection state, always compared by team id rather than by object. onTeamSelected
     * appends without an id check, so the removals use removeAll, which clears every entry with a
     * matching id.
     */
    val selectedTeams = ArrayList<TeamViewModel>()

    init {
        selectedTeams.clear()
        selectedTeams.addAll(filteredTeams)
    }

    override fun onCreateParentViewHolder(parent: ViewGroup, viewType: Int): LeagueViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_favorite_league, parent, false)
        return LeagueViewHolder(view, this)
    }

    override fun onCreateChildViewHolder(child: ViewGroup, viewType: Int): TeamViewHolder {
        val view = LayoutInflater.from(child.context)
            .inflate(R.layout.item_favorite_team, child, false)
        return TeamViewHolder(view, this)
    }

    /**
     * Counts how many of the league's teams are in selectedTeams before binding. For example, 3 of
     * 3 sets ALL and 1 of 3 sets SOME, while 0 keeps whatever selectionType the league already
     * had.
     */
    override fun onBindParentViewHolder(holder: LeagueViewHolder, parentPosition: Int, parent: LeagueViewModel) {
        var selectedClubCountInLeague = 0
        parent.teams.forEach { team ->
            if (selectedTeams.any { it.id == team.id }) selectedClubCountInLeague++
        }
        if (selectedClubCountInLeague == parent.teams.size) {
            parentList[parentPosition].selectionType = PlayerSelectionType.ALL
        } else if (selectedClubCountInLeague > 0) {
            parentList[parentPosition].selectionType = PlayerSelectionType.SOME
        }
        holder.bind(parent, selectedTeams)
    }

    /**
     * Rows are recycled, so the check state is set again from selectedTeams on every bind instead
     * of keeping the previous team's state.
     */
    override fun onBindChildViewHolder(holder: TeamViewHolder, parentPosition: Int, childPosition: Int, child: TeamViewModel) {
        holder.bind(child)
        val btnAdd = holder.itemView.findViewById<FilterPickImageView>(R.id.btnAdd)
        btnAdd.setIsChecked(selectedTeams.any { it.id == child.id })
    }

    /**
     * Ignores negative or out-of-range positions. After adding the team it recounts the league's
     * childList, so picking the fourth of 4 teams turns the league to ALL.
     */
    override fun onTeamSelected(item: TeamViewModel, parentPosition: Int) {
        if (parentList.isNotEmpty() && parentList.size > parentPosition && parentPosition >= 0) {
            selectedTeams.add(item)
            var selectedClubCountInLeague = 0
            parentList[parentPosition].childList.forEach { team ->
                if (selectedTeams.any { it.id == team.id }) selectedClubCountInLeague++
            }
            if (selectedClubCountInLeague == parentList[parentPosition].childList.size) {
                parentList[parentPosition].selectionType = PlayerSelectionType.ALL
            } else if (selectedClubCountInLeague > 0) {
                parentList[parentPosition].selectionType = PlayerSelectionType.SOME
            }
            // Rebinds the league rows so their select-all boxes show the new state; the argument
            // asks the library to keep open leagues open.
            notifyParentDataSetChanged(true)
        }
    }

    override fun onTeamUnSelected(item: TeamViewModel, parentPosition: Int) {
        // Resets the league to NONE and raises it to SOME if any of its teams is still selected,
        // so after a removal the league shows partial or empty but never ALL.
        if (parentPosition in 0 until parentList.size) {
            selectedTeams.removeAll { it.id == item.id }
            parentList[parentPosition].selectionType = PlayerSelectionType.NONE
            parentList[parentPosition].childList.forEach { team ->
                if (selectedTeams.any { it.id == team.id }) {
                    parentList[parentPosition].selectionType = PlayerSelectionType.SOME
                }
            }
            notifyParentDataSetChanged(true)
        }
    }

    /**
     * Removes each of the league's teams by id, then redraws every row so the open child
     * checkboxes clear as well.
     */
    override fun onAllTeamUnSelected(parentPosition: Int) {
        if (parentList.size > parentPosition && parentPosition >= 0) {
            parentList[parentPosition].selectionType = PlayerSelectionType.NONE
            parentList[parentPosition].childList.forEach { team ->
                selectedTeams.removeAll { it.id == team.id }
            }
            notifyDataSetChanged()
        }
    }

    override fun onAllTeamSelected(parentPosition: Int) {
        // Removes the league's teams first so that re-adding the whole childList does not
        // duplicate ids that were already picked.
        if (parentList.isNotEmpty() && parentList.size > parentPosition && parentPosition >= 0) {
            parentList[parentPosition].selectionType = PlayerSelectionType.ALL
            parentList[parentPosition].childList.forEach { team ->
                selectedTeams.removeAll { it.id == team.id }
            }
            selectedTeams.addAll(parentList[parentPosition].childList)
            notifyDataSetChanged()
        }
    }

    class LeagueViewHolder(itemView: View, private val callbacks: ClubAdapterCallback<TeamViewModel>) :
        ParentViewHolder<LeagueViewModel, TeamViewModel>(itemView) {

        /**
         * Uses the box's state before the click: when it is checked (ALL or SOME) the league is
         * cleared, and otherwise every team is selected, so tapping a partly filled league clears
         * it.
         */
        init {
            itemView.findViewById<FilterPickImageView>(R.id.btnSelectAll)
                .setOnClickListener {
                    if (itemView.findViewById<FilterPickImageView>(R.id.btnSelectAll).isChecked) {
                        callbacks.onAllTeamUnSelected(parentAdapterPosition)
                    } else {
                        callbacks.onAllTeamSelected(parentAdapterPosition)
                    }
                    itemView.findViewById<FilterPickImageView>(R.id.btnSelectAll)
                        .setIsChecked(itemView.findViewById<FilterPickImageView>(R.id.btnSelectAll).isChecked)
                }
        }

        /**
         * selectedTeams is only tested for null; the shown state comes from league.selectionType,
         * which onBindParentViewHolder sets first. An empty league is always shown unchecked.
         */
        fun bind(league: LeagueViewModel, selectedTeams: List<TeamViewModel>?) {
            itemView.findViewById<TextView>(R.id.tvLeagueTitle).text = league.name
            league.leagueLogo?.let {
                itemView.findViewById<ImageView>(R.id.ivLeagueLogo).loadUrl(it, -1)
            }
            if (league.childList.isEmpty()) {
                itemView.findViewById<FilterPickImageView>(R.id.btnSelectAll).setIsChecked(false)
            } else if (selectedTeams != null) {
                when (league.selectionType) {
                    // SOME shows the box as checked with a dash icon and a tint, to mark a partial
                    // pick.
                    PlayerSelectionType.SOME -> {
                        itemView.findViewById<FilterPickImageView>(R.id.btnSelectAll).setIsChecked(true)
                        itemView.findViewById<FilterPickImageView>(R.id.btnSelectAll)
                            .setImageResource(R.drawable.ic_dash)
                        itemView.findViewById<FilterPickImageView>(R.id.btnSelectAll).setBackgroundTint(
                            itemView.context.resources.getColor(
                                R.color.green_blue
                            )
                        )
                    }
                    PlayerSelectionType.ALL -> {
                        itemView.findViewById<FilterPickImageView>(R.id.btnSelectAll).setIsChecked(true)
                    }
                    else -> {
                        itemView.findViewById<FilterPickImageView>(R.id.btnSelectAll).setIsChecked(false)
                    }
                }
            } else {
                itemView.findViewById<FilterPickImageView>(R.id.btnSelectAll).setIsChecked(false)
            }
        }

        /**
         * Sets the resting state without animation: when open, the arrow is at 90 degrees and only
         * the top corners are rounded so the row joins its team rows; when closed, the arrow is at
         * 0 and all corners are rounded.
         */
        override fun setExpanded(expanded: Boolean) {
            super.setExpanded(expanded)
            if (expanded) {
                itemView.findViewById<ImageView>(R.id.btnCollapse).rotation = ROTATED_POSITION
                itemView.findViewById<ConstraintLayout>(R.id.layoutMain).setBackgroundResource(
                    R.drawable.bg_top_left_right_radius
                )
            } else {
                itemView.findViewById<ImageView>(R.id.btnCollapse).rotation = INITIAL_POSITION
                itemView.findViewById<ConstraintLayout>(R.id.layoutMain).setBackgroundResource(
                    R.drawable.bg_full_radius_12
                )
            }
        }

        override fun onExpansionToggled(expanded: Boolean) {
            super.onExpansionToggled(expanded)

            // Rotates around the arrow's own centre (0.5f of its width and height). Opening starts
            // at +90 degrees and closing at -90 degrees, and both end at 0.
            val rotateAnimation: RotateAnimation
            if (expanded) {
                rotateAnimation = RotateAnimation(
                    ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f
                )
            } else {
                rotateAnimation = RotateAnimation(
                    -1 * ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f
                )
            }

            rotateAnimation.duration = 200
            // fillAfter keeps the last frame on screen once the 200 ms animation ends.
            rotateAnimation.fillAfter = true
            itemView.findViewById<ImageView>(R.id.btnCollapse).startAnimation(rotateAnimation)
        }
    }

    class TeamViewHolder(itemView: View, private val callbacks: ClubAdapterCallback<TeamViewModel>) :
        ChildViewHolder<TeamViewModel>(itemView) {

        init {
            // Flips the box at once for instant feedback, then reports the change; child and
            // parentAdapterPosition come from the library's ChildViewHolder.
            itemView.findViewById<FilterPickImageView>(R.id.btnAdd).setOnClickListener {
                if (itemView.findViewById<FilterPickImageView>(R.id.btnAdd).isChecked) {
                    itemView.findViewById<FilterPickImageView>(R.id.btnAdd).setIsChecked(false)
                    callbacks.onTeamUnSelected(child, parentAdapterPosition)
                } else {
                    itemView.findViewById<FilterPickImageView>(R.id.btnAdd).setIsChecked(true)
                    callbacks.onTeamSelected(child, parentAdapterPosition)
                }
            }
        }

        fun bind(team: TeamViewModel) {
            itemView.findViewById<TextView>(R.id.tvClubName).text = team.title
            team.jerseyUri?.let {
                itemView.findViewById<ImageView>(R.id.ivClubLogo)
                    .loadUrl(it, placeholder = R.drawable.tr_jersey_bg)
            }
            // TOP and MID rows get side borders only; any other position gets rounded bottom
            // corners, which close off the league's card.
            when (team.position) {
                ItemPosition.TOP, ItemPosition.MID -> {
                    itemView.findViewById<ImageView>(R.id.ivBorder)
                        .setImageResource(R.drawable.bg_border_left_right)
                }
                else -> {
                    itemView.findViewById<ImageView>(R.id.ivBorder)
                        .setImageResource(R.drawable.bg_bottom_left_right_radius)
                }
            }
        }
    }

    companion object {
        /**
         * Arrow angles in degrees, used by both setExpanded and onExpansionToggled.
         */
        private const val INITIAL_POSITION = 0.0f
        private const val ROTATED_POSITION = 90.0f
    }
}
