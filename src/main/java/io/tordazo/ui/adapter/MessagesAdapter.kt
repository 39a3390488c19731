/*
 * Shows a chat's messages as bubbles. The viewer's own messages go on the right and everyone
 * else's on the left, each with a time, a sender label and a small jersey. The chat's users are
 * captured once at construction and handed to every view holder, which looks up team names and
 * jerseys by user id. Messages arrive one at a time through addMessage, which skips repeated ids,
 * keeps the list ordered by timestamp and announces only the inserted row. Taps on the left
 * profile image report the holder's adapter position to the listener.
 */
package io.tordazo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import io.tordazo.R
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.message.Chat
import io.tordazo.data.dto.message.ChatUser
import io.tordazo.data.dto.message.Message
import io.tordazo.data.dto.register.Jersey
import io.tordazo.extensions.firstOrDefault
import io.tordazo.extensions.isToday
import io.tordazo.extensions.toText
import io.tordazo.ui.custom.ProfileJerseyImageView
import io.tordazo.ui.listener.OnProfileClick
import io.tordazo.utils.MessageManager
import io.tordazo.utils.Utils

import java.util.Date

class MessagesAdapter(
    private val userId: String?,
    chat: Chat,
    private val listener: OnProfileClick,
    private var localStorage: LocalStorage
) : RecyclerView.Adapter<MessagesAdapter.ViewHolder>() {


    /**
     * A copy of the chat's user values taken at construction, while usersMap keeps the same map
     * reference as the chat.
     */
    private val users: List<ChatUser> = ArrayList(chat.users.values)
    private val usersMap: Map<String, ChatUser> = chat.users
    /**
     * Starts empty and only grows through addMessage; nothing here removes entries.
     */
    private val messages = mutableListOf<Message>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessagesAdapter.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_message, parent, false)
        return ViewHolder(root, listener, userId, users, usersMap)
    }

    override fun onBindViewHolder(holder: MessagesAdapter.ViewHolder, position: Int) {
        holder.bindItem(getItem(position), localStorage)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    fun getItem(position: Int): Message {
        return messages[position]
    }

    /**
     * Matches the key exactly and passes ChatUser.empty() to firstOrDefault as the fallback when
     * no user has this id.
     */
    fun getUser(userId: String): ChatUser {
        val userMap = usersMap.filter { it.key == userId }
        return userMap.map { it.value }.firstOrDefault(ChatUser.empty())
    }

    fun addMessage(message: Message) {
        // True when no stored message has this id, so a message delivered twice is added only
        // once.
        val maxItem = messages.none { it.msgId == message.msgId }

        if (maxItem) {
            messages.add(message)
            // Sorting after the append puts a late message in its time slot. For example, with
            // timestamps 10 and 30 already listed, a new 20 lands at index 1, and the insert
            // notice uses that post-sort index rather than the list end.
            messages.sortBy { it.timestamp }
            notifyItemInserted(messages.indexOfFirst { it.msgId == message.msgId })
        }
    }

    class ViewHolder(
        itemView: View,
        listener: OnProfileClick,
        private val userId: String?,
        private val users: List<ChatUser>,
        private val usersMap: Map<String, ChatUser>
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set once per holder. bindingAdapterPosition is read at tap time, so it reflects the row
         * now shown and can be NO_POSITION while the row is being removed.
         */
        init {
            itemView.findViewById<ProfileJerseyImageView>(R.id.leftProfileView).setOnClickListener {
                listener.onProfileClick(this.bindingAdapterPosition)
            }
        }

        fun bindItem(message: Message, localStorage: LocalStorage) {
            // Messages from today show only the hour and minute; older ones also show the month,
            // day and year.
            val pattern =
                if (Date(message.timestamp).isToday())
                    "HH:mm"
                else
                    "HH:mm, MMM d, yyyy"

            // The own-message test uses the id given to the adapter. The opposite group is set to
            // GONE on every bind, so a recycled row never shows both bubbles.
            if (message.userId == userId) {
                itemView.findViewById<Group>(R.id.rightMessageGroup).visibility = View.VISIBLE
                itemView.findViewById<Group>(R.id.leftMessageGroup).visibility = View.GONE

                itemView.findViewById<TextView>(R.id.rightMessage).text = message.message

                // With the chat bot flag set, the label is the "me" title only when the adapter's
                // userId equals the stored user's id; otherwise it is the team name found for
                // userId. Without the flag, the label is always the "me" title.
                if (MessageManager.isIncludeChatBot()) {
                    val text = if (userId == localStorage.user.id)
                        itemView.context.resources.getString(R.string.messages_from_another) + itemView.context.resources.getString(
                            R.string.app_chat_conversation_me_title
                        )
                    else
                        itemView.context.resources.getString(R.string.messages_from_another) + getOpponentTeamName(userId)

                    itemView.findViewById<TextView>(R.id.rightMessageTime).text =
                        Date(message.timestamp).toText(itemView.context, pattern) + text
                } else {
                    itemView.findViewById<TextView>(R.id.rightMessageTime).text =
                        Date(message.timestamp).toText(itemView.context, pattern) +
                                itemView.context.resources.getString(R.string.messages_from_another) +
                                itemView.context.resources.getString(R.string.app_chat_conversation_me_title)
                }

                // The jersey is looked up by the adapter's userId, which in this branch equals the
                // message sender's id.
                Utils.showSmallJersey(
                    itemView.context,
                    itemView.findViewById(R.id.rightProfileView),
                    getOpponentJersey(userId)
                )
            } else {
                itemView.findViewById<Group>(R.id.rightMessageGroup).visibility = View.GONE
                itemView.findViewById<Group>(R.id.leftMessageGroup).visibility = View.VISIBLE

                itemView.findViewById<TextView>(R.id.leftMessage).text = message.message
                // The left label always names the sender by team name, using the empty string
                // passed as the default when the sender is not among the chat users.
                itemView.findViewById<TextView>(R.id.leftMessageTime).text =
                    Date(message.timestamp).toText(itemView.context, pattern) +
                            itemView.context.resources.getString(R.string.messages_from_another) +
                            getOpponentTeamName(message.userId)

                Utils.showSmallJersey(
                    itemView.context,
                    itemView.findViewById(R.id.leftProfileView),
                    getOpponentJersey(message.userId)
                )
            }
        }

        /**
         * The map has String keys, so a null id matches nothing and the default Jersey() is used.
         */
        private fun getOpponentJersey(id: String?): Jersey {
            val userMap = usersMap.filter { it.key == id }
            return userMap.map { it.value.jersey }.firstOrDefault(Jersey()) as Jersey
        }

        /**
         * Same exact-key lookup as the jersey, with an empty string as the fallback team name.
         */
        private fun getOpponentTeamName(id: String?): String {
            val userMap = usersMap.filter { it.key == id }
            return userMap.map { it.value.teamName }.firstOrDefault("") as String
        }
    }
}
