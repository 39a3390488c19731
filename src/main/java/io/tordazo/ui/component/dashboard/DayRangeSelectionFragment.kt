/*
 * Shows a dialog with a month calendar where the user picks one day or a day range, then reports
 * the choice to a listener as epoch milliseconds. onViewCreated resolves the locale, then
 * initCalendar fills the weekday titles and sets the day and month-header binders, and
 * initListener wires the close, search and clear buttons. The selection lives in startDate and
 * endDate on the fragment. Each DayViewContainer click changes them and calls
 * notifyCalendarChanged, so the day binder redraws every cell from that shared state.
 */
package io.tordazo.ui.component.dashboard

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import io.tordazo.R
import io.tordazo.extensions.daysOfWeekFromLocale
import io.tordazo.extensions.makeInVisible
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.extensions.setTextColorRes
import io.tordazo.ui.base.BaseFirebaseDialogFragment
import io.tordazo.ui.custom.MonthViewContainer
import io.tordazo.ui.listener.CustomDateListener
import io.tordazo.utils.LanguageCode
import io.tordazo.utils.Utils
import java.lang.ref.WeakReference
import java.time.LocalDate
import java.time.LocalTime
import java.time.Month
import java.time.Year
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale

class DayRangeSelectionFragment : BaseFirebaseDialogFragment() {

