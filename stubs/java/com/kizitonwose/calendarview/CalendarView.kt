// Stand-in for kizitonwose CalendarView 1.x (CalendarView): a RecyclerView of months, each a header
// and rows of 7 day cells inflated from cv_monthHeaderResource / cv_dayViewResource and filled by
// monthHeaderBinder / dayBinder.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import io.tordazo.R
import java.time.DayOfWeek
import java.time.YearMonth

open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource = 0
    var monthHeaderResource = 0

    /** Setting a binder makes the month views again, so that its containers are used. */
    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            adapter = MonthAdapter()
        }
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            adapter = MonthAdapter()
        }

    private var months: List<CalendarMonth> = emptyList()

    init {
        // Only these attributes are read, so library attributes such as cv_monthFooterResource or
        // cv_outDateStyle have no effect in this stub.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, 0)
        dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
        monthHeaderResource = a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0)
        val orientation = a.getInt(R.styleable.CalendarView_cv_orientation, VERTICAL)
        val paged = a.getInt(R.styleable.CalendarView_cv_scrollMode, 0) == 1
        a.recycle()
        layoutManager = LinearLayoutManager(context, orientation, false)
        if (paged) PagerSnapHelper().attachToRecyclerView(this)
        adapter = MonthAdapter()
    }

    /** Shows the months from startMonth to endMonth, each week starting on firstDayOfWeek. */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        months = generateSequence(startMonth) { it.plusMonths(1) }
            .takeWhile { it <= endMonth }
            .map { CalendarMonth.of(it, firstDayOfWeek) }
            .toList()
        notifyCalendarChanged()
    }

    fun scrollToMonth(month: YearMonth) {
        val position = months.indexOfFirst { it.yearMonth == month }
        if (position >= 0) (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }

    /** Binds every month and day again. */
    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    private class MonthHolder(
        view: View,
        val header: ViewContainer?,
        val rows: List<View>,
        val days: List<ViewContainer?>
    ) : ViewHolder(view)

    @Suppress("UNCHECKED_CAST")
    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            check(dayViewResource != 0) { "No value set for `cv_dayViewResource` attribute" }
            val inflater = LayoutInflater.from(context)
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            val header = if (monthHeaderResource != 0) {
                val view = inflater.inflate(monthHeaderResource, root, false)
                root.addView(view)
                monthHeaderBinder?.create(view)
            } else null
            val rows = mutableListOf<View>()
            val days = mutableListOf<ViewContainer?>()
            repeat(6) {
                val row = LinearLayout(context)
                repeat(7) {
                    val view = inflater.inflate(dayViewResource, row, false)
                    val params = view.layoutParams as ViewGroup.MarginLayoutParams
                    view.layoutParams = LinearLayout.LayoutParams(0, params.height, 1f).apply {
                        setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
                    }
                    row.addView(view)
                    days.add(dayBinder?.create(view))
                }
                root.addView(row, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                rows.add(row)
            }
            return MonthHolder(root, header, rows, days)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            holder.header?.let { (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>).bind(it, month) }
            holder.rows.forEachIndexed { week, row ->
                row.visibility = if (week < month.weekDays.size) View.VISIBLE else View.GONE
                if (week >= month.weekDays.size) return@forEachIndexed
                month.weekDays[week].forEachIndexed { index, day ->
                    holder.days[week * 7 + index]?.let { (dayBinder as DayBinder<ViewContainer>).bind(it, day) }
                }
            }
        }
    }
}
