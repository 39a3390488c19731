/*
 * Shows the chat histories held by MessageManager in a recycler view, under a profile header, with
 * a progress bar and an empty-state label. onCreateView inflates the binding, and onViewCreated
 * sets up the header and adapter once. Each onResume calls refreshData, which re-reads the shared
 * chat list and hands it to the adapter. Tapping a row builds a chat bundle from that item and
 * passes it, with MessagesActivity, to open.
 */
package io.tordazo.ui.component.message

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.message.ChatHistory
import io.tordazo.data.dto.message.ChatUserBundle
import io.tordazo.databinding.FragmentMessagesHistoryBinding
import io.tordazo.ui.adapter.ChatHistoryAdapter
import io.tordazo.ui.listener.OnItemClickListener
import io.tordazo.utils.FromScreen
import io.tordazo.utils.MessageManager
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.Utils
import javax.inject.Inject

@AndroidEntryPoint
class MessagesFragment : Hilt_MessagesFragment(), OnItemClickListener {
    private lateinit var binding: FragmentMessagesHistoryBinding

    private lateinit var adapter: ChatHistoryAdapter

    @Inject
    lateinit var localStorage: LocalStorage

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMessagesHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ScreenRecordUtils.setBlackListForView(listOf(binding.chatsRecycler))
        initView()
        // The adapter must exist before onResume runs refreshData, because setupChats uses the
        // lateinit adapter. onViewCreated always runs first, so that holds.
        initAdapter()
    }

    fun initView() {
        // The header is configured only when a current fragment manager exists; otherwise it is
        // left without params.
        Utils.currentFragmentManager?.let { fragManager ->
            binding.viewProfileHeader.setParams(localStorage, fragManager,getString(R.string.app_tabbar_messages_title),FromScreen.MESSAGES)
        }
    }

    fun refreshData() {
        // refreshData is public and may be called while the fragment is detached. getString and
        // the binding need an attached fragment.
        if (isAdded) {
            reloadHeaderView()
            if (activity != null)
                AnalyticsManager.shared.logScreenViewEvent(activity as Activity, javaClass.simpleName)
            val chats = MessageManager.chatHistoryList

            setupChats(chats)

            binding.emptyState.setText(R.string.app_messages_list_empty_title)
        }
    }

    fun reloadHeaderView() {
        if (isAdded) {
            binding.viewProfileHeader.updateHeaderTitle(getString(R.string.app_tabbar_messages_title))
        }
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun onItemClick(position: Int) {
        val chatItem = adapter.getChatItem(position)

        // If getChatItem returns null, bundle stays null, and MessagesActivity is opened with a
        // null "ARG_CHAT_BUNDLE".
        var bundle: ChatUserBundle? = null
        chatItem?.let {
            bundle = MessageManager.createChatUserBundle(chatItem)
        }

        val chatWithUser=Bundle()
        chatWithUser.putParcelable("ARG_CHAT_BUNDLE", bundle)

        open(MessagesActivity::class.java, chatWithUser)
    }

    private fun setupChats(chats: List<ChatHistory>) {
        if (isAdded) {
            // The spinner shows until the list is fetched. The empty label shows only when fetched
            // and empty. For example, fetched with 0 chats hides the spinner and shows the label,
            // while not yet fetched shows the spinner and hides the label.
            binding.progressBar.setVisibility(
                if (MessageManager.isMessageListFetched) View.GONE else View.VISIBLE
            )
            binding.emptyState.setVisibility(
                if (MessageManager.isMessageListFetched && chats.isEmpty()) View.VISIBLE else View.GONE
            )
            adapter.addChats(chats)
        }
    }

    private fun initAdapter() {
        adapter = ChatHistoryAdapter(this, localStorage)
        binding.chatsRecycler.setLayoutManager(LinearLayoutManager(context))
        binding.chatsRecycler.setAdapter(adapter)
        binding.chatsRecycler.setHasFixedSize(true)
        binding.chatsRecycler.setNestedScrollingEnabled(false)
    }
}
