/*
 * Actions on a line-up: choosing a formation or auto-filling it.
 */
package io.tordazo.data.enums

enum class LineUpActionType {
    FORMATION, AUTO_FILL
}
