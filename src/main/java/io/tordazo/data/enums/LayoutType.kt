/*
 * Three constants distinguishing layout sections: FW, MID and DEF.
 */
package io.tordazo.data.enums

enum class LayoutType {
    FW,
    MID,
    DEF
}
