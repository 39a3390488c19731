/*
 * Shows a challenge's opponents as a RecyclerView list, one row per OpponentInfo with rank, team
 * name, flag emoji, points and jersey, and highlights the row whose userId equals myId. The
 * constructor list feeds onBindViewHolder, which hands each item to ViewHolder.bindItem. Status,
 * myId, the medal flag and the team listener are fixed per adapter and given to each holder when
 * it is created, while the profile listener is passed on every bind.
 */
package io.tordazo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.tordazo.R
import io.tordazo.data.dto.dashboard.ChallengeStatus
import io.tordazo.extensions.countryCodeToEmojiFlag
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.extensions.setUpImageResource
import io.tordazo.network.model.bet.OpponentInfo
import io.tordazo.ui.listener.OnProfileClick
import io.tordazo.ui.listener.OnTeamClickListener
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.Utils
import kotlinx.android.synthetic.main.item_group_member.view.*

class ChallengeDetailsTeamAdapter(
    private val opponents: List<OpponentInfo>,
    private val myId: String,
    private val challengeStatus: ChallengeStatus,
    private val listener: OnTeamClickListener,
    private val profileListener: OnProfileClick,
    private val withMedals: Boolean = true,
) :
    RecyclerView.Adapter<ChallengeDetailsTeamAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_group_member, parent, false)
        // Holders keep these per-adapter settings for their whole life, so bindItem needs only the
        // item and the profile listener.
        return ViewHolder(view, listener, challengeStatus, myId, withMedals)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(opponents[position], profileListener)
    }

    override fun getItemCount(): Int = opponents.size

    fun getItem(position: Int): OpponentInfo {
        return opponents[position]
    }

    class ViewHolder(
        itemView: View,
        private val listener: OnTeamClickListener,
        private val challengeStatus: ChallengeStatus,
        private val myId: String,
        private val positionWithMedals: Boolean,
    ) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(opponent: OpponentInfo, profileListener: OnProfileClick) {
            // Hide the team name from screen recordings
            ScreenRecordUtils.setBlackListForView(listOf(itemView.teamName))

            itemView.setOnSingleClickListener {
                listener.onTeamClick(opponent)
            }
            // With medals the rank comes from the data (place 5 shows 5); without them it is the
            // row index plus one, so the row at position 0 shows 1.
            val position = if (positionWithMedals) opponent.place else (bindingAdapterPosition + 1)

            // Rows are recycled, so each branch sets the visibility of both the number and the
            // image, or a row would keep the previous item's state.
            if (position <= MAX_PLACE_WITH_ICON && positionWithMedals) {
                setupPlaceLogo(position)
            } else {
                itemView.itemPosition.text = position.toString()
                itemView.placeImage.visibility = View.GONE
                itemView.itemPosition.visibility = View.VISIBLE
            }

            itemView.teamName.text = opponent.teamName
            itemView.tvUserFlag.text = opponent.countryCode?.countryCodeToEmojiFlag()

            itemView.pointsText.text = opponent.point.toString()
            Utils.showSmallJersey(itemView.context, itemView.profileView, opponent.jersey)
            itemView.profileView.setOnSingleClickListener {
                // The position is read when the click happens, not at bind time, so it matches the
                // row's current place in the adapter.
                profileListener.onProfileClick(bindingAdapterPosition)
            }


            if (myId == opponent.userId) {
                // The you label is hidden when a medal icon is shown, matching what setupPlaceLogo
                // already set, and shown next to a plain number.
                itemView.youLabel.visibility =
                    if (position <= MAX_PLACE_WITH_ICON && positionWithMedals) View.GONE else View.VISIBLE
                itemView.opponentRootContainer.setBackgroundResource(R.drawable.bg_radius_4dp_active)
            } else {
                itemView.youLabel.visibility = View.GONE
                itemView.opponentRootContainer.setBackgroundResource(R.drawable.bg_radius_4dp)
            }

            // In the ACCEPTED state the whole rank column is hidden.
            if (challengeStatus == ChallengeStatus.ACCEPTED) {
                itemView.positionContainer.visibility = View.GONE
            }
        }

        /**
         * Shows the image, hides the number and the you label, and picks the icon by place: 1 and
         * 2 have their own, and any other place passed here gets the third icon.
         */
        private fun setupPlaceLogo(place: Int) {
            itemView.placeImage.visibility = View.VISIBLE
            itemView.youLabel.visibility = View.GONE
            itemView.itemPosition.visibility = View.GONE
            when (place) {
                1 -> itemView.placeImage.setUpImageResource(R.drawable.ic_num1, R.drawable.ic_num1_non_gradient)
                2 -> itemView.placeImage.setUpImageResource(R.drawable.ic_num2, R.drawable.ic_num2_non_gradient)
                else -> itemView.placeImage.setUpImageResource(R.drawable.ic_num3, R.drawable.ic_num3_non_gradient)
            }
        }

    }

    companion object {
        /**
         * Places up to this value get a medal icon when medals are on, and for the user's own row
         * this also decides whether the you label is hidden.
         */
        private const val MAX_PLACE_WITH_ICON = 3
    }
}
