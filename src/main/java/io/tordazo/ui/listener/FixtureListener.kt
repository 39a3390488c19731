/*
 * One callback that delivers a loaded FixtureResponse to the implementer.
 */
package io.tordazo.ui.listener

import io.tordazo.network.model.matches.FixtureResponse

interface FixtureListener {

    fun onFixturesLoaded(fixtures: FixtureResponse)
}
