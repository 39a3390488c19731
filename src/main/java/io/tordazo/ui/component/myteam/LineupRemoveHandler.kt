/*
 * Passes a removal result of any payload type straight to the fragment's handler.
 */
package io.tordazo.ui.component.myteam

import io.tordazo.data.Result

internal class LineupRemoveHandler(
    private val fragment: MyTeamFragment
) : Function1<Result<*>, Unit> {
    override fun invoke(result: Result<*>) =
        fragment.handleLineupRemove(result)
}
