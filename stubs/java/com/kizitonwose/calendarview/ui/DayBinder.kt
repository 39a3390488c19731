// Stand-in for kizitonwose CalendarView 1.x (ui.DayBinder): makes a container for each day cell
// and fills it for the day it shows.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
