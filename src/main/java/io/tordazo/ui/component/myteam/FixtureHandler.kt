/*
 * Wraps the fragment's fixture handling as a plain function value, so a FixtureResponse result can
 * be passed as a callback.
 */
package io.tordazo.ui.component.myteam

import io.tordazo.data.Result
import io.tordazo.network.model.matches.FixtureResponse

internal class FixtureHandler(
    private val fragment: MyTeamFragment
) : Function1<Result<FixtureResponse>, Unit> {
    override fun invoke(result: Result<FixtureResponse>) =
        fragment.handleFixture(result)
}
