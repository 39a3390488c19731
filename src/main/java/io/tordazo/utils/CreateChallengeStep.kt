/*
 * Lists the challenge-creation steps; declaration order sets each ordinal.
 */
package io.tordazo.utils

enum class CreateChallengeStep {
    ENTRY_FEE,
    CARD,
    CHALLENGE_STYLE,
    PAYOUT;
}
