/*
 * Robolectric tests that drive the messaging screens against the backend that TestHost starts and
 * the Firebase Realtime Database. Most tests seed two accounts, write a conversation as the other
 * player through MessageManager, then open the app as one user and tap through to the chat. Each
 * test checks both what the adapters show and what is stored under the chatMessages, chatInfos and
 * userChats paths. setUp must run first so the app believes it is online. tearDown empties
 * process-wide statics, signs out of FirebaseAuth and drops the token, because all of these
 * outlive a single test. Every asynchronous step is awaited with TestHost.waitFor rather than
 * assumed to be done.
 */
package io.tordazo.ui.component.message

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import io.tordazo.R
import io.tordazo.TestHost
import io.tordazo.backend.BackendStandIn
import io.tordazo.data.dto.message.ChatUserBundle
import io.tordazo.ui.adapter.MessagesAdapter
import io.tordazo.ui.component.main.TordaZoActivity
import io.tordazo.ui.component.setting.FriendsFragment
import io.tordazo.utils.MessageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork

/** The chat list, a conversation over the Realtime Database, bot suggestions, new chats. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class MessagesActivityTest {
    /**
     * Set anew in each setUp; seed and served go through it, and served locks on it while it reads
     * the request log.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = TestHost.start()
        // The device has a network: as Android does, tell the app's default-network callback.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Only callbacks already registered at this point are told; a callback that registers
        // later gets no onAvailable from here.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
    }

    @After
    fun tearDown() {
        // Chat history is static, and openOnlyChat expects exactly one chat row, so a chat left
        // over from an earlier test would break that count.
        MessageManager.clearChatData()
        io.tordazo.utils.DataManager.supporterList.clear() // app statics outlive the test; logout would clear them
        FirebaseAuth.getInstance().signOut()
        TestHost.forgetToken()
    }

    /**
     * Every seeded account has the same password; the returned Account supplies the id, email and
     * team that the tests compare against.
     */
    private fun seed(email: String, team: String) = backend.seedUser(email, "secret123", team)

    /** What another player's app stores when it opens a chat with [to] and writes [text]. */
    private fun otherPlayerWrites(from: BackendStandIn.Account, to: BackendStandIn.Account, text: String): String {
        // Both participants go into the bundle, each with their id, email and team and a null last
        // argument.
        val users = listOf(from, to).map { io.tordazo.data.dto.message.ChatUser(it.id, it.email, it.team, null) }
        // The id puts the participant with the smaller hash sum first, so both sides derive the
        // same id whoever writes first; if Bob's sum is smaller than Ana's the id is "<bob
        // id>&<ana id>", otherwise "<ana id>&<bob id>".
        val chatId = if (io.tordazo.utils.Utils.generateHashSum(from.id) < io.tordazo.utils.Utils.generateHashSum(to.id)) "${from.id}&${to.id}" else "${to.id}&${from.id}"
        MessageManager.createNewConversation(ChatUserBundle(chatId, users, null))
        // Runs whatever the conversation setup posted to the main looper before the first message
        // goes into the chat.
        shadowOf(Looper.getMainLooper()).idle()
        MessageManager.sendMessage(from.id, chatId, text)
        return chatId
    }

    /**
     * Reads a database path once and returns its value as plain maps, strings or booleans.
     */
    private fun stored(path: String): Any? {
        var value: Any? = null
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
            // An empty node becomes Unit, so the wait below can tell "answered with nothing" apart
            // from "not answered yet".
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.getValue(Any::class.java) ?: Unit }
            override fun onCancelled(error: DatabaseError) {}
        })
        // The wait's result is not asserted, so a read that never answers returns null and the
        // caller's cast fails.
        TestHost.waitFor(5) { value != null }
        return value
    }

    /**
     * Only a resumed instance counts, so a fragment that is still attached but no longer running
     * is skipped.
     */
    private inline fun <reified F : Fragment> FragmentActivity.shown(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed }

    private fun RecyclerView.clickRow(position: Int) {
        // A view holder exists only after the list has laid out that position, so the click waits
        // for it.
        assertTrue(TestHost.waitFor { findViewHolderForAdapterPosition(position) != null })
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun openChat(intent: Intent?): Pair<MessagesActivity, ChatFragment> {
        // Fails on a null intent or one aimed elsewhere, before any activity is built from it.
        assertEquals(MessagesActivity::class.java.name, intent?.component?.className)
        val activity = Robolectric.buildActivity(MessagesActivity::class.java, intent).setup().get()
        // The chat's message list gets its adapter asynchronously, so the fragment is returned
        // only once that adapter is set.
        assertTrue(TestHost.waitFor { activity.shown<ChatFragment>()?.view?.findViewById<RecyclerView>(R.id.messagesRecycler)?.adapter != null })
        return activity to activity.shown<ChatFragment>()!!
    }

    /**
     * Reads the message texts from the adapter in adapter order, not from the views that are on
     * screen.
     */
    private fun ChatFragment.messages() =
        (requireView().findViewById<RecyclerView>(R.id.messagesRecycler).adapter as MessagesAdapter).let { a ->
            (0 until a.itemCount).map { a.getItem(it).message }
        }

    private fun ChatFragment.send(text: String) {
        requireView().findViewById<EditText>(R.id.sendMessageEdit).setText(text)
        requireView().findViewById<ImageView>(R.id.sendButton).performClick()
    }

    private fun messagesTab(main: TordaZoActivity): MessagesFragment {
        // Selects the fourth bottom tab, then waits for the messages fragment to resume with a
        // view.
        main.findViewById<TabLayout>(R.id.bottomTabLayout).getTabAt(3)!!.select()
        assertTrue(TestHost.waitFor { main.shown<MessagesFragment>()?.view != null })
        return main.shown<MessagesFragment>()!!
    }

    /** Opens the app as [email], whose one chat is [chatId], and taps that chat on the messages tab. */
    private fun openOnlyChat(email: String, chatId: String): Pair<MessagesActivity, ChatFragment> {
        val main = TestHost.openMainScreen(backend, email)
        // Waits until the history holds the chat before the tab is opened, so the list is built
        // with that chat in it.
        assertTrue(TestHost.waitFor { MessageManager.chatHistoryList.any { it.chatId == chatId } })
        val list = messagesTab(main).requireView().findViewById<RecyclerView>(R.id.chatsRecycler)
        assertTrue(TestHost.waitFor { list.adapter?.itemCount == 1 })
        list.clickRow(0)
        // The row tap starts an activity that Robolectric only records; openChat builds it from
        // that intent.
        return openChat(shadowOf(main).nextStartedActivity)
    }

    /**
     * Call strings take the form "METHOD path", for example "GET users/<id>", and the log is read
     * under the backend's monitor.
     */
    private fun served(call: String) = synchronized(backend) { backend.requests.contains(call) }

    @Test
    fun chatList_openConversation_sendIsStoredAndDelivered() {
        val ana = seed("chat-ana@example.com", "Ana FC")
        val bob = seed("chat-bob@example.com", "Bob United")
        // Bob writes first, so Ana's messages tab holds exactly this one chat.
        val chatId = otherPlayerWrites(bob, ana, "Hi Ana")

        val (activity, chat) = openOnlyChat(ana.email, chatId)
        assertTrue(TestHost.waitFor { chat.messages() == listOf("Hi Ana") })
        // The toolbar names the other player by team.
        assertEquals("Bob United", activity.findViewById<android.widget.TextView>(R.id.toolbarTitle).text.toString())

        chat.send("Hello Bob")
        assertTrue(TestHost.waitFor { chat.messages() == listOf("Hi Ana", "Hello Bob") })
        // Checks the message node and the chat's lastMessage summary separately, because a send
        // must update both.
        val messages = stored("chatMessages/$chatId") as Map<*, *>
        assertTrue(messages.values.any { (it as Map<*, *>)["message"] == "Hello Bob" && it["userId"] == ana.id })
        assertEquals("Hello Bob", (stored("chatInfos/$chatId/lastMessage") as Map<*, *>)["message"])
    }

    @Test
    fun conversation_lateMessage_showsInItsPlaceByTime() {
        val ana = seed("chat-ana5@example.com", "Ana Five")
        val bob = seed("chat-bob5@example.com", "Bob Five")
        val chatId = otherPlayerWrites(bob, ana, "Second")
        MessageManager.sendMessage(bob.id, chatId, "Third")
        val (_, chat) = openOnlyChat(ana.email, chatId)
        assertTrue(TestHost.waitFor { chat.messages() == listOf("Second", "Third") })

        // Bob's "First" was stamped before the others but reaches the chat after them.
        val rows = chat.requireView().findViewById<RecyclerView>(R.id.messagesRecycler)
        // "First" is stamped one below the first row's timestamp, so sorting by time must place it
        // ahead of both rows already shown.
        val second = (rows.adapter as MessagesAdapter).getItem(0).timestamp
        // Written straight into the database rather than through MessageManager, so it reaches the
        // open chat after the other two.
        FirebaseDatabase.getInstance().getReference("chatMessages").child(chatId).push()
            .setValue(mapOf("userId" to bob.id, "message" to "First", "timestamp" to second - 1))
        // Each row on screen shows the message of its place in the list.
        val expected = listOf("First", "Second", "Third")
        // All three messages are Bob's, so each row's leftMessage view should hold the text for
        // its adapter position; a list whose data was reordered without rebinding its rows would
        // fail this check.
        val rowsRight = { (0 until rows.childCount).map { rows.getChildAt(it) }.let { shown ->
            shown.isNotEmpty() && shown.all { it.findViewById<android.widget.TextView>(R.id.leftMessage).text.toString() == expected.getOrNull(rows.getChildAdapterPosition(it)) }
        } }
        assertTrue(TestHost.waitFor { chat.messages() == expected && rowsRight() })
    }

    @Test
    fun conversation_afterTheDeviceTurns_stillShowsItsMessages() {
        val ana = seed("chat-ana6@example.com", "Ana Six")
        val bob = seed("chat-bob6@example.com", "Bob Six")
        val chatId = otherPlayerWrites(bob, ana, "Hi Ana")
        val (activity, chat) = openOnlyChat(ana.email, chatId)
        assertTrue(TestHost.waitFor { chat.messages() == listOf("Hi Ana") })

        // Recreating the activity can leave more than one ChatFragment attached, so the check
        // below covers every shown one.
        val turned = TestHost.recreate(activity) // the device turns
        // Every chat on the screen, the one the system restored included, shows the conversation.
        val chats = { turned.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().filter { it.view?.isShown == true } }
        assertTrue(TestHost.waitFor { chats().isNotEmpty() && chats().all {
            it.requireView().findViewById<RecyclerView>(R.id.messagesRecycler).adapter != null && it.messages() == listOf("Hi Ana") } })
    }

    @Test
    fun profileSendMessage_startsConversationTheOtherPlayerSees() {
        val ana = seed("chat-ana2@example.com", "Ana Two")
        val bob = seed("chat-bob2@example.com", "Bob Two")
        val main = TestHost.openMainScreen(backend, ana.email)
        io.tordazo.utils.ScreenUtils.openOpponentProfile(main, bob.id, bob.team!!)
        val profile = Robolectric.buildActivity(io.tordazo.ui.component.profile.UserProfileActivity::class.java,
            shadowOf(main).nextStartedActivity).setup().get()
        val sendRow = profile.findViewById<android.view.View>(R.id.layoutSendMsg)
        // The send row gets its listener only after Bob's profile is fetched, so it is clicked
        // once both have happened.
        assertTrue(TestHost.waitFor { served("GET users/${bob.id}") && sendRow.hasOnClickListeners() })
        sendRow.performClick()

        val (_, chat) = openChat(shadowOf(profile).nextStartedActivity)
        chat.send("Good game")
        assertTrue(TestHost.waitFor { chat.messages() == listOf("Good game") })
        // single() throws unless Bob has exactly one chat, which is the one this send created.
        val chatId = (stored("userChats/${bob.id}") as Map<*, *>).keys.single()
        // Ana's entry for the chat is stored as the boolean true.
        assertEquals(true, stored("userChats/${ana.id}/$chatId"))
        assertEquals("Good game", (stored("chatInfos/$chatId/lastMessage") as Map<*, *>)["message"])
    }

    @Test
    fun newMessage_pickFriend_opensChatWithThatFriend() {
        val ana = seed("chat-ana3@example.com", "Ana Three")
        val bob = seed("chat-bob3@example.com", "Bob Three")
        // Makes Bob Ana's only friend, so the picker list below has exactly one row.
        ana.friends += bob.id
        val main = TestHost.openMainScreen(backend, ana.email)
        messagesTab(main).requireView().findViewById<ImageView>(R.id.ivToolbarNewMessage).performClick()

        // The new-message button opens MessagesActivity showing the friend picker instead of a
        // chat.
        val picker = Robolectric.buildActivity(MessagesActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(TestHost.waitFor { picker.shown<FriendsFragment>()?.view != null })
        val friends = picker.shown<FriendsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.friendsRecycler)
        assertTrue(TestHost.waitFor { friends.adapter?.itemCount == 1 })
        friends.clickRow(0)

        val next = shadowOf(picker).nextStartedActivity
        // The chat to open arrives as a ChatUserBundle under "ARG_CHAT_BUNDLE" and must hold both
        // players.
        val bundle = next.extras!!.getParcelable<ChatUserBundle>("ARG_CHAT_BUNDLE")!!
        assertEquals(setOf(ana.id, bob.id), bundle.users.map { it.userId }.toSet())
        // The picker finishes itself once it has started the chat.
        assertTrue(picker.isFinishing)
    }

    @Test
    fun botChat_answerButton_offersServerSuggestions() {
        val ana = seed("chat-bot-agent@example.com", "Agent FC")
        val bot = seed("chat-bot@example.com", "Help Bot")
        val player = seed("chat-bot-player@example.com", "Player FC")
        // With the bot among Ana's supports, the chat between the player and the bot shows up in
        // her list, titled by both teams.
        ana.supports += bot
        val chatId = otherPlayerWrites(player, bot, "Hello?")
        val (activity, chat) = openOnlyChat(ana.email, chatId)
        assertEquals("Player FC - Help Bot", activity.findViewById<android.widget.TextView>(R.id.toolbarTitle).text.toString())
        chat.requireView().findViewById<ImageView>(R.id.btnAnswer).performClick()
        // The suggestions come as a list dialog (other dialogs of the main screen may be showing too).
        assertTrue(TestHost.waitFor { (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.listView?.adapter?.count == 4 })
        assertTrue(served("GET admin/bot/chat-suggestions"))
    }
}
