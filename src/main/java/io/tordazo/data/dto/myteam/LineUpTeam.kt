/*
 * Holds one team's lineup: the starting keeper and outfield lines, a bench keyed by position
 * string, and captain ids. It is Parcelable, so it can be passed between Android components.
 * processPositions and processCaptains change the shared Player objects in place, setting
 * position, bench and captain flags. players() flattens bench slots, keeper and outfield lists
 * into one list, and processCaptains searches that list.
 */
package io.tordazo.data.dto.myteam

import android.os.Parcelable
import io.tordazo.data.dto.dashboard.SubstitutionEvent
import io.tordazo.data.dto.register.Jersey
import io.tordazo.data.enums.FormationType
import kotlinx.parcelize.Parcelize

@Parcelize
class LineUpTeam(
    val name: String? = "",
    val formation: FormationType? = FormationType.DEFAULT,
    val jersey: Jersey? = Jersey(),
    val captain: String? = "",
    val viceCaptain: String? = "",
    val goalKeeper: Player? = null,
    val defenders: List<Player>? = listOf(),
    val midfielders: List<Player>? = listOf(),
    val forwards: List<Player>? = listOf(),
    val bench: Map<String, Player> = mutableMapOf(),
    val substitutionEvent: SubstitutionEvent? = null
) : Parcelable {

    companion object {
        val empty = LineUpTeam()
        /**
         * These strings are the bench map keys, so each position holds at most one bench player.
         */
        const val GOAL_KEEPER = "goalkeeper"
        const val DEFENDER = "defender"
        const val MIDFIELDER = "midfielder"
        const val FORWARD = "forward"
    }

    fun players(): List<Player?> = let {
        // If the keeper or any outfield list is null, the result is empty, even when the bench is
        // filled, and processCaptains then flags no one.
        if (it.goalKeeper == null || it.defenders == null || it.midfielders == null || it.forwards == null) return listOf()
        // The order is the four bench slots, then the keeper, defenders, midfielders and forwards;
        // a missing bench key gives a null entry, e.g. a bench with only "defender" yields [null,
        // D, null, null, GK, ...].
        listOf(
            listOf(
                bench[GOAL_KEEPER],
                bench[DEFENDER],
                bench[MIDFIELDER],
                bench[FORWARD],
                it.goalKeeper
            ), it.defenders, it.midfielders, it.forwards
        ).flatten()
    }

    fun processCaptains() {
        // Only the first matching player gets each flag, and flags are set but never cleared here.
        players().let { players ->
            players.firstOrNull { player -> player?.id == captain }?.apply {
                this.isCaptain = true
            }
            // Inside apply, isViceCaptain is the player's flag, not this team's id string.
            players.firstOrNull { player -> player?.id == viceCaptain }?.apply {
                isViceCaptain = true
            }
        }
    }

    fun processPositions() {
        goalKeeper?.playerPosition = PlayerType.GOAL_KEEPER
        defenders?.forEach { it.playerPosition = PlayerType.DEFENDER }
        midfielders?.forEach { it.playerPosition = PlayerType.MIDFIELDER }
        forwards?.forEach { it.playerPosition = PlayerType.FORWARD }
        // Bench players take their position from their map key and are marked isOnBench; an absent
        // key passes null and nothing is set.
        processBench(bench[GOAL_KEEPER], PlayerType.GOAL_KEEPER)
        processBench(bench[DEFENDER], PlayerType.DEFENDER)
        processBench(bench[MIDFIELDER], PlayerType.MIDFIELDER)
        processBench(bench[FORWARD], PlayerType.FORWARD)
    }

    private fun processBench(it: Player?, type: PlayerType) {
        it?.playerPosition = type
        it?.isOnBench = true
    }
}
