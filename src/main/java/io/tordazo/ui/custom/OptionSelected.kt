/*
 * Three ordered values for which of three options is selected.
 */
package io.tordazo.ui.custom

enum class OptionSelected {
    FIRST,
    SECOND,
    THIRD
}
