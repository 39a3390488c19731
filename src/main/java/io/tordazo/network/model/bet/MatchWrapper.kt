/*
 * Holds a list of MatchResponse items, empty unless one is supplied.
 */
package io.tordazo.network.model.bet

import io.tordazo.network.model.line.up.MatchResponse

class MatchWrapper(val matches: List<MatchResponse> = emptyList())
