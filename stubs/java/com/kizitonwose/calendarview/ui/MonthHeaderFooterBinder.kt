// Stand-in for kizitonwose CalendarView 1.x (ui.MonthHeaderFooterBinder): makes a container for a
// month's header and fills it for the month.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth

interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
