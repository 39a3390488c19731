/*
 * Shows chat conversations in a RecyclerView, one row per chat, with a title, jerseys, the last
 * message and its time. The adapter holds the rows, which addChats replaces as a whole. On each
 * bind it picks either the bot-aware or the normal binding of ChatItemHolder from
 * MessageManager.isIncludeChatBot(). Both bindings first fill in the last message and its time,
 * then branch on whether the chat is head-to-head or a group. Taps on a row or its avatar reach
 * the listener as adapter positions, which callers can turn back into items with getChatItem.
 */
package io.tordazo.ui.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.tordazo.R
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.message.ChatHistory
import io.tordazo.data.dto.register.Jersey
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.ui.listener.OnItemClickListener
import io.tordazo.utils.MessageManager
import io.tordazo.utils.Utils
import kotlinx.android.synthetic.main.item_chat_history.view.*

class ChatHistoryAdapter(
    private val itemListener: OnItemClickListener,
    private var localStorage: LocalStorage
) :
    RecyclerView.Adapter<ChatHistoryAdapter.ChatItemHolder>() {

    // Only addChats changes these rows, and it always replaces the whole list.
    private val chatItems = mutableListOf<ChatHistory>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatItemHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_history, parent, false)
        // The current user's id is read once, when the holder is created, so a recycled holder
        // keeps that id for every later bind.
        return ChatItemHolder(itemView, itemListener, localStorage.user.id)
    }

    override fun onBindViewHolder(holder: ChatItemHolder, position: Int) {
        // The flag is read on every bind, so a change to it applies to rows as they are rebound.
        if (MessageManager.isIncludeChatBot()) {
            holder.bindBotChatItem(chatItems[position], localStorage)
        } else {
            holder.bindNormalChatItem(chatItems[position], localStorage)
        }
    }

    override fun getItemCount(): Int {
        return chatItems.size
    }

    fun getChatItem(position: Int): ChatHistory? {
        // A stale or missing position, such as RecyclerView.NO_POSITION (-1) from a tap during a
        // layout change, returns null instead of throwing.
        return if (position in 0 until chatItems.size) chatItems[position] else null
    }

    fun addChats(history: List<ChatHistory>) {
        this.chatItems.clear()
        this.chatItems.addAll(history)
        // The whole list is redrawn because the new history may differ from the old one in size
        // and order.
        notifyDataSetChanged()
    }

    class ChatItemHolder(
        itemView: View,
        itemListener: OnItemClickListener,
        private val myUserId: String
    ) :
        RecyclerView.ViewHolder(itemView) {

        init {
            // bindingAdapterPosition is read when the tap happens, not at bind time, so it matches
            // the row's place after later list changes.
            itemView.setOnSingleClickListener {
                itemListener.onItemClick(bindingAdapterPosition)
            }
            // Tapping the avatar reports the same position as tapping the row.
            itemView.profileView.setOnSingleClickListener {
                itemListener.onItemClick(bindingAdapterPosition)
            }
        }

        /**
         * For head-to-head chats, getBotChatTitle supplies the title. The jersey comes from the
         * chat user resolved through the chat id plus the supporter's id, if a supporter is found
         * among the chat's user ids.
         */
        fun bindBotChatItem(chat: ChatHistory, localStorage: LocalStorage) {
            setupLastMessage(chat, localStorage)
            if (chat.isH2HChat()) {
                itemView.groupProfileView.visibility = View.GONE
                itemView.profileView.visibility = View.VISIBLE
                val supporter = MessageManager.getSupporter(ArrayList(chat.users.keys))
                val title = MessageManager.getBotChatTitle(
                    localStorage.user,
                    chat.users,
                    chat.chatId
                )
                val userItem = if (supporter != null) {
                    MessageManager.getChatUser(
                        chat, MessageManager.getUserIdFromChatId(
                            chat.chatId, supporter.id
                        )
                    )
                } else {
                    // With no supporter, an empty id goes to getUserIdFromChatId, and the user it
                    // resolves to supplies the jersey.
                    MessageManager.getChatUser(
                        chat, MessageManager.getUserIdFromChatId(
                            chat.chatId, ""
                        )
                    )
                }
                itemView.teamName.text = title
                // With a null jersey, this bind does not redraw the profile view.
                userItem.jersey?.let {
                    Utils.showSmallJersey(
                        itemView.context,
                        itemView.profileView,
                        it
                    )
                }
            } else {
                handleGroupChat(chat)
            }
        }

        /**
         * Head-to-head chats show the opponent of myUserId, using that user's team name and
         * jersey.
         */
        fun bindNormalChatItem(chat: ChatHistory, localStorage: LocalStorage) {
            setupLastMessage(chat, localStorage)
            if (chat.isH2HChat()) {
                itemView.groupProfileView.visibility = View.GONE
                itemView.profileView.visibility = View.VISIBLE
                val chatUser =
                    MessageManager.getOpponent(chat, myUserId)
                itemView.teamName.text = chatUser.teamName
                chatUser.jersey?.let {
                    Utils.showSmallJersey(
                        itemView.context,
                        itemView.profileView,
                        it
                    )
                }
            } else {
                handleGroupChat(chat)
            }
        }

        /**
         * Both bindings send group chats here. The single avatar is hidden, and the group view
         * shows the member count and up to two members' jerseys.
         */
        private fun handleGroupChat(chatItem: ChatHistory) {
            val chatUsers =
                ArrayList(chatItem.users.values)
            itemView.profileView.visibility = View.GONE
            itemView.groupProfileView.visibility = View.VISIBLE
            itemView.teamName.text = MessageManager.getDisplayGroupName(
                itemView.context,
                chatItem.groupName.toString(),
                chatItem.official
            )
            itemView.groupProfileView.apply {
                setQuantityLabelVisibility(true)
                setTeamQuantity(chatItem.users.values.size)
                chatUsers[LEFT_OPPONENT].jersey?.let {
                    Utils.showSmallJersey(
                        itemView.context,
                        leftJersey,
                        it
                    )
                }
                // A group with fewer than MIN_GROUP_QTY users has no second member. For example, a
                // one-member group shows a default Jersey() in the right slot.
                val rightOpponentJersey =
                    if (chatUsers.size >= MIN_GROUP_QTY) chatUsers[RIGHT_OPPONENT].jersey else Jersey()
                rightOpponentJersey?.let {
                    rightJersey.let { right ->
                        Utils.showSmallJersey(
                            itemView.context,
                            right,
                            it
                        )
                    }
                }
            }
        }

        private fun setupLastMessage(
            chatItem: ChatHistory,
            localStorage: LocalStorage
        ) {
            val context = itemView.context
            // A missing last message shows as empty text.
            val message = chatItem.lastMessage?.message.orEmpty()

            // Unread chats get the medium font and read chats the book font. The font is set on
            // every bind, so a recycled row never keeps the previous chat's weight.
            if (MessageManager.isUnread(chatItem, localStorage)) {
                itemView.lastMessage.typeface =
                    Typeface.createFromAsset(context.assets, "fonts/Gotham-Medium.otf")
            } else {
                itemView.lastMessage.typeface =
                    Typeface.createFromAsset(context.assets, "fonts/Gotham-Book.otf")
            }
            itemView.lastMessage.text = message
            itemView.lastMessageDate.text =
                MessageManager.getMessageTime(context, chatItem.timestamp)
        }
    }

    companion object {
        /**
         * These index the group's user list for the two jersey slots. MIN_GROUP_QTY is the list
         * size needed before index 1 exists.
         */
        private const val LEFT_OPPONENT = 0
        private const val RIGHT_OPPONENT = 1
        private const val MIN_GROUP_QTY = 2
    }
}
