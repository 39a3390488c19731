/*
 * Enumerates the item kinds HEADER, TOP, MID, BOT and FULL, without extra data.
 */
package io.tordazo.data.dto.setting

enum class ItemType {
    HEADER, TOP, MID, BOT,FULL
}
