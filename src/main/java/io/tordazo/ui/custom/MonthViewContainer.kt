/*
 * Holds a calendar month header, finding its header text view once at construction.
 */
package io.tordazo.ui.custom

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendarview.ui.ViewContainer
import io.tordazo.R

class MonthViewContainer(view: View) : ViewContainer(view) {
    val tvHeaderMonth: TextView = view.findViewById(R.id.headerTextView)
}
