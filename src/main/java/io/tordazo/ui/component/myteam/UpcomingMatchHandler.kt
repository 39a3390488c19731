/*
 * Wraps the fragment's upcoming-match handling as a plain function value, so an
 * UpcomingMatchResponse result can be passed as a callback.
 */
package io.tordazo.ui.component.myteam

import io.tordazo.data.Result
import io.tordazo.network.model.line.up.UpcomingMatchResponse

internal class UpcomingMatchHandler(
    private val fragment: MyTeamFragment
) : Function1<Result<UpcomingMatchResponse>, Unit> {
    override fun invoke(result: Result<UpcomingMatchResponse>) =
        fragment.handleUpcomingMatchData(result)
}
