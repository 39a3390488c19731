/*
 * Declares callbacks for switching to a tab with a ScreenAction and for a lineup boosted by a
 * BoosterCard.
 */
package io.tordazo.mvp

import io.tordazo.data.dto.cardshop.BoosterCard
import io.tordazo.data.enums.ScreenAction

interface BoosterCardContract {

  fun selectTabAt(position: Int, extraAction: ScreenAction)

  fun onLineUpBoosted(card: BoosterCard)
}
