/*
 * Shows one chat conversation stored in Firebase Realtime Database and lets the user read and send
 * messages in it. The chat bundle comes in through the fragment arguments; the fragment then
 * connects to Firebase if needed and reads the user's entry under userChats once, creating the
 * conversation when it is missing. Once that read succeeds, onChatReady builds the adapter and
 * registers the fragment itself as a child listener on the chat's chatMessages node, and each
 * added child is appended to the list. localStorage.activeChat holds this chat's id from onResume
 * until onDestroy, which also detaches the Firebase listener.
 */
package io.tordazo.ui.component.message

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.TordaZoApplication
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.message.Chat
import io.tordazo.data.dto.message.ChatUserBundle
import io.tordazo.data.dto.message.Message
import io.tordazo.data.dto.notification.PushData
import io.tordazo.extensions.string
import io.tordazo.mvp.MessagesPresenter
import io.tordazo.mvp.MessagesView
import io.tordazo.network.model.user.Supporter
import io.tordazo.network.rx.RetrofitException
import io.tordazo.service.notification.FirebasePushNotificationService
import io.tordazo.service.user.UserService
import io.tordazo.ui.adapter.MessagesAdapter
import io.tordazo.ui.listener.OnProfileClick
import io.tordazo.utils.DataManager
import io.tordazo.utils.GeneralConstants
import io.tordazo.utils.KeyboardUtils
import io.tordazo.utils.MessageManager
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.ScreenUtils
import io.tordazo.utils.Utils
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The fragment is its own ChildEventListener, so listenMessages and removeChatListener pass the
 * same instance to Firebase, and removal detaches exactly the listener that was added.
 */
