/*
 * Handles picking sort by points: passes index 0, the points title string and the balloon to the
 * fragment's handler.
 */
package io.tordazo.ui.component.myteam

import com.skydoves.balloon.Balloon
import io.tordazo.R

internal class PlayerPickerSortByPoints(
  private val fragment: PlayerPickerFragment,
  private val dialogSortBy: Balloon,
) : () -> Unit {
  override fun invoke() {
    fragment.handleSortBySelectedValue(
      0,
      fragment.getString(R.string.app_players_sort_by_points_title),
      dialogSortBy
    )
  }
}
