/*
 * Team formations available for a line-up, plus a DEFAULT constant.
 */
package io.tordazo.data.enums

enum class FormationType {
    FOUR_FOUR_TWO,
    FOUR_THREE_THREE,
    THREE_FOUR_THREE,
    THREE_FIVE_TWO,
    FOUR_FIVE_ONE,
    FIVE_FOUR_ONE,
    DEFAULT
}
