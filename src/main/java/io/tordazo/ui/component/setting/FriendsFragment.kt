/*
 * Lists the user's friends page by page, swaps in search results as the user types, and opens a
 * chat or a profile for a tapped row. Requests go to InviteChallengeViewModel and come back on its
 * two LiveData streams, which handleFriends and onAllUsersSearch turn into adapter changes. The
 * scroll listener's page decides append versus replace, and the trimmed query decides which list
 * shows. The adapter's size drives the empty state and the click bounds.
 */
package io.tordazo.ui.component.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.challenge.Opponent
import io.tordazo.data.dto.setting.UserFriend
import io.tordazo.databinding.FragmentSearchFriendBinding
import io.tordazo.extensions.onTextChanged
import io.tordazo.mvp.FriendsView
import io.tordazo.network.NetworkUtils
import io.tordazo.network.rx.RetrofitException
import io.tordazo.ui.adapter.FriendsAdapter
import io.tordazo.ui.component.challenge.InviteChallengeViewModel
import io.tordazo.ui.component.message.MessagesActivity
import io.tordazo.ui.listener.OnProfileClickListener
import io.tordazo.ui.listener.ScrollListener
import io.tordazo.utils.MessageManager
import io.tordazo.utils.ScreenUtils

import javax.inject.Inject

/**
 * The user's friends, paged, with a search over friends followed by other users. From the settings
 * a row opens the user's profile; from the messages screen (fromMessage) it opens a chat with them.
 */
@AndroidEntryPoint
class FriendsFragment : Hilt_FriendsFragment(), FriendsView, OnProfileClickListener {

    @Inject
    lateinit var localStorage: LocalStorage

    private lateinit var binding: FragmentSearchFriendBinding
    private lateinit var adapter: FriendsAdapter
    private lateinit var scrollListener: ScrollListener
    private val viewModel: InviteChallengeViewModel by viewModels()
    /**
     * Trimmed search text, read when each response arrives: empty shows the plain friends list,
     * anything else the search results.
     */
    private var query = ""

    companion object {
        private const val ARG_FROM_MESSAGE = "ARG_FROM_MESSAGE"

        /**
         * Friends come 100 a page; a shorter page is the last.
         */
        private const val FRIENDS_PAGE_SIZE = 100

        /**
         * The flag is read twice, once for the adapter and once in onItemClick to choose chat or
         * profile; a missing argument counts as false.
         */
        fun newInstance(fromMessage: Boolean): FriendsFragment {
            return FriendsFragment().apply { arguments = bundleOf(ARG_FROM_MESSAGE to fromMessage) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchFriendBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = FriendsAdapter(this, arguments?.getBoolean(ARG_FROM_MESSAGE) ?: false)
        val layoutManager = LinearLayoutManager(requireContext())
        // Later pages are fetched here with the page the listener passes and whatever query is
        // current at that moment.
        scrollListener = object : ScrollListener(layoutManager) {
            override fun onLoadMore(currentPage: Int) {
                viewModel.searchFriend(query, currentPage)
            }

            override fun onScroll() {}
        }
        binding.friendsRecycler.layoutManager = layoutManager
        binding.friendsRecycler.adapter = adapter
        binding.friendsRecycler.addOnScrollListener(scrollListener)
        binding.bottomAction.visibility = View.GONE
        binding.emptyState.visibility = View.GONE

        binding.searchEdit.onTextChanged { text ->
            query = text.trim()
            // Uses the untrimmed text, so typing only spaces shows the clear button while query
            // stays empty.
            binding.clearSearch.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            // Resetting the page before the request matters: handleFriends appends only when
            // currentPage is above 1, so a new query replaces the old rows instead of adding below
            // them.
            scrollListener.resetPage()
            viewModel.searchFriend(query, 1)
        }
        binding.clearSearch.setOnClickListener { binding.searchEdit.setText("") }
        binding.clearSearch.visibility = View.GONE

        viewModel.friendSearchLiveData.observe(viewLifecycleOwner) { handleFriends(it) }
        // Only successes matter here; a failed other-user search leaves the rows as they are.
        viewModel.allUserSearchLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) onAllUsersSearch(result.data.orEmpty())
        }

        viewModel.searchFriend(query, 1)
    }

