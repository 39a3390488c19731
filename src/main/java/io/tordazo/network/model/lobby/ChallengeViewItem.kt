/*
 * Holds one row of the challenge lobby list: a mutable item type, an item count and optional
 * challenge info.
 */
package io.tordazo.network.model.lobby

import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.ui.adapter.ChallengeLobbyAdapter

class ChallengeViewItem(
    var itemType: ChallengeLobbyAdapter.ChallengeLobbyItemType = ChallengeLobbyAdapter.ChallengeLobbyItemType.None,
    var itemsCount: Int = 0,
    var challengeInfo: ChallengeInfo? = null
) {
}
