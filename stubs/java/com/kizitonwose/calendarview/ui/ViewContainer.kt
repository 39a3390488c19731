// Stand-in for kizitonwose CalendarView 1.x (ui.ViewContainer): holds the views of one day cell or
// month header, made by a binder's create() from the inflated layout.
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)
