/*
 * Outcome of a finished challenge: won, lost or tied.
 */
package io.tordazo.data.enums

enum class ChallengeResultType {
    WIN, LOST, TIED
}
