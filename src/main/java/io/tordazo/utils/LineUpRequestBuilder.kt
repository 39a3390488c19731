/*
 * Builds a LineUpRequest from a collection of players. At construction it collects the ids of the
 * starting defenders, midfielders and forwards, keeping the collection's order. create() then
 * picks the captain and vice-captain by their flags, falling back to the first starting forward or
 * midfielder. It requires a starting goalkeeper and maps each benched player to a position key.
 */
package io.tordazo.utils

import androidx.collection.ArrayMap
import io.tordazo.data.dto.myteam.Player
import io.tordazo.data.dto.myteam.PlayerType
import io.tordazo.network.model.line.up.LineUpRequest

class LineUpRequestBuilder(
    private val players: Collection<Player>
) {
    /**
     * These initializers run after the players property is set. Each list drops benched players,
     * so only starters reach the request.
     */
    private val defenders = fetchByPosition(PlayerType.DEFENDER)
    private val midfielders = fetchByPosition(PlayerType.MIDFIELDER)
    private val forwards = fetchByPosition(PlayerType.FORWARD)

    /**
     * If no player has isCaptain, the first starting forward becomes captain. For example,
     * forwards ["f1","f2"] gives "f1". With no flag and no starting forward, forwards[0] throws
     * IndexOutOfBoundsException.
     */
    private fun getCaptain() =
        players.firstOrNull { it.isCaptain }?.id ?: forwards[0]

    /**
     * The same fallback applies with the midfielders list, and it throws the same way when that
     * list is empty.
     */
    private fun getViceCaptain() =
        players.firstOrNull { it.isViceCaptain }?.id ?: midfielders[0]

    /**
     * Only a goalkeeper who is not on the bench counts, so a benched goalkeeper alone still
     * throws.
     */
    private fun getGoalKeeper() =
        players.firstOrNull {
            PlayerType.GOAL_KEEPER == it.playerPosition && !it.isOnBench
        }?.id ?: throw IllegalStateException("Goal Keeper does not exist in current line-up")

    fun create() = LineUpRequest(
        captain = getCaptain(),
        viceCaptain = getViceCaptain(),
        goalKeeper = getGoalKeeper(),
        defenders = defenders,
        midfielders = midfielders,
        forwards = forwards,
        bench = bench()
    )

    /**
     * Holds one entry per position key. If two benched players share a position, the later one in
     * the collection overwrites the earlier. For example, benched defenders A then B give
     * "defender" -> B.
     */
    private fun bench(): Map<String, String> {
        val map = ArrayMap<String, String>()
        players.forEach {
            when {
                it.isOnBench && PlayerType.GOAL_KEEPER == it.playerPosition ->
                    map.put(GOAL_KEEPER_KEY, it.id)
                it.isOnBench && PlayerType.DEFENDER == it.playerPosition ->
                    map.put(DEFENDER_KEY, it.id)
                it.isOnBench && PlayerType.MIDFIELDER == it.playerPosition ->
                    map.put(MIDFIELDER_KEY, it.id)
                it.isOnBench && PlayerType.FORWARD == it.playerPosition ->
                    map.put(FORWARD_KEY, it.id)
            }
        }
        return map
    }

    private fun fetchByPosition(playerType: PlayerType): List<String> {
        return players
            .filter { playerType == it.playerPosition && !it.isOnBench }
            .map { it.id }
            .toList()
    }

    companion object {
        const val GOAL_KEEPER_KEY = "goalkeeper"
        const val DEFENDER_KEY = "defender"
        const val MIDFIELDER_KEY = "midfielder"
        const val FORWARD_KEY = "forward"
    }

}