    /**
     * Assigned in onViewCreated before initCalendar runs, because the weekday titles and the
     * month-header binder both read it.
     */
    private lateinit var locale: Locale
    /**
     * Held weakly so the dialog does not keep the caller reachable. It is null unless newInstance
     * was used, and then search only dismisses.
     */
    private var listener: WeakReference<CustomDateListener>? = null
    /**
     * Captured once when the fragment is constructed, so the today highlight keeps this value for
     * the dialog's lifetime.
     */
    private val today = LocalDate.now()
    /**
     * Selection state, internal so DayViewContainer can change it. The click rules set endDate
     * only when it is later than startDate, never equal to or before it.
     */
    internal var startDate: LocalDate? = null
    internal var endDate: LocalDate? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.TransparentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requested before the layout is inflated and returned, since a window feature cannot be
        // requested after content is added.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_custom_range_date, container, false)
    }

    private fun initCalendar() {

        val daysOfWeek = daysOfWeekFromLocale()
        // The seven header labels are filled only when a full week comes back. Otherwise they keep
        // their layout text.
        if (daysOfWeek.size == 7) {
            requireView().findViewById<TextView>(R.id.tvTitleDay1).text =
                daysOfWeek[0].getDisplayName(TextStyle.SHORT, locale)
            requireView().findViewById<TextView>(R.id.tvTitleDay2).text =
                daysOfWeek[1].getDisplayName(TextStyle.SHORT, locale)
            requireView().findViewById<TextView>(R.id.tvTitleDay3).text =
                daysOfWeek[2].getDisplayName(TextStyle.SHORT, locale)
            requireView().findViewById<TextView>(R.id.tvTitleDay4).text =
                daysOfWeek[3].getDisplayName(TextStyle.SHORT, locale)
            requireView().findViewById<TextView>(R.id.tvTitleDay5).text =
                daysOfWeek[4].getDisplayName(TextStyle.SHORT, locale)
            requireView().findViewById<TextView>(R.id.tvTitleDay6).text =
                daysOfWeek[5].getDisplayName(TextStyle.SHORT, locale)
            requireView().findViewById<TextView>(R.id.tvTitleDay7).text =
                daysOfWeek[6].getDisplayName(TextStyle.SHORT, locale)
        }

        val currentMonth = YearMonth.now()
        // For a current year Y the calendar spans January of Y-1 through December of Y+1, which is
        // 36 months.
        val firstMonth = YearMonth.of(Year.now().value - 1, Month.JANUARY)
        val lastMonth = YearMonth.of(Year.now().value + 1, Month.DECEMBER)
        // The third argument makes the first weekday from the locale ordering the first column,
        // matching the titles set above.
        requireView().findViewById<CalendarView>(R.id.calendarView).setup(firstMonth, lastMonth, daysOfWeek.first())

        requireView().findViewById<CalendarView>(R.id.calendarView).dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(this@DayRangeSelectionFragment, view)
            // Containers are recycled, so text, background and the circle view are reset first.
            // Without this, a reused cell would keep a stale highlight.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.tvDay
                val calendarBgView = container.calendarBgView
                textView.text = null
                textView.background = null
                calendarBgView.makeInVisible()
                // Copied into locals so the null checks below smart-cast the values to non-null
                // LocalDate.
                val startDate = this@DayRangeSelectionFragment.startDate
                val endDate = this@DayRangeSelectionFragment.endDate
                textView.setTextColorRes(R.color.white)
                when (day.owner) {
                    DayOwner.THIS_MONTH -> {
                        textView.text = day.day.toString()
                        // Branch order matters. A lone start gets only a circle. A start with an
                        // end adds the start band. Days strictly inside the range get the middle
                        // band. The end gets the end band plus a circle. The today circle shows
                        // only when the day is not part of the selection.
                        if (day.date == startDate && endDate == null) {
                            calendarBgView.makeVisible()
                            calendarBgView.setBackgroundResource(R.drawable.single_selected_bg)
                        } else if (day.date == startDate) {
                            textView.setBackgroundResource(R.drawable.selected_bg_start)
                            calendarBgView.makeVisible()
                            calendarBgView.setBackgroundResource(R.drawable.single_selected_bg)
                        } else if (startDate != null && endDate != null && (day.date > startDate && day.date < endDate)) {
                            textView.setBackgroundResource(R.drawable.selected_bg_middle)
                        } else if (day.date == endDate) {
                            textView.setBackgroundResource(R.drawable.selected_bg_end)
                            calendarBgView.makeVisible()
                            calendarBgView.setBackgroundResource(R.drawable.single_selected_bg)
                        } else if (day.date == today) {
                            calendarBgView.makeVisible()
                            calendarBgView.setBackgroundResource(R.drawable.today_bg)
                        }
                    }

                    DayOwner.PREVIOUS_MONTH -> {
                        if (startDate != null && endDate != null && isInDateBetween(
                                day.date,
                                startDate, endDate
                            ) && textView.text != ""
                        ) {
                            textView.setBackgroundResource(R.drawable.selected_bg_middle)
                        }
                    }

                    DayOwner.NEXT_MONTH -> {
                        if (startDate != null && endDate != null && isOutDateBetween(
                                day.date,
                                startDate, endDate
                            ) && textView.text != ""
                        ) {
                            textView.setBackgroundResource(R.drawable.selected_bg_middle)
                        }
                    }

                }
            }
        }

        requireView().findViewById<CalendarView>(R.id.calendarView).monthHeaderBinder =
            object : MonthHeaderFooterBinder<MonthViewContainer> {
                override fun create(view: View): MonthViewContainer {
                    return MonthViewContainer(view)
                }

                override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                    // Localized month name with its first letter capitalized, followed by the year.
                    val monthTitle = StringBuilder()
                    // The name is lowercased and then its first character is title-cased for the
                    // locale, so every locale renders the same way, for example "Enero 2024"
                    // style: capital first letter, lower rest, then the year.
                    var monthName = month.yearMonth.month
                        .getDisplayName(TextStyle.FULL, locale)
                        .lowercase(locale)
                    // Guards the index access below against an empty display name.
                    if (monthName.isNotEmpty()) {
                        monthName = buildString {
                            append(
                                if (monthName[0].isLowerCase()) {
                                    monthName[0].titlecase(
                                        locale
                                    )
                                } else monthName[0].toString()
                            )
                            append(monthName.substring(1))
                        }
                    }
                    container.tvHeaderMonth.text = monthTitle.append(monthName)
                        .append(" ")
                        .append(month.year).toString()
                }
            }

        // Runs after the binders are assigned, so the first visible month is drawn with them.
        requireView().findViewById<CalendarView>(R.id.calendarView).scrollToMonth(currentMonth)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the stored language code when a context and a code exist, and falls back to English
        // otherwise.
        locale = context?.let { Utils.getLocalStorage(it) }?.currentLanguageCode?.let { Locale(it) }
            ?: Locale(LanguageCode.ENGLISH.value)
        initCalendar()
        initListener()
    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.closeButton).setOnSingleClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvSearch).setOnSingleClickListener {
            // The start is the start day at 00:00:01 in the system zone. A null start yields 0,
            // which the check below treats as no selection.
            val fromTime =
                startDate?.atTime(0, 0, 1)?.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli()
                    ?: 0L
            // The end is the end day at LocalTime.MAX, or the start day's own end when only one
            // day was picked. For a single day this gives 00:00:01 to 23:59:59.999 of that day.
            val toTime =
                endDate?.atTime(LocalTime.MAX)?.atZone(ZoneId.systemDefault())?.toInstant()
                    ?.toEpochMilli() ?: (startDate?.atTime(LocalTime.MAX)?.atZone(ZoneId.systemDefault())?.toInstant()
                    ?.toEpochMilli() ?: 0L)
            // The listener is notified only when a start exists, but the dialog dismisses either
            // way.
            if (fromTime != 0L) {
                listener?.get()?.onDateSelected(fromTime, toTime)
            }
            dismiss()
        }

        // Clears both dates and redraws, leaving the dialog open for a new choice.
        requireView().findViewById<TextView>(R.id.tvClear).setOnSingleClickListener {
            startDate = null
            endDate = null
            requireView().findViewById<CalendarView>(R.id.calendarView).notifyCalendarChanged()
        }
    }

    /**
     * Decides whether a leading cell from the previous month lies inside a range that spans
     * months. It returns false when both ends share a month. Otherwise the cell counts when the
     * 1st of the month after it is inside the range and is not the start, or when the cell itself
     * is in the start's month. Example: start on the 20th of M and end on the 5th of M+2. An
     * in-date from M shown in M+1's grid has nextMonth equal to the 1st of M+1, which is inside
     * the range, so the result is true.
     */
    private fun isInDateBetween(inDate: LocalDate, startDate: LocalDate, endDate: LocalDate): Boolean {
        if (startDate.yearMonth == endDate.yearMonth) return false
        val nextMonth = inDate.plusMonths(1).yearMonth.atDay(1)
        return (nextMonth in startDate..endDate && startDate != nextMonth)
                || inDate.yearMonth == startDate.yearMonth
    }

    /**
     * This is the mirror of isInDateBetween for trailing cells from the next month. It uses the
     * last day of the cell's previous month, which must be inside the range and not the end, or
     * else the cell must be in the end's month.
     */
    private fun isOutDateBetween(outDate: LocalDate, startDate: LocalDate, endDate: LocalDate): Boolean {
        if (startDate.yearMonth == endDate.yearMonth) return false
        val previousMonth = outDate.minusMonths(1).yearMonth.atEndOfMonth()
        return (previousMonth in startDate..endDate && endDate != previousMonth)
                || outDate.yearMonth == endDate.yearMonth
    }

    /**
     * A nested, not inner, class, so the fragment is passed in explicitly to reach its selection
     * and view.
     */
    class DayViewContainer(fragment: DayRangeSelectionFragment, view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay // Will be set when this container is bound.
        val tvDay: TextView
        val calendarBgView: View

        init {
            tvDay = view.findViewById(R.id.calendarDayText)
            calendarBgView = view.findViewById(R.id.calendarBgView)

            view.setOnClickListener {
                // Only cells of the displayed month react to taps. Cells that belong to the months
                // before and after are ignored.
                if (day.owner == DayOwner.THIS_MONTH) {
                    val date = day.date
                    val startDate = fragment.startDate

                    when {
                        // A tap before the current start, or any tap once a range is complete,
                        // starts a new selection. Example: tapping the 10th, then the 15th, gives
                        // 10 to 15. Tapping the 12th next resets to a start of 12 with no end.
                        startDate != null && (date < startDate || fragment.endDate != null) -> {
                            fragment.startDate = date
                            fragment.endDate = null
                        }

                        startDate != null -> {
                            // Tapping the start day again is ignored, which keeps endDate from
                            // ever equalling startDate.
                            if (date != startDate) {
                                fragment.endDate = date
                            }
                        }

                        else -> {
                            // The first tap with nothing selected sets only the start.
                            fragment.startDate = date
                        }
                    }

                    // Redraws every cell, because a change to either endpoint can alter the bands
                    // across several months.
                    fragment.requireView().findViewById<CalendarView>(R.id.calendarView).notifyCalendarChanged()
                }
            }
        }
    }

    companion object {
        /**
         * The only place the listener is assigned. It is wrapped in a WeakReference before the
         * fragment is returned.
         */
        fun newInstance(listener: CustomDateListener): DayRangeSelectionFragment {
            val fragment = DayRangeSelectionFragment()
            fragment.listener = WeakReference(listener)
            return fragment
        }
    }
}
