/*
 * Enumerates the two language ids, ENGLISH and HINDI, without extra data.
 */
package io.tordazo.data.dto.setting

enum class LanguageID {
    ENGLISH, HINDI
}
