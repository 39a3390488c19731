/*
 * Declares the suspend contract for loading the leaderboard as a Result.
 */
package io.tordazo.service.leaderboard

import io.tordazo.data.Result
import io.tordazo.network.model.account.LeaderBoardResponse

interface LeaderboardServiceDataSource {

    suspend fun getLeaderBoards(): Result<LeaderBoardResponse>
}
