/*
 * Switches a TextView button between a green active look and a dimmed look based on the input
 * text, with one method per input kind. These methods only restyle the button and never change
 * whether it is enabled or clickable.
 */
package io.tordazo.utils

import android.graphics.Color
import android.widget.TextView
import io.tordazo.R
import io.tordazo.extensions.setBackgroundTint

object UIUtils {
    fun updateButtonStateDependOnText(button: TextView, text: String) {
        // Text shorter than two characters stays dimmed, e.g. "a"; "ab" turns green.
        if (text.isEmpty() || text.length < 2) {
            button.setTextColor(Color.parseColor("#9D9D9D"))
            button.setBackgroundResource(R.drawable.bg_rounded_black_button)
        } else {
            button.setTextColor(Color.parseColor("#000000"))
            button.setBackgroundResource(R.drawable.bg_round_green_tint)
        }
    }

    fun updateButtonStateDependOnTeamName(button: TextView, teamName: String) {
        // Unlike the others, this tints the existing background rather than swapping drawables;
        // the 4D alpha makes dimmed text about 30% opaque.
        if (ValidationUtils.teamNameValid(teamName)) {
            button.setTextColor(Color.parseColor("#0F171C"))
            button.setBackgroundTint(Color.parseColor("#00CC99"))
        } else {
            button.setTextColor(Color.parseColor("#4DFFFFFF"))
            button.setBackgroundTint(Color.parseColor("#353C40"))
        }
    }

    fun updateButtonStateDependOnPhone(button: TextView, phoneNumber: String) {
        // Only length is checked: any ten or more characters, digits or not, turn the button
        // green.
        if (phoneNumber.length < 10) {
            button.setTextColor(Color.parseColor("#9D9D9D"))
            button.setBackgroundResource(R.drawable.bg_rounded_black_button)
        } else {
            button.setTextColor(Color.parseColor("#000000"))
            button.setBackgroundResource(R.drawable.bg_round_green_tint)
        }
    }

    fun updateButtonStateDependOnBirthday(button: TextView, dob: String) {
        if (!ValidationUtils.isValidDOBString(dob)) {
            button.setTextColor(Color.parseColor("#9D9D9D"))
            button.setBackgroundResource(R.drawable.bg_rounded_black_button)
        } else {
            button.setTextColor(Color.parseColor("#000000"))
            button.setBackgroundResource(R.drawable.bg_round_green_tint)
        }
    }
}
