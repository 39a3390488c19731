/*
 * Runs the same last-item paging check as EndlessOnScrollListener, but calls the abstract onScroll
 * hook on every scroll-state change before the check. The subclass must set isNextPageAvailable
 * back to true, or call resetPage, before another load can fire.
 */
package io.tordazo.ui.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class ScrollListener : RecyclerView.OnScrollListener {
    var currentPage: Int = 1
    var isNextPageAvailable: Boolean = false
    private var customCurrentPage: Int = -1
    private val linearLayoutManager: LinearLayoutManager

    constructor(linearLayoutManager: LinearLayoutManager) : super() {
        this.linearLayoutManager = linearLayoutManager
        resetPage()
    }

    /**
     * Starts from the given page, so the first load requests that page plus one.
     */
    constructor(linearLayoutManager: LinearLayoutManager, currentPage: Int) {
        this.linearLayoutManager = linearLayoutManager
        this.customCurrentPage = currentPage
        this.currentPage = currentPage
        isNextPageAvailable = true
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        onScroll()
        val itemCount = recyclerView.layoutManager?.itemCount
        // Adding 1 turns the zero-based index into a count. For example, 20 items with the last
        // visible at index 19 gives 20, which equals itemCount and triggers a load.
        val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition() + 1

        if (itemCount != null && itemCount == lastVisiblePosition && isNextPageAvailable) {
            onLoadMore(++currentPage)
            isNextPageAvailable = false
        }
    }

    abstract fun onLoadMore(currentPage: Int)

    abstract fun onScroll()

    fun resetPage() {
        currentPage = 1
        isNextPageAvailable = true
    }
}