@AndroidEntryPoint
class ChatFragment : Hilt_ChatFragment(), MessagesView, OnProfileClick,
        ChildEventListener {
    /**
     * INJECTED SERVICES
     */
    @Inject
    lateinit var userService: UserService

    /**
     * Supplies the current user's id, used when opening, reading and sending, and the activeChat
     * field written in onResume and onDestroy.
     */
    @Inject
    lateinit var localStorage: LocalStorage

    /**
     * DECLARING VARIABLES
     */
    private lateinit var adapter: MessagesAdapter
    /**
     * Read in onCreate from the fragment arguments that newInstance sets. When it is null, every
     * chat step below (open, listen, send, notification clearing) is skipped.
     */
    private var chatBundle: ChatUserBundle? = null
    /**
     * Set only in the chatbot branch of setupAdapter; onSuggestListFetched reads its country, and
     * while it is null any suggestion containing [COUNTRY] is left out of the dialog.
     */
    private var supporter: Supporter? = null

    @Inject
    lateinit var presenter: MessagesPresenter


    companion object {
        /**
         * Stores the bundle as a Parcelable under ARGChatBundle, the same key onCreate reads back,
         * so the fragment survives recreation with its chat.
         */
        fun newInstance(chatBundle: ChatUserBundle): ChatFragment {
            val frg = ChatFragment()
            frg.arguments = Bundle().apply { putParcelable(GeneralConstants.ARGChatBundle, chatBundle) }
            return frg
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatBundle = arguments?.getParcelable(GeneralConstants.ARGChatBundle)
        presenter.attachView(this)
        // Must run after chatBundle is read on the line above, because clearNotification does
        // nothing while the bundle is null.
        clearNotification()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstance: Bundle?
    ): View {
        return  inflater.inflate(R.layout.fragment_messages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message list is passed to the screen recording blacklist before anything is shown in
        // it.
        ScreenRecordUtils.setBlackListForView(listOf(requireView().findViewById<RecyclerView>(R.id.messagesRecycler)))

        //-------------------------------- SET THE CHAT CONVERSION INFO
        chatBundle?.apply {
            // Starts the asynchronous open; the adapter only exists after onChatReady, so code
            // that uses it before then must check isInitialized.
            openMessageDetail(this, localStorage.user.id)
        }

        requireView().findViewById<ImageView>(R.id.sendButton).setOnClickListener {
            onSendClick()
        }
        initView()
    }

    override fun onResume() {
        super.onResume()
        localStorage.activeChat = chatBundle?.chatId.orEmpty()
        // The keyboard listener is added here and all toggle listeners are removed in onStop, so
        // each resume starts with a fresh registration.
        setupKeyboardListener()
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.removeAllKeyboardToggleListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        localStorage.activeChat = ""
        // The Firebase listener is removed here rather than in onStop, so messages keep arriving
        // while the fragment is stopped but not destroyed.
        removeChatListener()
    }

    override fun showProgress(visible: Boolean) {
        // Firebase and presenter callbacks can arrive after the fragment is detached; without this
        // check requireView would throw.
        if (isAdded) {
            requireView().findViewById<ConstraintLayout>(R.id.progressContainer).visibility = if (visible) View.VISIBLE else View.GONE

        }
    }

    /**
     * event handler when new message is added into the conversation
     */
    override fun onMessageReceived(message: Message) {
        if (isAdded) {
            adapter.addMessage(message)
            // Scrolls to the last index, for example position 4 when the adapter holds five
            // messages, and to 0 when it is empty.
            view?.findViewById<RecyclerView>(R.id.messagesRecycler)
                    ?.scrollToPosition(if (adapter.itemCount > 0) adapter.itemCount - 1 else 0)
        }
    }

    override fun onChatReady(myUserId: String, chat: Chat) {
        if (isAdded) {
            // setup the message adapter
            setupAdapter(myUserId, chat)

            //listen the messages
            chatBundle?.apply {
                // Listening starts only after setupAdapter, because onChildAdded feeds
                // onMessageReceived, which touches the lateinit adapter.
                listenMessages(this.chatId)
            }
        }
    }

    override fun onProfileClick(position: Int) {
        // Resolves the tapped row's sender through the adapter and copies the row's userId onto
        // that user; the profile opens only when teamName, a context and the userId are all
        // non-null.
        val user = adapter.getUser(adapter.getItem(position).userId)
        user.userId = adapter.getItem(position).userId
        user.teamName?.let { teamName ->
            context?.let { ctx ->
                user.userId?.let { userId ->
                    ScreenUtils.openOpponentProfile(ctx, userId, teamName, false)
                }
            }
        }
    }

    /**
     * listen new message
     */
    private fun listenMessages(chatId: String) {
        // Clears any earlier registration of this fragment on the chat node before adding it
        // again. After the add, Firebase reports every existing child through onChildAdded and
        // then each new one.
        removeChatListener()
        Firebase
                .database
                .getReference("chatMessages")
                .child(chatId)
                .addChildEventListener(this)
    }

    private fun openMessageDetail(chatBundle: ChatUserBundle, myUserId: String) {
        // When Firebase auth is not yet connected, openMsg runs as the callback of
        // connectFirebaseDB instead of directly.
        if (MessageManager.isFirebaseAuthConnected()) {
            // check if conversation exist and initialize the conversation messages
            openMsg(chatBundle, myUserId)
        } else {
            // connect the firebase db
            lifecycleScope.launch {
                context?.let { ctx ->
                    MessageManager.connectFirebaseDB(ctx, userService, {openMsg(chatBundle, myUserId)})
                }
            }
        }
    }

    private fun openMsg(chatBundle: ChatUserBundle, myUserId: String){
        val chatId = chatBundle.chatId
        // The progress view is hidden again in both onDataChange and onCancelled, so it never
        // stays up after the read ends.
        showProgress(true)

        // A single-value listener fires once and then detaches, so this check does not react to
        // later changes of the node.
        Firebase
                .database
                .getReference("userChats")
                .child(myUserId)
                .child(chatId)
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        // check if chat info(group chat, or two user chat...) is created
                        if (!dataSnapshot.exists()) { // if not exist, create and persist new conversation into db
                            // Creates the conversation only when userChats has no entry for this
                            // user and chat; existing chats go straight on to handleChatInfoData.
                            MessageManager.createNewConversation(chatBundle)
                        }
                        //update the chat data
                        MessageManager.handleChatInfoData(chatBundle, myUserId, localStorage)

                        // initialize the conversation information
                        val chatInfo = Chat(MessageManager.createUserMap(chatBundle.users), chatBundle.groupName)

                        // set onReady callback
                        onChatReady(myUserId, chatInfo)
                        showProgress(false)
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        showProgress(false)
                        // On a read error the chat is never marked ready, so neither the adapter
                        // nor the message listener is set up.
                        context?.let { Toast.makeText(it, databaseError.message, Toast.LENGTH_SHORT).show() }
                    }
                })
    }

    private fun clearNotification() {
        chatBundle?.apply {
            val notificationId = FirebasePushNotificationService.getNotificationId(this.chatId)
            val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationId != null) {
                // Cancels the system notification only when an id is known for this chat id.
                notificationManager.cancel(notificationId)
            }

            // remove the push data
            val records = mutableListOf<PushData>()
            for (record in DataManager.msgList) {
                if (record.chatId.equals(this.chatId)) {
                    records.add(record)
                }
            }
            DataManager.msgList.removeAll(records)
        }
    }

    /**
     * EVENT HANDLERS
     */
    // send message
    private fun onSendClick() {
        // Without a network connection only a toast is shown and the typed text stays in the
        // field.
        when {
            TordaZoApplication.Variables.isNetworkConnected -> {
                requireView().findViewById<EditText>(R.id.sendMessageEdit).string().let { messageText ->
                    if (messageText.isNotEmpty()) {
                        chatBundle?.apply {
                            MessageManager.sendMessage(localStorage.user.id, this.chatId, messageText)
                            requireView().findViewById<EditText>(R.id.sendMessageEdit).text.clear()
                        }
                    }
                }
            }
            else -> showToast(R.string.app_error_no_network_connection)
        }
    }

    private fun setupAdapter(myUserId: String, chat: Chat) {
        // In the chatbot case the adapter is built from the perspective of the id chosen by
        // getCurrentUserIdOrSupporterId rather than always the local user.
        val withChatBot = MessageManager.isIncludeChatBot()
        adapter = if (withChatBot) {
            val userId =
                    MessageManager.getCurrentUserIdOrSupporterId(chat.users, myUserId)
            // The answer button is visible only when that chosen id differs from the local user's
            // id.
            if (userId == localStorage.user.id) {
                requireView().findViewById<ImageView>(R.id.btnAnswer).visibility = View.GONE
            } else {
                requireView().findViewById<ImageView>(R.id.btnAnswer).visibility = View.VISIBLE
            }
            // The keys of the chat's users map are copied into a list so getSupporter can pick the
            // supporter from them.
            val keys = ArrayList<String>(chat.users.size)
            for ((key) in chat.users) { keys.add(key) }
            supporter = MessageManager.getSupporter(keys)
            MessagesAdapter(userId, chat, this, localStorage)
        } else {
            MessagesAdapter(myUserId, chat, this, localStorage)
        }
        requireView().findViewById<RecyclerView>(R.id.messagesRecycler).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.messagesRecycler).adapter = adapter
    }

    private fun initView() {
        // The answer button works only in chatbot mode; otherwise it stays hidden.
        if (MessageManager.isIncludeChatBot()) {
            requireView().findViewById<ImageView>(R.id.btnAnswer).setOnClickListener {
                // Suggestions are fetched from the presenter once and then served from
                // DataManager.suggestList, which onSuggestListFetched fills.
                if (DataManager.suggestList.isNotEmpty()) {
                    onSuggestListFetched(DataManager.suggestList)
                } else {
                    presenter.getChatSuggestions()
                }
            }
        } else {
            requireView().findViewById<ImageView>(R.id.btnAnswer).visibility = View.GONE
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Waits 500 ms before focusing the input and opening the keyboard; the view lifecycle
            // scope cancels this if the view is destroyed first.
            delay(500)
            requireView().findViewById<EditText>(R.id.sendMessageEdit).requestFocus()

            context?.let { ctx ->
                Utils.showKeyboard(requireView().findViewById<EditText>(R.id.sendMessageEdit), ctx)
            }
        }
    }

    //Suggest List View
    override fun onSuggestListFetched(suggestList: List<String>) {
        DataManager.suggestList  = suggestList
        val builder = AlertDialog.Builder(baseActivity)
        val arrayAdapter = ArrayAdapter<String>(baseActivity, android.R.layout.select_dialog_item)
        for (suggestMessage in suggestList) {
            // For example, "Hello from [COUNTRY]" with a supporter country of "Spain" becomes
            // "Hello from Spain".
            if(suggestMessage.contains("[COUNTRY]")){
                supporter?.country?.let {
                    arrayAdapter.add(suggestMessage.replace("[COUNTRY]",it))
                }
            }else {
                arrayAdapter.add(suggestMessage)
            }
        }

        builder.setNegativeButton(baseActivity.resources.getString(R.string.app_cancel_button_title)) { dialog, _ -> dialog.dismiss() }

        // The chosen suggestion is only placed in the input with the caret at its end; it is sent
        // when the user taps send.
        builder.setAdapter(arrayAdapter) { _, which ->
            val strName = arrayAdapter.getItem(which)
            strName?.let {
                requireView().findViewById<EditText>(R.id.sendMessageEdit).setText(strName)
                requireView().findViewById<EditText>(R.id.sendMessageEdit).setSelection(strName.length)
            }
        }
        builder.show()
    }

    private fun setupKeyboardListener() {
        KeyboardUtils.addKeyboardToggleListener(baseActivity, object : KeyboardUtils.SoftKeyboardToggleListener {
            override fun onToggleSoftKeyboard(isVisible: Boolean) {
                // The keyboard can open before onChatReady has built the adapter, so the scroll is
                // skipped until it exists.
                if (isVisible && this@ChatFragment::adapter.isInitialized) {
                    requireView().findViewById<RecyclerView>(R.id.messagesRecycler)
                            .scrollToPosition(if (adapter.itemCount > 0) adapter.itemCount - 1 else 0)
                }
            }
        })
    }

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        if (snapshot.exists()) {
            snapshot.getValue(Message::class.java)?.let { message ->
                message.msgId = snapshot.key.toString()
                onMessageReceived(message)
            }
        }
    }

    /**
     * Edits, removals and moves of messages are ignored; the list only grows through onChildAdded.
     */
    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {}

    override fun onChildRemoved(snapshot: DataSnapshot) {}

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}

    override fun onCancelled(error: DatabaseError) {
        // A cancelled listener is detached so it is not left registered on the chat node.
        removeChatListener()
    }

    /**
     * remove the listener
     */
    fun removeChatListener() {
        // Without a chat bundle no listener was ever added, so there is nothing to remove.
        if (chatBundle != null) {
            Firebase
                    .database
                    .getReference("chatMessages")
                    .child(chatBundle!!.chatId)
                    .removeEventListener(this)
        }
    }

    override fun httpError(e: RetrofitException) {

    }
}
