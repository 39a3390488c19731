/*
 * Keeps a live in-memory view of the user's conversations and writes conversations, memberships
 * and messages to the database. After sign-in, listenChats puts a child listener on userChats for
 * the user and for each supporter id. Each chat id listed there gets a value listener on
 * chatInfos, which fills chatInfos and broadcasts an update, and each removed id drops both its
 * listener and its entry. The two listener maps keep repeated calls from listening twice, and
 * clearChatData removes every listener and resets the shared state. Writes stamp change and read
 * times with the server timestamp.
 */
package io.tordazo.utils

import android.content.Context

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.challenge.Opponent
import io.tordazo.data.dto.message.Chat
import io.tordazo.data.dto.message.ChatHistory
import io.tordazo.data.dto.message.ChatUser
import io.tordazo.data.dto.message.ChatUserBundle
import io.tordazo.data.dto.message.Message
import io.tordazo.extensions.isToday
import io.tordazo.extensions.toText
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.network.model.user.Supporter
import io.tordazo.network.model.user.User
import io.tordazo.service.user.UserService

import java.util.Date

/**
 * The chat over the Firebase Realtime Database: chatInfos/<chatId> holds each conversation's users,
 * group name and last message, chatMessages/<chatId> its messages, and userChats/<userId>/<chatId>
 * the conversations of each user. Access needs Firebase Auth, signed in with the custom token of
 * users/me/fire-base/token.
 */
object MessageManager {
    /**
     * TIMESTAMP names both a conversation's last-change time and each member's last-read time
     * under users.
     */
    private const val CHAT_INFOS = "chatInfos"
    private const val CHAT_MESSAGES = "chatMessages"
    private const val USER_CHATS = "userChats"
    private const val USERS = "users"
    private const val TIMESTAMP = "timestamp"

    /**
     * Every conversation of the listened users by chat id, kept current by the chatInfos listeners.
     */
    val chatInfos = HashMap<String, Chat>()
    var chatHistoryList = emptyList<ChatHistory>()
    var isMessageListFetched = false

    /**
     * Set by getFirebaseTokenAndListenChat. Until then, notifyChatList and markReadIfActive do
     * nothing. Only the application context is kept, so this object holds no activity.
     */
    private var appContext: Context? = null
    /**
     * Keyed by user id and by chat id respectively. A key's presence is what stops a second
     * listener on the same node, and clearChatData needs these entries to detach the listeners.
     */
    private val userChatsListeners = HashMap<String, ChildEventListener>()
    private val chatInfoListeners = HashMap<String, ValueEventListener>()

    fun isFirebaseAuthConnected(): Boolean = FirebaseAuth.getInstance().currentUser != null

