/*
 * Shows a paged wallet transaction list for one history type, fetching history pages and, for ALL
 * or DEPOSIT, pending deposits through the view model. Both responses arrive through LiveData
 * observers that call handleData, which waits until both loaded flags are set, merges pending
 * deposits into the page, drops UNKNOWN entries and fills the adapter. The page number lives in
 * the view model, where scrolling advances it and pull-to-refresh resets it to 1. The type must be
 * read in onCreate before onViewCreated wires observers, adapter and listeners, and onResume then
 * reloads when the view model asks.
 */
package io.tordazo.ui.component.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.data.enums.TransactionHistoryType
import io.tordazo.databinding.FragmentTransactionHistoryBinding
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.model.transaction.TransactionInfo
import io.tordazo.model.transaction.TransactionType
import io.tordazo.ui.adapter.TransactionHistoryAdapter
import io.tordazo.ui.listener.ScrollListener
import io.tordazo.utils.observe

@AndroidEntryPoint
class TransactionHistoryFragment : Hilt_TransactionHistoryFragment(), TransactionHistoryAdapter.OnTransactionItemClickListener {
    internal val viewModel: TransactionHistoryViewModel by viewModels()
    private lateinit var binding: FragmentTransactionHistoryBinding
    private var adapter: TransactionHistoryAdapter? = null
    private lateinit var scrollListener: ScrollListener
    /**
     * Read from arguments in onCreate; when null, no history is requested and pending deposits are
     * not merged.
     */
    var type: TransactionHistoryType? = null

    companion object {
        fun newInstance(type: TransactionHistoryType) = TransactionHistoryFragment().apply { arguments = bundleOf("type" to type) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getSerializable("type") as TransactionHistoryType?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTransactionHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        initAdapter()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Whether returning to the screen refetches is left to viewModel.needGetData().
        if (viewModel.needGetData()) reloadData()
    }

    private fun reloadData() {
        // Without pending deposits the flag is set up front, so handleData's gate does not wait
        // for a deposit response that is never requested.
        if (type.includeDepositProcessing()) getDepositProcessing() else viewModel.isDepositProcessingLoaded = true
        getTransactionHistory()
    }

    private fun initAdapter() {
        adapter = TransactionHistoryAdapter(this)
        val linearLayoutManager = LinearLayoutManager(context)
        binding.rvTransactionHistory.layoutManager = linearLayoutManager
        binding.rvTransactionHistory.adapter = adapter

        // Storing the page in the view model before fetching matters because handleData uses
        // currentPage to choose between replacing and appending, and to pick the date bound.
        scrollListener = object : ScrollListener(linearLayoutManager, 1) {
            override fun onLoadMore(currentPage: Int) {
                viewModel.currentPage = currentPage
                getTransactionHistory()
            }

            override fun onScroll() {}
        }

        binding.rvTransactionHistory.addOnScrollListener(scrollListener)
    }

    private fun initListener() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            with(binding) {
                // The spinner is stopped at once, so loading shows through the progress container
                // instead.
                swipeRefreshLayout.isRefreshing = false
                scrollListener.resetPage()
                viewModel.currentPage = 1
                // Clearing the history flag makes handleData wait for the new first page rather
                // than render the old list.
                viewModel.isHistoryLoaded = false
                reloadData()
            }
        }
    }

    private fun getDepositProcessing() {
        context?.let {
            // The flag is cleared before the request so handleData holds off until deposits
            // arrive; with no context neither step runs.
            viewModel.isDepositProcessingLoaded = false
            viewModel.getDepositProcessing(it)
        }
    }

    fun getTransactionHistory() {
        // The early return means type has a value at the type!! below.
        if (type == null) return

        with(binding) {
            layoutProgress.progressContainer.makeVisible()
            context?.let {
                // The callback hides the progress view; handleTransactionHistoryResponse also
                // hides it.
                viewModel.getTransactionHistory(it, type!!) { layoutProgress.progressContainer.makeGone() }
            }
        }
    }

    private fun observeViewModel() {
        observe(viewModel.transactionListLiveData, ::handleTransactionHistoryResponse)
        observe(viewModel.depositProcessingListLiveData, ::handleDepositProcessingResponse)
    }

    fun handleDepositProcessingResponse(list: List<TransactionInfo>) {
        // The data is read from the LiveData values in handleData, not from the list passed here.
        handleData()
    }

    fun handleTransactionHistoryResponse(list: List<TransactionInfo>) {
        binding.layoutProgress.progressContainer.makeGone()
        // An empty page marks no next page, so the scroll listener stops asking for more.
        scrollListener.isNextPageAvailable = (list as ArrayList<TransactionInfo>).isNotEmpty()
        handleData()
    }

    private fun handleData() {
        // Both flags must be true, so whichever response arrives second renders.
        if (!viewModel.isDepositProcessingLoaded || !viewModel.isHistoryLoaded) return
        // The cast returns the list the LiveData holds, so the add, sort and removal below change
        // that value in place.
        val history = viewModel.transactionListLiveData.value as ArrayList<TransactionInfo>
        if (type.includeDepositProcessing()) {
            val pending = viewModel.depositProcessingListLiveData.value as ArrayList<TransactionInfo>
            // Merge pending deposits that are not yet listed and fall within the loaded page's date range
            if (pending.isNotEmpty() && (history.isNotEmpty() || viewModel.currentPage == 1)) {
                // Assumes history is ordered newest first. A pending deposit is added if its date
                // lies between this page's oldest and newest entries, e.g. page dates 10–20 take a
                // deposit dated 15 but not one dated 25. The first page has no newer bound, and an
                // empty first page takes them all.
                val newest = if (viewModel.currentPage == 1) Long.MAX_VALUE else history.first().date
                val oldest = history.lastOrNull()?.date ?: Long.MIN_VALUE
                pending.forEach {
                    // A pending deposit is skipped when an entry with the same id and orderId is
                    // already listed.
                    if (history.none { item -> it.id == item.id && it.orderId == item.orderId } && oldest <= it.date && it.date <= newest) {
                        history.add(it)
                    }
                }
            }
            // Sorting after the merge puts added deposits into newest-first order among the page's
            // entries.
            history.sortByDescending { it.date }
        }
        // Removal comes after the merge, so UNKNOWN entries are hidden whether they come from
        // history or from pending deposits.
        history.removeIf {
            it.type == TransactionType.UNKNOWN
        }
        // Page 1 replaces the adapter contents; later pages are appended.
        if (viewModel.currentPage == 1) {
            adapter?.clearData()
            adapter?.setItem(history)
        } else {
            adapter?.addMoreItem(history)
        }
    }

    private fun TransactionHistoryType?.includeDepositProcessing(): Boolean {
        return this == TransactionHistoryType.ALL || this == TransactionHistoryType.DEPOSIT
    }

    override fun onItemClick(transactionInfo: TransactionInfo) {
        // Quest rewards and partner gifts open no detail screen.
        if (transactionInfo.type == TransactionType.QUEST_REWARD || transactionInfo.type == TransactionType.PARTNER_GIFT) return
        open(TransactionDetailActivity::class.java, Bundle().apply {
            putParcelable("transactionInfo", transactionInfo)
        })
    }
}
