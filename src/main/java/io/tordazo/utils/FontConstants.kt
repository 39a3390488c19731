package io.tordazo.utils

/**
 * Holds the relative paths of two font files, for bold and regular text.
 */
object FontConstants {

    const val fontBold = "fonts/Gotham-Medium.otf"
    const val fontRegular = "fonts/Gotham-Book.otf"

}
