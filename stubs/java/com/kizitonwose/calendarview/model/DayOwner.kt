// Stand-in for kizitonwose CalendarView 1.x (model.DayOwner): which month a cell of a month's grid
// belongs to.
package com.kizitonwose.calendarview.model

enum class DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH
}
