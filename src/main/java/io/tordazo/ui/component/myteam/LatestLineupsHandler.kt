package io.tordazo.ui.component.myteam

import io.tordazo.data.Result
import io.tordazo.network.model.line.up.LatestLineupResponse

/**
 * Passes each latest lineups result straight to the fragment's handler.
 */
internal class LatestLineupsHandler(
    private val receiver: MyTeamFragment
) : Function1<Result<LatestLineupResponse>, Unit> {
    override fun invoke(p1: Result<LatestLineupResponse>)  =
        receiver.handleLatestLineupsData(p1)
}
