/*
 * Lists the positions a filter child can take, parceled by name.
 */
package io.tordazo.data.dto.gamelobby

enum class ItemPosition {
    TOP,
    MID,
    BOT,
    FULL
}
