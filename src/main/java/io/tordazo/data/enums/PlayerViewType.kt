/*
 * Modes for a player item: selecting it, removing it or only viewing it.
 */
package io.tordazo.data.enums

enum class PlayerViewType {
    SELECT,
    REMOVE,
    VIEW
}
