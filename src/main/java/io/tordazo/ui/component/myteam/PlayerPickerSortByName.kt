/*
 * Handles picking sort by name: passes index 1, the name title and the balloon to the fragment.
 */
package io.tordazo.ui.component.myteam

import com.skydoves.balloon.Balloon
import io.tordazo.R

internal class PlayerPickerSortByName(
  private val fragment: PlayerPickerFragment,
  private val dialogSortBy: Balloon,
) : () -> Unit {
  override fun invoke() {
    fragment.handleSortBySelectedValue(
      1,
      fragment.getString(R.string.app_players_sort_by_name_title),
      dialogSortBy
    )
  }
}
