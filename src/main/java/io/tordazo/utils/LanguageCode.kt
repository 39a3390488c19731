/*
 * Maps the supported languages to their two-letter codes.
 */
package io.tordazo.utils

enum class LanguageCode(val value: String) {
    ENGLISH("en"),
    HINDI("hi")
}
