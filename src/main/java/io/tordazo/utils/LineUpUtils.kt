/*
 * Shortens a player's display name. A non-null knownName is returned unchanged. Otherwise it uses
 * the first name's initial and the last name split on spaces. Multi-word surnames are rebuilt with
 * single spaces.
 */
package io.tordazo.utils

import io.tordazo.data.dto.myteam.Player
import java.util.Locale

object LineUpUtils {

    fun playerNameShorter(player: Player): String {
        player.knownName?.let { return it }

        // Null or empty first names give an empty prefix, for example "Ana" -> "A. ".
        val initial = player.firstName?.takeIf { it.isNotEmpty() }?.let {
            "${it[0]}. "
        }.orEmpty()

        // Trailing empty pieces are removed, so "Cruz " -> ["Cruz"], while an empty last name
        // becomes an empty list.
        val lastName = player.lastName?.split(" ")?.run {
            val index = indexOfLast { it.isNotEmpty() }
            if (index < 0) emptyList() else subList(0, index + 1)
        }
        // One to three pieces are rejoined, for example "de la Cruz" -> "A. de la Cruz". Null,
        // empty or four-plus pieces fall back to the raw last name.
        return when (lastName?.size) {
            1 -> {
                String.format(
                    Locale.getDefault(),
                    "%s%s", initial, lastName[0]
                )
            }
            2 -> {
                String.format(
                    Locale.getDefault(),
                    "%s%s %s", initial, lastName[0], lastName[1]
                )
            }
            3 -> {
                String.format(
                    Locale.getDefault(),
                    "%s%s %s %s", initial, lastName[0], lastName[1], lastName[2]
                )
            }
            else -> {
                String.format(
                    Locale.getDefault(),
                    "%s%s",
                    initial,
                    player.lastName.orEmpty())
            }
        }
    }

}
