package io.tordazo.ui.component.myteam

import android.content.Context
import io.tordazo.R
import io.tordazo.utils.ToolTipId
import io.tordazo.utils.Utils
import kotlinx.coroutines.delay

// Shows the player tooltip after a short delay, then chains to the filter tooltip.
internal suspend fun PlayerPickerFragment.showPlayerTooltip(context: Context) {
  // Cancelling the calling coroutine during this 200 ms suspension skips the tooltip and its
  // follow-up.
  delay(200)
  Utils.displayTooltip(
    ToolTipId.PLAYER_PROFILE.value, context, context.getString(
      R.string.app_tooltip_picker_player_name_title
    ), binding.playersRecycler, ::showTooltipFilter
  )
}
