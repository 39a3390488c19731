/*
 * Lists the two display name options, ALL_USERS and NO_ONE.
 */
package io.tordazo.data.dto.setting

enum class DisplayName {
    ALL_USERS, NO_ONE
}
