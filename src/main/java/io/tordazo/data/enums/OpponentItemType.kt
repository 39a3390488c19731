/*
 * Kinds of opponent list items: friend and search rows, then suggestion categories.
 */
package io.tordazo.data.enums

enum class OpponentItemType {
    FRIEND,
    FRIEND_SEARCH,
    OTHER,

    NEW_USER,
    TOP_USER,
    SAME_COUNTRY_USER,
    ACTIVE_TEAMS,
    EQUAL_TEAMS,
    NEW_TEAMS,
    SAME_STATE
}
