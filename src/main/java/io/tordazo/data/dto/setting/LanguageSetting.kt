/*
 * Holds a language option's title, subtitle, language code and icon resource id.
 */
package io.tordazo.data.dto.setting

class LanguageSetting(
    val title: String, val subTitle: String, val languageCode: String, val icon: Int
)
