// Stand-in for kizitonwose CalendarView 1.x (utils): the month a date falls in.
package com.kizitonwose.calendarview.utils

import java.time.LocalDate
import java.time.YearMonth

val LocalDate.yearMonth: YearMonth
    get() = YearMonth.of(year, month)
