/*
 * Shows notification items in a RecyclerView list, with the adapter keeping its own list of
 * NotificationResponse objects and each ViewHolder turning one of them into a row. The adapter
 * inflates the row layout and gives every holder the same click listener. onBindViewHolder hands
 * the item at a position to ViewHolder.bind, which sets the click handler, jersey, title, fee,
 * seat count, time and background. setupTitle picks the title text, fee label and title colour
 * from the notification type and status, and setupBackground picks the tint and alpha from the
 * display state. Every list change calls notifyDataSetChanged, so all visible rows are bound
 * again.
 */
package io.tordazo.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import io.tordazo.R
import io.tordazo.extensions.displayCurrency
import io.tordazo.extensions.setColorForCurrencySymbol
import io.tordazo.extensions.setBackgroundTint
import io.tordazo.extensions.toText
import io.tordazo.network.model.settings.NotificationResponse
import io.tordazo.network.model.settings.NotificationState
import io.tordazo.network.model.settings.NotificationStatus
import io.tordazo.network.model.settings.NotificationTypeNew
import io.tordazo.ui.custom.ProfileJerseyImageView
import io.tordazo.ui.listener.OnItemClickListener
import io.tordazo.utils.Dates
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.Utils

class NotificationAdapter(
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    /**
     * Holds the rows in display order; bind positions and the positions reported to the listener
     * are indexes into this list, which only addItems, setItems and clearData change.
     */
    private val notifications = mutableListOf<NotificationResponse>()

    override fun onCreateViewHolder(root: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // still passed so the row's layout params are built from it.
        val view = LayoutInflater.from(root.context)
            .inflate(R.layout.item_notification_center, root, false)
        return ViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, so this index stays in range
        // while the list and notifications stay in step.
        holder.bind(notifications[position])
    }

    override fun getItemCount(): Int = notifications.size

    /**
     * Lets the owner turn a position from onItemClick into its notification; a position outside
     * the list throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int) = notifications[position]

    fun addItems(notifications: List<NotificationResponse>) {
        // Appends without checking for duplicates, e.g. 20 rows plus a page of 10 gives 30 rows
        // even if some repeat.
        this.notifications.addAll(notifications)
        // Rebinds every row, not just the new ones, because no item range is reported.
        notifyDataSetChanged()
    }

    fun setItems(notifications: List<NotificationResponse>) {
        // Clearing first makes this a full replace; an empty argument leaves zero rows.
        this.notifications.clear()
        this.notifications.addAll(notifications)
        notifyDataSetChanged()
    }

    fun clearData() {
        notifications.clear()
        notifyDataSetChanged()
    }

    /**
     * Binds one notification row; the listener is shared by all holders and gets only a position,
     * never the notification itself.
     */
    class ViewHolder(
        itemView: View,
        val listener: OnItemClickListener
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Called on every bind, including rebinds of recycled views, so each view property is set
         * again here for every item.
         */
        fun bind(notification: NotificationResponse) {
            if (notification.isAbleToOpenDetails()) {
                itemView.setOnClickListener {
                    // bindingAdapterPosition is read when the click happens, not at bind time, so
                    // it follows later list changes; RecyclerView gives NO_POSITION (-1) if the
                    // holder is no longer bound.
                    listener.onItemClick(bindingAdapterPosition)
                }
            } else {
                // Recycled views must not keep a listener from a previous item
                itemView.setOnClickListener(null)
            }
            // Passes the title view, the one that carries team names, to ScreenRecordUtils on
            // every bind.
            ScreenRecordUtils.setBlackListForView(
                listOf(
                    itemView.findViewById<TextView>(R.id.tvTitle)
                )
            )
            // The jersey shown is always the author's, even when the title names the challenge
            // creator.
            Utils.showSmallJersey(
                itemView.context,
                itemView.findViewById<ProfileJerseyImageView>(R.id.ivUserJersey),
                notification.author.jersey
            )
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            val tvEntryFeeTitle = itemView.findViewById<TextView>(R.id.tvEntryFeeTitle)
            // setupTitle sets the title text, the fee label and the title colour together.
            setupTitle(
                notification,
                tvTitle,
                tvEntryFeeTitle
            )
            setupBackground(notification)
            // Built by getEntryFee as the currency symbol, a space, then the formatted amount.
            itemView.findViewById<TextView>(R.id.tvEntryFeeValue).text =
                getEntryFee(notification)
            itemView.findViewById<TextView>(R.id.tvEntryFeeValue)
                .setColorForCurrencySymbol(notification.currency)
            // The seat label and value are shown only for CHALLENGE notifications; for other types
            // they are hidden but their text is still filled in.
            itemView.findViewById<TextView>(R.id.tvMaxSeatTitle).isVisible =
                notification.type == NotificationTypeNew.CHALLENGE
            itemView.findViewById<TextView>(R.id.tvMaxSeatValue).isVisible =
                notification.type == NotificationTypeNew.CHALLENGE
            itemView.findViewById<TextView>(R.id.tvMaxSeatTitle).text =
                itemView.context.getString(R.string.app_max_seats_title) + ":"
            itemView.findViewById<TextView>(R.id.tvMaxSeatValue).text =
                notification.maxSeat.toString()
            // The pattern puts two spaces between the date and the time.
            itemView.findViewById<TextView>(R.id.tvTime).text =
                Dates.getDate(notification.createdTime)
                    .toText(itemView.context, "dd/MM/yyyy  HH:mm")
        }

        /**
         * All three outputs start from defaults and are always assigned at the end, so a status
         * with no branch gives an empty title, white text and the type's default fee label instead
         * of stale values from a recycled row.
         */
        private fun setupTitle(
            notification: NotificationResponse,
            tvTitle: TextView,
            tvEntryFeeTitle: TextView
        ) {
            var title = ""
            var feeTitle = ""
            val displayName = notification.author.teamName
            // Null when the notification has no challenge creator; some branches below check
            // challengeCreator before using it.
            val challengeCreatorName = notification.challengeCreator?.teamName
            // Opaque white is the default colour. Only the CHALLENGE_FULL, EXPIRED,
            // MATCH_CANCELLED and error branches change it.
            var titleColor = Color.parseColor("#FFFFFF")
            // CHALLENGE titles can name two teams (author and challenge creator); every other type
            // takes the raise branch below and names only the author.
            if (notification.type == NotificationTypeNew.CHALLENGE) {
                feeTitle = itemView.context.getString(R.string.app_entry_fee_title) + ": "
                when (notification.status) {
                    NotificationStatus.INVITED -> {
                        title =
                            String.format(
                                itemView.context.getString(R.string.app_notifications_challenge_invited_title),
                                displayName
                            )
                    }
                    // Official shared challenges name only the author. Others also name the
                    // challenge creator, with no null check in this branch.
                    NotificationStatus.CHALLENGE_SHARED -> {
                        title =
                            if (notification.official) {
                                String.format(
                                    itemView.context.getString(R.string.app_notifications_official_challenge_shared_title),
                                    displayName
                                )
                            } else {
                                String.format(
                                    itemView.context.getString(R.string.app_notifications_challenge_shared_title),
                                    displayName,
                                    challengeCreatorName
                                )
                            }
                    }
                    // The official accepted string gets no arguments. For the non-official one,
                    // the creator's name is used when a creator exists, otherwise the author's.
                    NotificationStatus.ACCEPTED -> {
                        title =
                            if (notification.official) {
                                String.format(
                                    itemView.context.getString(R.string.app_notifications_official_challenge_accepted_title)
                                )
                            } else {
                                String.format(
                                    itemView.context.getString(R.string.app_notifications_challenge_accepted_title),
                                    if (notification.challengeCreator != null) {
                                        challengeCreatorName
                                    } else {
                                        displayName
                                    }
                                )
                            }
                    }
                    // This and the EXPIRED, MATCH_CANCELLED and error branches share one choice:
                    // the official string with the author; else the shared string with author and
                    // creator when a creator exists; else the invited string with the author only.
                    NotificationStatus.CHALLENGE_FULL -> {
                        // Green marks a full challenge.
                        titleColor = Color.parseColor("#00CC99")
                        title =
                            if (notification.official) {
                                String.format(
                                    itemView.context.getString(R.string.app_notifications_official_challenge_shared_full_title),
                                    displayName
                                )
                            } else if (notification.challengeCreator != null) {
                                String.format(
                                    itemView.context.getString(R.string.app_notifications_challenge_shared_full_title),
                                    displayName,
                                    challengeCreatorName
                                )
                            } else {
                                String.format(
                                    itemView.context.getString(R.string.app_notifications_challenge_invited_full_title),
                                    displayName
                                )
                            }
                    }
                    NotificationStatus.EXPIRED -> {
                        // In #AARRGGBB form this is white with alpha 0x99, so expired titles are
                        // dimmed rather than recoloured.
                        titleColor = Color.parseColor("#99FFFFFF")
                        title =
                            if (notification.official) {
                                String.format(
                                    itemView.context.getString(R.string.app_notifications_official_challenge_shared_expired_title),
                                    displayName
                                )
                            } else if (notification.challengeCreator != null) {
                                String.format(
                                    itemView.context.getString(R.string.app_notifications_challenge_shared_expired_title),
                                    displayName,
                                    challengeCreatorName
                                )
                            } else {
                                String.format(
                                    itemView.context.getString(R.string.app_notifications_challenge_invited_expired_title),
                                    displayName
                                )
                            }
                    }
                    NotificationStatus.MATCH_CANCELLED -> {
                        // The same red is used for cancelled and error statuses in both branches.
                        titleColor = Color.parseColor("#F74C50")
                        title =
                            if (notification.official) {
                                String.format(
                                    itemView.context.getString(R.string.app_notifications_official_challenge_shared_postponed_title),
                                    displayName
                                )
                            } else if (notification.challengeCreator != null) {
                                String.format(
                                    itemView.context.getString(R.string.app_notifications_challenge_shared_postponed_title),
                                    displayName,
                                    challengeCreatorName
                                )
                            } else {
                                String.format(
                                    itemView.context.getString(R.string.app_notifications_challenge_invited_postponed_title),
                                    displayName
                                )
                            }
                        // Cancelled and error rows relabel the fee with the returned title and
                        // replace the entry fee label set above.
                        feeTitle = itemView.context.getString(R.string.app_returned_title) + ": "
                    }
                    // Start and finish errors share one branch, so they produce the same title,
                    // colour and fee label.
                    NotificationStatus.MATCH_START_ERROR, NotificationStatus.MATCH_FINISH_ERROR -> {
                        titleColor = Color.parseColor("#F74C50")
                        title =
                            if (notification.official) {
                                String.format(
                                    itemView.context.getString(R.string.app_notifications_official_challenge_shared_error_title),
                                    displayName
                                )
                            } else if (notification.challengeCreator != null) {
                                String.format(
                                    itemView.context.getString(R.string.app_notifications_challenge_shared_error_title),
                                    displayName,
                                    challengeCreatorName
                                )
                            } else {
                                String.format(
                                    itemView.context.getString(R.string.app_notifications_challenge_invited_error_title),
                                    displayName
                                )
                            }
                        feeTitle = itemView.context.getString(R.string.app_returned_title) + ": "
                    }
                    else -> {}
                }
            } else {
                // Any type other than CHALLENGE gets the raise fee label by default.
                feeTitle = itemView.context.getString(R.string.app_raise_fee_title) + ": "
                when (notification.status) {
                    // Each raise status maps to one string formatted with the author's name; no
                    // raise branch uses the challenge creator.
                    NotificationStatus.INVITED -> {
                        title =
                            String.format(
                                itemView.context.getString(R.string.app_notifications_raise_invited_title),
                                displayName
                            )
                    }
                    NotificationStatus.ACCEPTED -> {
                        title =
                            String.format(
                                itemView.context.getString(R.string.app_notifications_raise_accepted_title),
                                displayName
                            )
                    }
                    NotificationStatus.EXPIRED -> {
                        title =
                            String.format(
                                itemView.context.getString(R.string.app_notifications_raise_expired_title),
                                displayName
                            )
                    }
                    NotificationStatus.DENIED -> {
                        title =
                            String.format(
                                itemView.context.getString(R.string.app_notifications_raise_declined_title),
                                displayName
                            )
                    }
                    NotificationStatus.RECEIVER_ACCEPTED -> {
                        title =
                            String.format(
                                itemView.context.getString(R.string.app_notifications_raise_receiver_accepted_title),
                                displayName
                            )
                    }
                    NotificationStatus.RECEIVER_DENIED -> {
                        title =
                            String.format(
                                itemView.context.getString(R.string.app_notifications_raise_receiver_declined_title),
                                displayName
                            )
                    }
                    // Like the challenge branch, a cancelled raise turns red and its fee label
                    // becomes the returned title.
                    NotificationStatus.MATCH_CANCELLED -> {
                        title =
                            String.format(
                                itemView.context.getString(R.string.app_notifications_raise_postponed_title),
                                displayName
                            )
                        feeTitle = itemView.context.getString(R.string.app_returned_title) + ": "
                        titleColor = Color.parseColor("#F74C50")
                    }
                    // The trailing comma after the last status is allowed syntax and does not add
                    // another case.
                    NotificationStatus.MATCH_START_ERROR,
                    NotificationStatus.MATCH_FINISH_ERROR,
                    -> {
                        title =
                            String.format(
                                itemView.context.getString(R.string.app_notifications_raise_error_title),
                                displayName
                            )
                        feeTitle = itemView.context.getString(R.string.app_returned_title) + ": "
                        titleColor = Color.parseColor("#F74C50")
                    }
                    else -> {}
                }
            }
            // These are assigned on every call, which also clears a title left on a recycled view
            // by an earlier item.
            tvTitle.text = title
            tvEntryFeeTitle.text = feeTitle
            tvTitle.setTextColor(titleColor)
        }

        /**
         * The amount's formatting comes from displayCurrency; only the symbol and one space are
         * added here.
         */
        private fun getEntryFee(notification: NotificationResponse): String =
            notification.currency.symbol + " " +
                    notification.amount.displayCurrency()

        /**
         * Both properties are set on every bind, so a recycled row never keeps the tint or alpha
         * of a previous item.
         */
        private fun setupBackground(notification: NotificationResponse) {
            // Both colours share the RGB 192025; UNSEEN gets the opaque one, while SEEN and any
            // other state get alpha 0x4D, a fainter tint.
            itemView.findViewById<ConstraintLayout>(R.id.rootContainer)
                .setBackgroundTint(
                    if (notification.displayState == NotificationState.UNSEEN)
                        Color.parseColor("#192025")
                    else
                        Color.parseColor("#4D192025")
                )
            // Only the content layout fades; the root's tint is not affected by this alpha.
            itemView.findViewById<LinearLayout>(R.id.layoutContent).apply {
                // OBSOLETE content is drawn at 60% opacity and every other state at full opacity,
                // independently of the tint chosen above.
                alpha = if (notification.displayState == NotificationState.OBSOLETE)
                    0.6f
                else
                    1.0f
            }
        }
    }
}
