package io.tordazo.utils

/**
 * Enumerates eight screen identifiers with no data or behavior.
 */
enum class FromScreen {
    DASHBOARD, MY_TEAM, NEW_CHALLENGE, MESSAGES, LEADER_BOARD, MY_WALLET, SHOP, HOME
}
