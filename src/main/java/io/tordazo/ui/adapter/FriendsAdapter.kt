/*
 * Shows a list of user friends and other users, each with name, live score, team and jersey, and
 * reports taps on the row or its profile image as adapter positions to an OnProfileClickListener.
 * Items are kept in a mutable set, so an entry equal to one already held is dropped and the rest
 * keep insertion order. The header logic in bindItem assumes friends come before other users: it
 * labels the first row and the first non-friend that follows a friend. Each bind also resets
 * layout params so the bottom margin lands only on the last row.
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
import io.tordazo.data.dto.setting.UserFriend
import io.tordazo.ui.custom.ProfileJerseyImageView
import io.tordazo.ui.listener.OnProfileClickListener
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.Utils

class FriendsAdapter(
    private val listener: OnProfileClickListener,
    private val fromMessage: Boolean,
    private val lastItemMargin: Int = 0
) : RecyclerView.Adapter<FriendsAdapter.ViewHolder>() {

    /**
     * A set, not a list: positions are found with elementAt, which walks the set from the start on
     * each lookup.
     */
    private val items: MutableSet<UserFriend> = mutableSetOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_account_friend, parent, false)
        return ViewHolder(view, listener, fromMessage, lastItemMargin)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(items, position)
    }

    override fun getItemCount(): Int = items.size
    fun getItem(position: Int): UserFriend {
        return items.elementAt(position)
    }

    /**
     * An empty list leaves the set untouched and skips the full rebind.
     */
    fun addItems(opponents: List<UserFriend>) {
        if (opponents.isNotEmpty()) {
            items.addAll(opponents)
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the whole content; an empty list clears the rows.
     */
    fun setItems(opponents: List<UserFriend>) {
        items.clear()
        items.addAll(opponents)
        notifyDataSetChanged()
    }

    class ViewHolder(
        itemView: View,
        listener: OnProfileClickListener,
        private val fromMessage: Boolean,
        private val lastItemMargin: Int
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Listeners are attached once per holder and read bindingAdapterPosition when tapped, so
         * they report the row the holder shows at click time, not when it was created.
         */
        init {
            itemView.findViewById<ProfileJerseyImageView>(R.id.profileView).setOnClickListener {
                listener.onProfileClick(bindingAdapterPosition)
            }

            itemView.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition)
            }
        }

        fun bindItem(userFriends: Set<UserFriend>, position: Int) {
            // The name and team views are passed to ScreenRecordUtils.setBlackListForView on every
            // bind.
            ScreenRecordUtils.setBlackListForView(
                listOf(
                    itemView.findViewById<TextView>(R.id.userName),
                    itemView.findViewById<TextView>(R.id.teamName)
                )
            )
            val item = userFriends.elementAt(position)

            // When fromMessage is false, the right icon becomes an arrow with no background;
            // fromMessage is fixed for the adapter, so recycled rows stay consistent.
            if (!fromMessage) {
                itemView.findViewById<ImageView>(R.id.rightLabel)
                    .setImageResource(R.drawable.ic_arrow_right)
                itemView.findViewById<ImageView>(R.id.rightLabel).background = null
            }
            itemView.findViewById<TextView>(R.id.headerTitle).visibility = View.GONE
            // For example, a name of Ana with a live score of 120 shows as "Ana | 120P".
            itemView.findViewById<TextView>(R.id.userName).text =
                "${item.name} | ${item.liveScore}P"
            itemView.findViewById<TextView>(R.id.teamName).text = item.teamName
            item.jersey?.run {
                Utils.showSmallJersey(
                    itemView.context,
                    itemView.findViewById<ProfileJerseyImageView>(R.id.profileView),
                    this
                )
            }
            // For the order [friend, friend, other, other], row 0 gets the friends title, row 2
            // gets the other-users title and rows 1 and 3 hide the header. A non-friend at
            // position 0 matches the first half of the next condition, which short-circuits, so
            // elementAt(position - 1) is never called with -1.
            if (item.isFriend && position == 0) {
                itemView.findViewById<TextView>(R.id.headerTitle)
                    .setText(io.tordazo.R.string.app_friends_title)
                itemView.findViewById<TextView>(R.id.headerTitle).visibility = View.VISIBLE
            } else if ((item.isFriend.not() && position == 0)
                || (item.isFriend.not() && userFriends.elementAt(position - 1).isFriend)
            ) {
                itemView.findViewById<TextView>(R.id.headerTitle)
                    .setText(io.tordazo.R.string.app_other_users_title)
                itemView.findViewById<TextView>(R.id.headerTitle).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.headerTitle).visibility = View.GONE
            }

            // With five items, only position 4 gets lastItemMargin; every other row gets 0. Fresh
            // params are set on each bind, so a recycled view loses a margin it held before.
            val bottomMargin =
                if (bindingAdapterPosition == userFriends.size - 1) lastItemMargin else 0
            val params =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            params.setMargins(0, 0, 0, bottomMargin)
            itemView.layoutParams = params
        }
    }
}
