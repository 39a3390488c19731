/*
 * Checks Dates.isDateReal on spaced "dd / MM / yyyy" strings. 2024 is a leap year, so 29 February
 * passes while 2023 fails; 31 April fails because April has 30 days; day 00 fails; 31 December
 * 1990 passes.
 */
package io.tordazo.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The date-of-birth rule of the create-user screen ("dd / MM / yyyy"). */
class DatesTest {
    @Test
    fun isDateReal_acceptsLeapDayOnlyInLeapYearsAndRejectsDaysPastTheMonth() {
        assertTrue(Dates.isDateReal("29 / 02 / 2024"))
        assertFalse(Dates.isDateReal("29 / 02 / 2023"))
        assertFalse(Dates.isDateReal("31 / 04 / 2020"))
        assertFalse(Dates.isDateReal("00 / 01 / 2020"))
        assertTrue(Dates.isDateReal("31 / 12 / 1990"))
    }
}
