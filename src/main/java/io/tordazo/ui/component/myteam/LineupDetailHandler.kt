/*
 * Wraps the fragment's lineup-detail update as a plain function value, so a LineUpResponse result
 * can be passed as a callback.
 */
package io.tordazo.ui.component.myteam

import io.tordazo.data.Result
import io.tordazo.network.model.line.up.LineUpResponse

internal class LineupDetailHandler(
    private val fragment: MyTeamFragment
) : Function1<Result<LineUpResponse>, Unit> {
    override fun invoke(result: Result<LineUpResponse>) =
        fragment.updateLineupDetail(result)
}
