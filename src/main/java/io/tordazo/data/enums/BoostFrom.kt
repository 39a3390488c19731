/*
 * Names the screens from which a boost can be started.
 */
package io.tordazo.data.enums

enum class BoostFrom {
    MY_TEAM,
    TIMELINE,
    LINE_UP,
    GROUP,
    PROFILE_HEADER,
    INVENTORY
}
