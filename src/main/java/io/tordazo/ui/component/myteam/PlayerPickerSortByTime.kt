/*
 * Handles picking sort by time: passes index 2, the time title and the balloon to the fragment.
 */
package io.tordazo.ui.component.myteam

import com.skydoves.balloon.Balloon
import io.tordazo.R

internal class PlayerPickerSortByTime(
  private val fragment: PlayerPickerFragment,
  private val dialogSortBy: Balloon,
) : () -> Unit {
  override fun invoke() {
    fragment.handleSortBySelectedValue(
      2,
      fragment.getString(R.string.app_players_sort_by_time_title),
      dialogSortBy
    )
  }
}
