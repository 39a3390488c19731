/*
 * Handles a single read of chatInfos/<chatId> for MessagesActivity: it sets the toolbar title,
 * adds a ChatFragment to fragmentContainer, then detaches itself from that reference. When the
 * node exists, the title and the fragment's members come from the stored Chat. When the node is
 * missing or the read is denied, both come from the ChatUserBundle taken from the intent. The
 * activity supplies chatId, localStorage and the toolbar views, so it must set chatId before
 * registering this listener.
 */
package io.tordazo.ui.component.message

import android.view.View
import android.widget.TextView

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

import io.tordazo.R
import io.tordazo.data.dto.message.Chat
import io.tordazo.data.dto.message.ChatUser
import io.tordazo.data.dto.message.ChatUserBundle
import io.tordazo.extensions.firstOrDefault
import io.tordazo.utils.MessageManager
import io.tordazo.utils.Utils

class ChatInfoValueListener(private val bundle: ChatUserBundle, private val activity: MessagesActivity) :
    ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if (dataSnapshot.exists()) {
            try {
                // A snapshot that maps to null skips both the title and the fragment, leaving the
                // activity's default title and an empty container.
                val chat: Chat? = dataSnapshot.getValue(Chat::class.java)
                if (chat != null) {
                    // Group chats are recognised by a non-empty groupName; otherwise the title is
                    // derived from the other members.
                    if (chat.groupName != null && chat.groupName != "") {
                        activity.findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.toolbarTitle)?.text = MessageManager.getDisplayGroupName(activity, chat.groupName.toString(), chat.official)
                    } else {
                        if (MessageManager.isIncludeChatBot()) {
                            val chatBotTitle = MessageManager.getBotChatTitle(activity.localStorage.user, chat.users, activity.chatId)
                            activity.findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.toolbarTitle)?.text = chatBotTitle
                        } else {
                            val currentUser = activity.localStorage.user
                            // Users are keyed by user id: with members {A, B} and current user A,
                            // the title becomes B's teamName.
                            val tempUser = chat.users.filter { eachUser ->
                                eachUser.key != currentUser.id
                            }.map {
                                it.value.teamName
                            }.firstOrDefault("")
                            activity.findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.toolbarTitle)?.text = tempUser
                        }
                    }

                    val groupName = chat.groupName
                    // The fragment is built from the stored member map and group name rather than
                    // the incoming bundle, so it reflects the members held in the database.
                    val users = chat.users.map { eachUser ->
                        ChatUser(eachUser.key, eachUser.value.name, eachUser.value.teamName, eachUser.value.jersey)
                    }
                    ChatUserBundle(activity.chatId, users, groupName).also {
                        Utils.currentFragmentManager?.beginTransaction()
                            ?.add(R.id.fragmentContainer, ChatFragment.newInstance(it))
                            ?.commit()
                    }
                }
            } catch (e: Exception) {
                // Any failure in mapping or in the view updates is only logged, and execution
                // still reaches the listener removal below.
                e.printStackTrace()
            }
        } else {
            // Here only null is checked, so an empty groupName still goes through
            // getDisplayGroupName.
            val title: String? = if (bundle.groupName != null) {
                MessageManager.getDisplayGroupName(activity, bundle.groupName.toString(), bundle.official)
            } else {
                bundle.users.filter { it.userId != activity.localStorage.user.id }.map { it.teamName }.firstOrDefault("")
            }
            activity.findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.toolbarTitle)?.text = title
            Utils.currentFragmentManager?.beginTransaction()
                ?.add(R.id.fragmentContainer, ChatFragment.newInstance(bundle))
                ?.commit()
        }

        Firebase.database.getReference("chatInfos").child(activity.chatId).removeEventListener(this)
    }

    override fun onCancelled(databaseError: DatabaseError) {
        // -3: permission denied, open the chat from the bundle instead
        if(databaseError.code == -3){
            val title: String? = if (bundle.groupName != null) {
                MessageManager.getDisplayGroupName(activity, bundle.groupName.toString(), bundle.official)
            } else {
                bundle.users.filter { it.userId != activity.localStorage.user.id }.map { it.teamName }.firstOrDefault("")
            }
            activity.findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.toolbarTitle)?.text = title
            val fragment = ChatFragment.newInstance(bundle)
            // This branch adds through the activity's own supportFragmentManager, while the other
            // paths use Utils.currentFragmentManager.
            activity.supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, fragment)
                .commit()
        }else
            Firebase.database.getReference("chatInfos").child(activity.chatId).removeEventListener(this)
    }
}
