package io.tordazo.utils

import android.util.Patterns

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ValidationUtils {

    fun emailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * At least 8 characters with a letter and a digit.
     */
    fun passwordValid(password: String): Boolean =
        password.length >= 8 && password.any { it.isLetter() } && password.any { it.isDigit() }

    /**
     * 4 to 16 characters, as the team name rules ask.
     */
    fun teamNameValid(teamName: String): Boolean = teamName.trim().length in 4..16

    fun nameValid(name: String): Boolean = name.trim().length in 2..50

    /**
     * A real past date written "dd / MM / yyyy", as the date-of-birth field gives it.
     */
    fun isValidDOBString(dob: String): Boolean {
        return try {
            val format = SimpleDateFormat("dd / MM / yyyy", Locale.US).apply { isLenient = false }
            val date = format.parse(dob)
            date != null && date.before(Date())
        } catch (e: ParseException) {
            false
        }
    }
}
