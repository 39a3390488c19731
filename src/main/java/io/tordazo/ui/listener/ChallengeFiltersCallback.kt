/*
 * Receives the ChallengeFilterChild list that results from filtering challenges.
 */
package io.tordazo.ui.listener

import io.tordazo.data.dto.gamelobby.ChallengeFilterChild

interface ChallengeFiltersCallback {
    fun onFiltered(child: List<ChallengeFilterChild>)
}
