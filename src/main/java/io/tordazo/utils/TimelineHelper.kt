/*
 * Formats values for the timeline: it shortens player names that are too wide and picks a color
 * resource for a points value.
 */
package io.tordazo.utils

import android.content.Context
import android.text.TextPaint
import androidx.annotation.ColorRes
import io.tordazo.R
import java.util.Locale

object TimelineHelper {

    fun playerNameShorter(context: Context, fullName: String, layoutWidth: Int): String {
        var shorterName = fullName
        val paintText = TextPaint().apply {
            textSize = context.resources.getDimension(R.dimen._10ssp)
        }

        val textWidth = paintText.measureText(fullName)
        // The width is measured at the _10ssp text size; a name narrower than layoutWidth is
        // returned unchanged.
        if (textWidth < layoutWidth) {
            return shorterName
        }
        val names =
            fullName.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
        // "Ana Ruiz" becomes "A. Ruiz" and "Ana Ruiz Gil" becomes "A. Ruiz Gil". Any other word
        // count returns the full name, even when it is too wide.
        when (names.size) {
            2 -> shorterName = String.format(Locale.getDefault(), "%s. %s", names[0][0], names[1])
            3 -> shorterName = String.format(
                Locale.getDefault(),
                "%s. %s %s",
                names[0][0],
                names[1],
                names[2]
            )
        }
        return shorterName
    }

    @ColorRes
    fun colorForPoints(points: Int): Int = when {
        points > 0 -> R.color.default_green
        points == 0 -> R.color.default_orange
        else -> R.color.default_red
    }
}
