/*
 * Binds a RecyclerView and SwipeRefreshLayout to quests of one QuestType. initComponent must run
 * before anything else, because it assigns the lateinit view model, views and type that every
 * other method reads. Pull-to-refresh, and scroll-driven paging for the completed type only, both
 * call getQuests. getQuests asks the view model for the current page and fills the QuestAdapter
 * when the result comes back. Welcome-bonus lists get the "OR" flag cleared on their last item,
 * and completed pages either replace or extend the list. Item clicks come back through this class,
 * which is the adapter's listener.
 */
package io.tordazo.ui.component.dashboard.quest

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.tordazo.data.dto.dashboard.quest.Quest
import io.tordazo.network.RestApi
import io.tordazo.ui.adapter.QuestAdapter
import io.tordazo.ui.listener.EndlessOnScrollListener
import io.tordazo.ui.listener.QuestListListener
import io.tordazo.utils.QuestUtils
import java.lang.ref.WeakReference

class QuestComponent : QuestListListener {
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var adapter: RecyclerView.Adapter<*>
    private lateinit var type: QuestType

    private lateinit var viewModel: QuestComponentViewModel
    /**
     * Held weakly, so click handling silently does nothing once the context has been collected.
     */
    private lateinit var context: WeakReference<Context>
    private lateinit var scrollListener: EndlessOnScrollListener

    /**
     * Sent with every request, but only the completed type moves it past 1; the view model passes
     * it only to the completed-quests call.
     */
    var currentCompletedPage: Int = 1

    fun initComponent(
        owner: ViewModelStoreOwner,
        context: Context,
        recyclerView: RecyclerView,
        refreshLayout: SwipeRefreshLayout,
        type: QuestType,
    ) {
        viewModel = ViewModelProvider(owner)[QuestComponentViewModel::class.java]
        this.context = WeakReference(context)
        this.refreshLayout = refreshLayout
        this.recyclerView = recyclerView
        this.type = type
        initUI()
    }

    private fun initUI() {
        val manager = LinearLayoutManager(context.get())
        this.recyclerView.layoutManager = manager
        // Add pagination for complete page only
        if (type == QuestType.COMPLETED) {
            // scrollListener is assigned only here, so resetPage and the completed branch of
            // getQuests must only run for the completed type.
            scrollListener = object : EndlessOnScrollListener(manager) {
                override fun onLoadMore(currentPage: Int) {
                    // Stored before fetching so the request uses the new page and the result is
                    // appended rather than replacing the list.
                    this@QuestComponent.currentCompletedPage = currentPage

                    getQuests()
                }
            }
            this.recyclerView.addOnScrollListener(scrollListener)
        }

        adapter = QuestAdapter(this)
        this.recyclerView.adapter = adapter

        refreshLayout.setOnRefreshListener {
            // Reset page
            if (type == QuestType.COMPLETED) {
                // Going back to page 1 first makes the fresh result replace the adapter's items
                // instead of being appended to them.
                resetPage()
            }
            getQuests()
        }
    }

    /**
     * callback is invoked only for the welcome-bonus type. The spinner is cleared only when the
     * view model calls back, which happens only on a successful, non-null result.
     */
    fun getQuests(callback: (Boolean) -> Unit = {}) {
        viewModel.getQuests(type, currentCompletedPage) {
            refreshLayout.isRefreshing = false

            // For completed quests, another page is assumed only when the returned count equals
            // RestApi.DEFAULT_PAGE_SIZE. Page 1 replaces the adapter's items and later pages
            // append to them.
            when (type) {
                QuestType.WELCOME_BONUS -> {
                    // Set text "OR" between each item
                    val showOrQuestList = arrayListOf<Quest>()
                    // With three quests, items 0 and 1 keep their flag and item 2 gets showOrText
                    // = false; an empty list skips the loop and reports false.
                    var i = 0
                    while (it.size > i) {
                        // Don't show text "OR" for last item
                        if (i == it.size - 1) {
                            it[i].showOrText = false
                        }
                        showOrQuestList.add(it[i])
                        i++
                    }
                    // Set list
                    (adapter as QuestAdapter).setItem(showOrQuestList)
                    // Tells the caller whether any welcome-bonus quest exists.
                    callback(it.isNotEmpty())
                }

                QuestType.ACTIVE -> {
                    // Set list
                    (adapter as QuestAdapter).setItem(it as ArrayList<Quest>)
                }

                else -> {
                    // Set page status
                    scrollListener.isNextPageAvailable = it.size == RestApi.DEFAULT_PAGE_SIZE
                    // For page 1, reset list & set new data
                    if (currentCompletedPage == 1) {
                        // Set list
                        (adapter as QuestAdapter).setItem(it as ArrayList<Quest>)
                    } else {
                        // Add list
                        (adapter as QuestAdapter).addItem(it as ArrayList<Quest>)
                    }
                }
            }
        }
    }

    fun resetPage() {
        currentCompletedPage = 1
        // Re-enabled because a short final page may have turned it off during the previous round
        // of paging.
        scrollListener.isNextPageAvailable = true
        scrollListener.resetPage()
    }

    override fun onQuestItemClick(quest: Quest) {
        context.get()?.let {
            QuestUtils.handleQuestItemClick(it, quest)
        }
    }
}
