/*
 * Loads the next page of players when the list scrolls near its end. It chooses between plain
 * paging and search paging based on the fragment's current search text.
 */
package io.tordazo.ui.component.myteam

import androidx.recyclerview.widget.LinearLayoutManager
import io.tordazo.ui.listener.EndlessOnScrollListener
import io.tordazo.utils.GeneralConstants

internal class PlayerPickerScrollListener(
  layout: LinearLayoutManager, private val fragment: PlayerPickerFragment
) : EndlessOnScrollListener(layout) {

  override fun onLoadMore(currentPage: Int) {
    val viewModel = fragment.viewModel
    // Reset before each page load, so both branches below run with the flag false.
    viewModel.needClearData = false
    val searchQuery = fragment.binding.searchView.text

    // With no context, such as after the fragment detaches, no page is requested.
    fragment.context?.let {
      // Queries shorter than three characters page through the unfiltered list.
      if (searchQuery.isEmpty() || searchQuery.length < GeneralConstants.searchMinimalLength) {
        viewModel.getPlayers(it, fragment.playerFilter, currentPage)
      } else {
        viewModel.searchPlayers(
          it,
          fragment.playerFilter,
          searchQuery,
          currentPage
        )
      }
    }
  }
}
