/*
 * Lists the four match states; Match compares matchStatus against their names.
 */
package io.tordazo.network.model.matches

enum class MatchStatus {
    TBC,
    NOT_STARTED,
    LIVE,
    FINISHED,
}
