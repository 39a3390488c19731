/*
 * Categories of suggested users and teams, such as same-country or top users.
 */
package io.tordazo.data.enums

enum class SuggestionType {
    NEW_USERS,
    SAME_COUNTRY,
    TOP_USERS,
    ACTIVE_TEAMS,
    EQUAL_TEAMS,
    NEW_TEAMS,
    SAME_STATE
}
