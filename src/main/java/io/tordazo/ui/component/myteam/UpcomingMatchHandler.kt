package io.tordazo.ui.component.myteam

import io.tordazo.data.Result
import io.tordazo.network.model.line.up.UpcomingMatchResponse

/**
 * Passes each upcoming match result straight to the fragment's handler.
 */
internal class UpcomingMatchHandler(
    private val receiver: MyTeamFragment
) : Function1<Result<UpcomingMatchResponse>, Unit> {
    override fun invoke(p1: Result<UpcomingMatchResponse>) =
        receiver.handleUpcomingMatchData(p1)
}
