/*
 * Holds integer codes for a rank moving down, staying or moving up.
 */
package io.tordazo.utils

object RankingConstants {

    // Ranking status
    const val rankDown = -1
    const val rankUnChange = 0
    const val rankUp = 1
}
