// Stand-in for kizitonwose CalendarView 1.x (model.CalendarMonth): a month and its grid of weeks;
// the first week starts with the previous month's days and the last ends with the next month's.
package com.kizitonwose.calendarview.model

import com.kizitonwose.calendarview.utils.yearMonth
import java.time.DayOfWeek
import java.time.YearMonth

data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val year: Int
        get() = yearMonth.year

    companion object {
        internal fun of(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
            val first = yearMonth.atDay(1)
            val inDays = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
            val start = first.minusDays(inDays.toLong())
            val weeks = (inDays + yearMonth.lengthOfMonth() + 6) / 7
            val weekDays = (0 until weeks).map { week ->
                (0 until 7).map { index ->
                    val date = start.plusDays((week * 7 + index).toLong())
                    val owner = when {
                        date.yearMonth < yearMonth -> DayOwner.PREVIOUS_MONTH
                        date.yearMonth > yearMonth -> DayOwner.NEXT_MONTH
                        else -> DayOwner.THIS_MONTH
                    }
                    CalendarDay(date, owner)
                }
            }
            return CalendarMonth(yearMonth, weekDays)
        }
    }
}