    /**
     * Signs in to Firebase with the custom token from the backend; callback runs once signed in.
     */
    suspend fun connectFirebaseDB(context: Context, userService: UserService, callback: () -> Unit) {
        // A failed result or an empty token ends the call after logging, and callback never runs.
        val result = userService.getFirebaseToken()
        val token = result.data?.token
        if (result !is Result.Success || token.isNullOrEmpty()) {
            Logger.e("Firebase", "=======No Firebase token: ${result.errorCode}")
            return
        }
        FirebaseAuth.getInstance().signInWithCustomToken(token).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                callback()
            } else {
                Logger.e("Firebase", "=======Firebase sign in failed: " + task.exception)
            }
        }
    }

    /**
     * Connects if needed, then follows the conversations of the user and of the supporters the
     * user answers for; each change is announced with HANDLE_CHAT_LIST.
     */
    suspend fun getFirebaseTokenAndListenChat(context: Context, userService: UserService, userId: String) {
        appContext = context.applicationContext
        if (isFirebaseAuthConnected()) {
            listenChats(userId)
        } else {
            // Listening starts only in the sign-in completion callback, since reads need an
            // authenticated user.
            connectFirebaseDB(context, userService) { listenChats(userId) }
        }
    }

    /**
     * Ids already in userChatsListeners are skipped, so calling this again adds listeners only for
     * supporters added to DataManager.supporterList since the last call.
     */
    private fun listenChats(userId: String) {
        (listOf(userId) + DataManager.supporterList.keys).forEach { id ->
            if (!userChatsListeners.containsKey(id)) {
                val listener = object : ChildEventListener {
                    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                        // Each chat id listed for a followed user gets its own chatInfos listener,
                        // and listenChatInfo skips ids already followed.
                        snapshot.key?.let { listenChatInfo(it) }
                    }

                    override fun onChildRemoved(snapshot: DataSnapshot) {
                        // When a chat is unlisted, its info listener is detached, its entry is
                        // dropped, and then the change is announced.
                        snapshot.key?.let { chatId ->
                            chatInfoListeners.remove(chatId)?.let {
                                Firebase.database.getReference(CHAT_INFOS).child(chatId).removeEventListener(it)
                            }
                            chatInfos.remove(chatId)
                            notifyChatList()
                        }
                    }

                    // This code writes only true under userChats, so changed and moved children
                    // carry nothing to act on.
                    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {}

                    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}

                    override fun onCancelled(error: DatabaseError) {
                        Logger.e("Firebase", "=======userChats cancelled: ${error.message}")
                    }
                }
                userChatsListeners[id] = listener
                Firebase.database.getReference(USER_CHATS).child(id).addChildEventListener(listener)
            }
        }
        // A user without conversations still gets the list marked fetched.
        Firebase.database.getReference(USER_CHATS).child(userId)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    notifyChatList()
                }

                override fun onCancelled(error: DatabaseError) {}
            })
    }

    private fun listenChatInfo(chatId: String) {
        if (chatInfoListeners.containsKey(chatId)) return
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A node that no longer exists removes the entry, and the removal is still
                // announced.
                val chat = if (snapshot.exists()) snapshot.getValue(Chat::class.java) else null
                if (chat != null) {
                    // The id comes from the node key, so each stored Chat carries the id it is
                    // kept under.
                    chat.chatId = chatId
                    chatInfos[chatId] = chat
                    markReadIfActive(chat)
                } else {
                    chatInfos.remove(chatId)
                }
                notifyChatList()
            }

            override fun onCancelled(error: DatabaseError) {
                Logger.e("Firebase", "=======chatInfos/$chatId cancelled: ${error.message}")
            }
        }
        chatInfoListeners[chatId] = listener
        Firebase.database.getReference(CHAT_INFOS).child(chatId).addValueEventListener(listener)
    }

    /**
     * A conversation that changes while it is open on screen counts as read.
     */
    private fun markReadIfActive(chat: Chat) {
        // Returns early without an app context or chat id, when a different chat is open, or when
        // the reader is not among the chat's users.
        val localStorage = appContext?.let { Utils.getLocalStorage(it) } ?: return
        val chatId = chat.chatId ?: return
        if (localStorage.activeChat != chatId) return
        // When one of the user's supporters is in the chat, the supporter's read time is the one
        // advanced.
        val readerId = getCurrentUserIdOrSupporterId(chat.users, localStorage.user.id)
        val reader = chat.users[readerId] ?: return
        // Each write fires this listener again. Example: chat time 1000 and reader time 900 cause
        // a write; the next event finds the reader at or past 1000 and writes nothing.
        if (reader.timestamp < chat.timestamp) {
            Firebase.database.getReference(CHAT_INFOS).child(chatId).child(USERS).child(readerId)
                .child(TIMESTAMP).setValue(ServerValue.TIMESTAMP)
        }
    }

    private fun notifyChatList() {
        // Before appContext is set, chatInfos still changes, but no broadcast is sent.
        appContext?.let { BroadcastManager.sendNotifyHandleChatList(it) }
    }

    /**
     * Stops following the conversations and forgets them (logout).
     */
    fun clearChatData() {
        // A listener is removed from the same reference it was added to, so each reference is
        // rebuilt from the map key.
        userChatsListeners.forEach { (userId, listener) ->
            Firebase.database.getReference(USER_CHATS).child(userId).removeEventListener(listener)
        }
        userChatsListeners.clear()
        chatInfoListeners.forEach { (chatId, listener) ->
            Firebase.database.getReference(CHAT_INFOS).child(chatId).removeEventListener(listener)
        }
        chatInfoListeners.clear()
        chatInfos.clear()
        chatHistoryList = emptyList()
        isMessageListFetched = false
    }

    /**
     * Group challenges chat under the challenge id, two-seat ones under the pair id of the two
     * teams.
     */
    fun createChatBundle(challenge: ChallengeInfo): ChatUserBundle {
        val myUserId = DataManager.myUserId
        val users = challenge.participants.map { ChatUser(it.userId, it.name, it.teamName, it.jersey) }
        return if (challenge.isH2HChallenge()) {
            // The first participant other than the user counts as the opponent. With no such
            // participant, the user is paired with an empty id.
            val opponentId = challenge.participants.firstOrNull { it.userId != myUserId }?.userId.orEmpty()
            ChatUserBundle(createChatId(myUserId, opponentId), users, null)
        } else {
            // Group chats are keyed by the challenge id's decimal text, the same key
            // joinToGroupChat uses.
            ChatUserBundle(challenge.id.toString(), users, challenge.getChatGroupName(), challenge.official)
        }
    }

    fun createH2HChatBundle(user: User, opponent: Opponent): ChatUserBundle {
        return ChatUserBundle(
            createChatId(user.id, opponent.userId),
            listOf(ChatUser(opponent), ChatUser(user)),
            null
        )
    }

    fun createChatUserBundle(chat: ChatHistory): ChatUserBundle {
        val users = chat.users.map { (userId, user) -> ChatUser(userId, user.name, user.teamName, user.jersey) }
        return ChatUserBundle(chat.chatId.orEmpty(), users, chat.groupName, chat.official)
    }

    /**
     * Both users derive the same id: the two ids ordered by hash, joined with "&".
     */
    private fun createChatId(myId: String, opponentId: String): String {
        // With hash(myId) below hash(opponentId) the result is "myId&opponentId", otherwise the
        // pair is swapped. getUserIdFromChatId splits it back at "&".
        return if (Utils.generateHashSum(myId) < Utils.generateHashSum(opponentId)) {
            "$myId&$opponentId"
        } else {
            "$opponentId&$myId"
        }
    }

    fun createUserMap(users: List<ChatUser>): MutableMap<String, ChatUser> {
        val map = mutableMapOf<String, ChatUser>()
        // Users without an id are dropped, and for a repeated id the later user in the list wins.
        users.forEach { user -> user.userId?.let { map[it] = user } }
        return map
    }

    /**
     * Stores a new conversation (or adds the missing users to one that other users already
     * started) and lists it for each of its users.
     */
    fun createNewConversation(chatBundle: ChatUserBundle) {
        val users = createUserMap(chatBundle.users)
        val chatRef = Firebase.database.getReference(CHAT_INFOS).child(chatBundle.chatId)
        chatRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val chat = if (snapshot.exists()) snapshot.getValue(Chat::class.java) else null
                // A missing conversation is written whole. An existing one only gains entries for
                // the users it lacks, so stored read times of current members stay as they are.
                if (chat == null) {
                    chatRef.setValue(Chat(users, chatBundle.groupName, official = chatBundle.official).toMap())
                } else {
                    users.filterKeys { !chat.users.containsKey(it) }.forEach { (userId, user) ->
                        chatRef.child(USERS).child(userId).setValue(user)
                    }
                }
            }

            override fun onCancelled(error: DatabaseError) {
                Logger.e("Firebase", "=======chatInfos/${chatBundle.chatId} cancelled: ${error.message}")
            }
        })
        // Runs at once rather than after the read above, so each member's userChats listener picks
        // the conversation up.
        users.keys.forEach { userId ->
            Firebase.database.getReference(USER_CHATS).child(userId).child(chatBundle.chatId).setValue(true)
        }
    }

    /**
     * Brings the opening user's entry up to date (name, team, jersey, read time) and lists the
     * conversation for that user.
     */
    fun handleChatInfoData(chatBundle: ChatUserBundle, myUserId: String, localStorage: LocalStorage) {
        val chatRef = Firebase.database.getReference(CHAT_INFOS).child(chatBundle.chatId)
        // Falls back to the stored user only if that user has the given id. Otherwise no user
        // entry is written.
        val me = chatBundle.users.firstOrNull { it.userId == myUserId }
            ?: ChatUser(localStorage.user).takeIf { it.userId == myUserId }
        me?.let {
            // Replaces the whole user entry, and the server timestamp marks the conversation read
            // as of opening.
            chatRef.child(USERS).child(myUserId).setValue(
                mapOf(
                    "userId" to myUserId,
                    "name" to it.name,
                    "teamName" to it.teamName,
                    "jersey" to it.jersey,
                    TIMESTAMP to ServerValue.TIMESTAMP
                )
            )
        }
        // Only non-null values are written, so a pair chat's missing group name and official flag
        // leave the stored ones untouched.
        chatBundle.groupName?.let { chatRef.child("groupName").setValue(it) }
        chatBundle.official?.let { chatRef.child("official").setValue(it) }
        Firebase.database.getReference(USER_CHATS).child(myUserId).child(chatBundle.chatId).setValue(true)
    }

    fun joinToGroupChat(user: User, challengeId: Long) {
        val chatId = challengeId.toString()
        Firebase.database.getReference(CHAT_INFOS).child(chatId).child(USERS).child(user.id)
            .setValue(ChatUser(user))
        Firebase.database.getReference(USER_CHATS).child(user.id).child(chatId).setValue(true)
    }

    fun sendMessage(userId: String, chatId: String, messageText: String) {
        // push adds a child under a new key that sorts in creation order.
        Firebase.database.getReference(CHAT_MESSAGES).child(chatId).push()
            .setValue(Message(userId, messageText).toMap())
        val chatRef = Firebase.database.getReference(CHAT_INFOS).child(chatId)
        chatRef.child("lastMessage").setValue(mapOf("userId" to userId, "message" to messageText))
        chatRef.child(TIMESTAMP).setValue(ServerValue.TIMESTAMP)
        // Stamping the sender's read time with the chat's change time keeps the conversation read
        // for the sender.
        chatRef.child(USERS).child(userId).child(TIMESTAMP).setValue(ServerValue.TIMESTAMP)
    }

    /**
     * True when the user answers chats for supporter accounts (the chat bot).
     */
    fun isIncludeChatBot(): Boolean = DataManager.supporterList.isNotEmpty()

    /**
     * Ids are checked in the order given, and the first one found in DataManager.supporterList
     * decides.
     */
    fun getSupporter(userIds: List<String>): Supporter? =
        userIds.firstNotNullOfOrNull { DataManager.supporterList[it] }

    /**
     * The id the user writes under in a chat: a supporter's when one of the user's supporters
     * takes part, otherwise the user's own.
     */
    fun getCurrentUserIdOrSupporterId(users: Map<String, ChatUser>, myUserId: String): String =
        getSupporter(users.keys.toList())?.id ?: myUserId

    fun getBotChatTitle(user: User, users: Map<String, ChatUser>, chatId: String?): String {
        val supporter = getSupporter(users.keys.toList())
        // With a supporter in the chat, the other party is read from the pair id. Otherwise it is
        // the first key that is not the current user's.
        val otherId = if (supporter != null) {
            getUserIdFromChatId(chatId, supporter.id)
        } else {
            users.keys.firstOrNull { it != user.id }.orEmpty()
        }
        val otherTeam = users[otherId]?.teamName.orEmpty()
        // Example: other team "A" and supporter team "B", with the user not the supporter, gives
        // "A - B". When the user is the supporter, or there is none, the result is just "A".
        return if (supporter != null && supporter.id != user.id) "$otherTeam - ${supporter.teamName}" else otherTeam
    }

    /**
     * The other half of a pair id "a&b".
     */
    fun getUserIdFromChatId(chatId: String?, userId: String): String =
        chatId.orEmpty().split("&").firstOrNull { it != userId }.orEmpty()

    /**
     * Returns ChatUser.empty() when the id is not a member, so callers never get null.
     */
    fun getChatUser(chat: ChatHistory, userId: String): ChatUser = chat.users[userId] ?: ChatUser.empty()

    /**
     * With several other members, whichever entry the map yields first is returned.
     */
    fun getOpponent(chat: ChatHistory, myUserId: String): ChatUser =
        chat.users.entries.firstOrNull { it.key != myUserId }?.value ?: ChatUser.empty()

    /**
     * Official chats show a fixed title from resources instead of their stored group name.
     */
    fun getDisplayGroupName(context: Context, groupName: String, official: Boolean?): String =
        if (official == true) context.getString(R.string.app_hosted_by_tordazo_title) else groupName

    /**
     * Unread: the last message is someone else's and came after the reader last looked.
     */
    fun isUnread(chat: ChatHistory, localStorage: LocalStorage): Boolean {
        // A conversation without a last message is never unread.
        val lastMessage = chat.lastMessage ?: return false
        val readerId = getCurrentUserIdOrSupporterId(chat.users, localStorage.user.id)
        // A message the reader sent, or a conversation open on screen, does not count as unread.
        if (lastMessage.userId == readerId || chat.chatId == localStorage.activeChat) return false
        // Example: reader time 900 and chat time 1000 give unread. A reader with no entry counts
        // as time 0, so any chat with a later time is unread.
        return (chat.users[readerId]?.timestamp ?: 0L) < chat.timestamp
    }

    fun getMessageTime(context: Context, timestamp: Long): String {
        val date = Date(timestamp)
        // Times from today show hours and minutes, and older ones show month and day.
        return date.toText(context, if (date.isToday()) "HH:mm" else "MMM d")
    }
}
