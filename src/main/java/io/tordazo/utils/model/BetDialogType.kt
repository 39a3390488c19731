package io.tordazo.utils.model

/**
 * Passed to GeneralDialogFragment as a Serializable argument; each type picks the button text and
 * image, and NOT_ENOUGH_MONEY opens the wallet from OK.
 */
enum class BetDialogType {
    DEFAULT, BETS_CONFIRMED_SUCCESS, NOT_ENOUGH_MONEY, NO_TEAM_OR_LINE_UP
}
