/*
 * Lists the tooltip ids, each with a distinct single-bit value, so several can be combined into
 * one integer mask with bitwise OR.
 */
package io.tordazo.utils

enum class ToolTipId(val value: Int) {
    SELECT_FORMATION(0x01),
    PICKING_PLAYER(0x02),
    PLAYABLE_FILTER(0x04),
    LEAGUES_FILTER(0x08),
    PLAYER_PROFILE(0x10),
    SELECT_BENCH(0x20),
    SELECT_STATICS_CARD(0x40),
    CREATE_CHALLENGE(0x80),
    NEW_CARD(0x100),
    MAIN_COLOR(0x200),
    DETAIL_COLOR(0x400),
    DEPOSIT_NOW(0x800),
    USABLE_BONUS(0x1000),
    /**
     * The next free single bit after USABLE_BONUS.
     */
    SHARE_CHALLENGE(0x2000)
}
