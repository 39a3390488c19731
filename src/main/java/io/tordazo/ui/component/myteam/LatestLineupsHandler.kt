/*
 * Wraps the fragment's latest-lineups handling as a plain function value, so a
 * LatestLineupResponse result can be passed as a callback.
 */
package io.tordazo.ui.component.myteam

import io.tordazo.data.Result
import io.tordazo.network.model.line.up.LatestLineupResponse

internal class LatestLineupsHandler(
    private val fragment: MyTeamFragment
) : Function1<Result<LatestLineupResponse>, Unit> {
    override fun invoke(result: Result<LatestLineupResponse>)  =
        fragment.handleLatestLineupsData(result)
}
