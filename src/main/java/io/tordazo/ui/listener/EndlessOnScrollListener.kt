/*
 * Triggers paging for a RecyclerView. On each scroll-state change, if the last item is visible and
 * isNextPageAvailable is true, it calls onLoadMore with the next page number and then clears the
 * flag. The subclass must set the flag back to true, or call resetPage, before another load can
 * fire.
 */
package io.tordazo.ui.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessOnScrollListener : RecyclerView.OnScrollListener {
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
        val itemCount = recyclerView.layoutManager?.itemCount
        // Adding 1 turns the zero-based index into a count. For example, 20 items with index 19
        // visible gives 20, which matches itemCount. If nothing is visible, the index -1 becomes
        // 0, which matches only an empty list.
        val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition() + 1

        if (itemCount != null && itemCount == lastVisiblePosition && isNextPageAvailable) {
            // Uses a pre-increment, so the value passed is the new page, for example 1 becoming 2.
            onLoadMore(++currentPage)
            isNextPageAvailable = false
        }
    }

    abstract fun onLoadMore(currentPage: Int)

    fun resetPage() {
        currentPage = 1
        isNextPageAvailable = true
    }
}