    /**
     * Example: a search answer of 100 rows while 30 are shown on page 2 appends, keeps paging open
     * and passes friendCount 30 + 100 = 130. An answer of 40 rows on page 1 replaces the list,
     * passes 40 and ends paging.
     */
    private fun handleFriends(result: Result<List<UserFriend>>) {
        if (result is Result.Success) {
            val friends = result.data.orEmpty()
            val append = scrollListener.currentPage > 1
            scrollListener.isNextPageAvailable = friends.size >= FRIENDS_PAGE_SIZE
            if (query.isEmpty()) {
                onFriendsLoad(friends, append)
            } else {
                onFriendsSearch(friends, (if (append) adapter.itemCount else 0) + friends.size, append)
            }
        } else if (result is Result.DataError) {
            // Errors are reported only while the fragment is attached; other Result states fall
            // through untouched.
            context?.let { NetworkUtils.handleError(it, result) }
        }
    }

    override fun onFriendsLoad(friends: List<UserFriend>, append: Boolean) {
        if (append) adapter.addItems(friends) else adapter.setItems(friends)
        updateEmptyState()
    }

    /**
     * After the last page of matching friends, the matching other users are listed below them.
     */
    override fun onFriendsSearch(friends: List<UserFriend>, friendCount: Int, append: Boolean) {
        if (append) adapter.addItems(friends) else adapter.setItems(friends)
        // A page shorter than the page size ends the friend results, so the other-user search
        // starts now. With exactly 200 matching friends it starts only after page 3 comes back
        // empty.
        if (friends.size < FRIENDS_PAGE_SIZE) {
            viewModel.searchAllUser(query, 1)
        }
        updateEmptyState()
    }

    override fun onAllUsersSearch(friends: List<UserFriend>) {
        // Rows already marked as friends are dropped because the friend search listed them; if the
        // query was cleared in the meantime nothing is added.
        if (query.isNotEmpty()) adapter.addItems(friends.filter { !it.isFriend })
        updateEmptyState()
    }

    private fun updateEmptyState() {
        binding.emptyState.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun onItemClick(position: Int) {
        val friend = friendAt(position) ?: return
        if (arguments?.getBoolean(ARG_FROM_MESSAGE) == true) {
            // Chat path: the opponent is built from the tapped row, with a null team name turned
            // into an empty string, and the hosting activity is finished once the chat starts.
            val chatBundle = MessageManager.createH2HChatBundle(
                localStorage.user,
                Opponent(friend.id, friend.name, friend.teamName.orEmpty(), friend.jersey)
            )
            val intent = Intent(requireContext(), MessagesActivity::class.java)
            intent.putExtras(bundleOf("ARG_CHAT_BUNDLE" to chatBundle))
            startActivity(intent)
            activity?.finish()
        } else {
            onProfileClick(position)
        }
    }

    override fun onProfileClick(position: Int) {
        val friend = friendAt(position) ?: return
        ScreenUtils.openOpponentProfile(requireContext(), friend.id, friend.teamName.orEmpty())
    }

    /**
     * Bounds guard for clicks: with 3 rows only positions 0 to 2 give a friend, anything else
     * gives null and the click does nothing.
     */
    private fun friendAt(position: Int): UserFriend? =
        if (position in 0 until adapter.itemCount) adapter.getItem(position) else null

    // region : -[FriendsView]-
    override fun showProgress(visible: Boolean) {
    }

    override fun showToast(resId: Int) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
    }

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showToastWithErrorCode(resId: Int, errorCode: Int?) {
        Toast.makeText(requireContext(), getString(resId, errorCode), Toast.LENGTH_SHORT).show()
    }

    override fun httpError(e: RetrofitException) {
    }

    override fun networkError(e: RetrofitException) {
    }

    override fun unexpectedError(e: RetrofitException) {
    }
    // endregion
}
