/*
 * Returns the four rarity colors as ARGB ints, parsed on each call; the values match CardUtils'
 * title text colors.
 */
package io.tordazo.utils

import android.graphics.Color

object ColorsUtils {
    fun legendaryColor() = Color.parseColor("#FFD600")

    fun epicColor() = Color.parseColor("#B162FF")

    fun rareColor() = Color.parseColor("#4BA9FF")

    fun commonColor() = Color.parseColor("#FFFFFF")
}
