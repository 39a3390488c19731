/*
 * Shows a paged list of football fixtures, filtered by a date range and a set of competitions, and
 * keeps it current while matches are pending. The date is picked from a balloon popup or a custom
 * range dialog, and competitions from a dialog. Each pick ends in refreshFixtureData, which clears
 * the list and calls repairDataAndFetchFixture. That method turns selectedDateIndex into
 * fromDateTime and toDateTime and asks the view model for a page. Pages that load as new data arm
 * a one-shot timer for the next unfinished match, and when it fires, scheduleRefreshFixture
 * refetches every page that still holds one and re-arms the timer.
 */
package io.tordazo.ui.component.dashboard

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRect

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.extensions.toText
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.create.team.LeagueBasicResponse
import io.tordazo.network.model.matches.FilterMatchRequest
import io.tordazo.network.model.matches.Match
import io.tordazo.ui.adapter.FixturesAdapter
import io.tordazo.ui.listener.CompetitionListener
import io.tordazo.ui.listener.CustomDateListener
import io.tordazo.ui.listener.EndlessOnScrollListener
import io.tordazo.utils.Dates
import io.tordazo.utils.Utils

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DashboardFixtureFragment : Hilt_DashboardFixtureFragment(), CompetitionListener, CustomDateListener {
    /**
     * Keys stored in selectedDateIndex. For CUSTOM the range comes from onDateSelected, and none
     * of the date when blocks below handles it, so the stored range is kept.
     */
    companion object {
        const val TODAY = "TODAY"
        const val YESTERDAY = "YESTERDAY"
        const val TOMORROW = "TOMORROW"
        const val THIS_WEEK = "THIS_WEEK"
        const val LAST_WEEK = "LAST_WEEK"
        const val THIS_MONTH = "THIS_MONTH"
        const val LAST_MONTH = "LAST_MONTH"
        const val CUSTOM = "CUSTOM"
    }

    /**
     * Created in onViewCreated, so any fetch must come after the view exists.
     */
    internal lateinit var viewModel: DashboardFixtureViewModel

    @Inject
    lateinit var localStorage: LocalStorage

    /**
     * Assigned in initAdapter and read by refreshFixtureData and by the success callback, so those
     * must not run before initAdapter.
     */
    private lateinit var scrollListener: EndlessOnScrollListener
    private var adapter: FixturesAdapter? = null
    /**
     * Starts at TODAY to match the label initView sets.
     */
    private var selectedDateIndex = TODAY

    /**
     * Stays true until the competition dialog is first opened. While it is true,
     * refreshFixtureData fetches even with no league selected. Afterwards an empty selectedLeagues
     * only clears the list.
     */
    private var isFirstTimeShowCompetition = true
    /**
     * Competition ids kept as strings. They are converted to Int for the dialog and copied into
     * each request.
     */
    private val selectedLeagues = arrayListOf<String>()
    /**
     * Range bounds taken from the .time of the Dates helpers. They are rewritten on every fetch
     * unless the key is CUSTOM.
     */
    private var fromDateTime: Long = 0
    private var toDateTime: Long = 0

    /**
     * Last page requested, either by scrolling or by a reset to 1. It is used to decide whether
     * another page exists.
     */
    private var currentFixturePage = 1
    /**
     * At most one timer is live, because every path that arms one cancels the previous one first.
     */
    private var refreshFixtureTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {
        return inflater.inflate(R.layout.fragment_fixtures, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same view model survives recreation of the view.
        viewModel = ViewModelProvider(this)[DashboardFixtureViewModel::class.java]

        requireView().findViewById<TextView>(R.id.tvCompetition).text = getString(R.string.app_fixture_competition_all_leagues_title)

        // initView only wires click listeners. initAdapter builds scrollListener, which later
        // fetches depend on.
        initView()
        initAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending timer from calling scheduleRefreshFixture after the fragment is gone.
        refreshFixtureTimer?.cancel()
    }

    private fun initView() {
        requireView().findViewById<TextView>(R.id.tvDate).text = context?.let {
            Dates.today().toText(it, "MMM d, yyyy")
        }
        // A new balloon is built on every tap. Its rows get fresh listeners and the active mark
        // reflects the current selectedDateIndex.
        requireView().findViewById<ConstraintLayout>(R.id.layoutDate).setOnSingleClickListener {
            val balloon = context?.let { it1 ->
                Balloon.Builder(it1).apply {
                    setLayout(R.layout.date_dialog)
                        .setArrowSize(6)
                        .setArrowOrientation(ArrowOrientation.TOP)
                        .setArrowPosition(0.9f)
                        .setArrowColor(ContextCompat.getColor(it1, R.color.dark_grey))
                        .setWidthRatio(0.8f)
                        .setCornerRadius(1f)
                        .setHeight(Int.MIN_VALUE)
                        .setBackgroundColor(ContextCompat.getColor(it1, R.color.transparent))
                        .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                        .setLifecycleOwner(lifecycleOwner)
                        .setFocusable(true)
                        .setIsVisibleOverlay(true)
                        .setOverlayColorResource(R.color.black_60)
                        .setDismissWhenOverlayClicked(true)
                        .setOverlayShape(BalloonOverlayRect)
                        .build()
                }.build()
            }

            // Shown below the date row before its content views are looked up and wired.
            balloon?.showAlignBottom(requireView().findViewById<ConstraintLayout>(R.id.layoutDate))

            // Every lookup is null-safe, because balloon is null when the fragment has no context.
            val layoutYesterday = balloon?.getContentView()?.findViewById<RelativeLayout>(R.id.layoutYesterday)
            val layoutToday = balloon?.getContentView()?.findViewById<RelativeLayout>(R.id.layoutToday)
            val layoutTomorrow = balloon?.getContentView()?.findViewById<RelativeLayout>(R.id.layoutTomorrow)
            val layoutThisWeek = balloon?.getContentView()?.findViewById<RelativeLayout>(R.id.layoutThisWeek)
            val layoutLastWeek = balloon?.getContentView()?.findViewById<RelativeLayout>(R.id.layoutLastWeek)
            val layoutThisMonth = balloon?.getContentView()?.findViewById<RelativeLayout>(R.id.layoutThisMonth)
            val layoutLastMonth = balloon?.getContentView()?.findViewById<RelativeLayout>(R.id.layoutLastMonth)
            val layoutCustom = balloon?.getContentView()?.findViewById<RelativeLayout>(R.id.layoutCustom)

            val tvYesterdayActive = balloon?.getContentView()?.findViewById<TextView>(R.id.tvYesterdayActive)
            val tvTodayActive = balloon?.getContentView()?.findViewById<TextView>(R.id.tvTodayActive)
            val tvTomorrowActive = balloon?.getContentView()?.findViewById<TextView>(R.id.tvTomorrowActive)
            val tvThisWeekActive = balloon?.getContentView()?.findViewById<TextView>(R.id.tvThisWeekActive)
            val tvLastWeekActive = balloon?.getContentView()?.findViewById<TextView>(R.id.tvLastWeekActive)
            val tvThisMonthActive = balloon?.getContentView()?.findViewById<TextView>(R.id.tvThisMonthActive)
            val tvLastMonthActive = balloon?.getContentView()?.findViewById<TextView>(R.id.tvLastMonthActive)
            val tvCustomActive = balloon?.getContentView()?.findViewById<TextView>(R.id.tvCustomActive)

            // The !! holds, because a row is only non-null when balloon was built.
            layoutYesterday?.setOnSingleClickListener {
                setSelectedDate(YESTERDAY, balloon!!)
            }

            layoutToday?.setOnSingleClickListener {
                setSelectedDate(TODAY, balloon!!)
            }

            layoutTomorrow?.setOnSingleClickListener {
                setSelectedDate(TOMORROW, balloon!!)
            }

            layoutThisWeek?.setOnSingleClickListener {
                setSelectedDate(THIS_WEEK, balloon!!)
            }

            layoutLastWeek?.setOnSingleClickListener {
                setSelectedDate(LAST_WEEK, balloon!!)
            }

            layoutThisMonth?.setOnSingleClickListener {
                setSelectedDate(THIS_MONTH, balloon!!)
            }

            layoutLastMonth?.setOnSingleClickListener {
                setSelectedDate(LAST_MONTH, balloon!!)
            }

            layoutCustom?.setOnSingleClickListener {
                setSelectedDate(CUSTOM, balloon!!)
            }

            // Marks only the currently selected option in this newly built popup.
            when (selectedDateIndex) {
                YESTERDAY -> tvYesterdayActive?.visibility = View.VISIBLE
                TODAY -> tvTodayActive?.visibility = View.VISIBLE
                TOMORROW -> tvTomorrowActive?.visibility = View.VISIBLE
                THIS_WEEK -> tvThisWeekActive?.visibility = View.VISIBLE
                LAST_WEEK -> tvLastWeekActive?.visibility = View.VISIBLE
                THIS_MONTH -> tvThisMonthActive?.visibility = View.VISIBLE
                LAST_MONTH -> tvLastMonthActive?.visibility = View.VISIBLE
                CUSTOM -> tvCustomActive?.visibility = View.VISIBLE
            }
        }
        // Passes the current selection as Ints and this fragment as the listener, so
        // onLeaguesSelected receives the result. The first-time flag flips only when a fragment
        // manager was available.
        requireView().findViewById<ConstraintLayout>(R.id.layoutCompetition).setOnSingleClickListener {
            Utils.currentFragmentManager?.let {
                CompetitionDialogFragment
                    .newInstance(isFirstTimeShowCompetition, selectedLeagues.map { it.toInt() } as ArrayList<Int>, this)
                    .show(it, CompetitionDialogFragment::class.java.name)
                isFirstTimeShowCompetition = false
            }
        }
    }

    /**
     * The popup closes first. For CUSTOM, selectedDateIndex is not changed here but in
     * onDateSelected, so closing the range dialog without a pick keeps the old selection.
     */
    private fun setSelectedDate(date: String, balloon: Balloon) {
        balloon.dismiss()
        if (date == CUSTOM) {
            Utils.currentFragmentManager?.let {
                DayRangeSelectionFragment.newInstance(this).show(it, DayRangeSelectionFragment::class.java.name)
            }
        } else {
            selectedDateIndex = date
            setDateText()
            refreshFixtureData()
        }
    }

    /**
     * Single days use a "MMM d, yyyy" label, months "MMMM", and weeks a "MMM dd - MMM dd" range.
     * CUSTOM has no branch, because onDateSelected writes its own label.
     */
    private fun setDateText() {
        context?.let {
            when (selectedDateIndex) {
                TODAY -> {
                    requireView().findViewById<TextView>(R.id.tvDate).text = Dates.today().toText(it, "MMM d, yyyy")
                }
                YESTERDAY -> {
                    requireView().findViewById<TextView>(R.id.tvDate).text = Dates.yesterday().toText(it, "MMM d, yyyy")
                }
                THIS_MONTH -> {
                    requireView().findViewById<TextView>(R.id.tvDate).text = Dates.thisMonth().toText(it, "MMMM")
                }
                THIS_WEEK -> {
                    requireView().findViewById<TextView>(R.id.tvDate).text =
                        "${Dates.startDateOfThisWeek().toText(it, "MMM dd")} - ${Dates.endDateOfThisWeek().toText(it, "MMM dd")}"
                }
                LAST_MONTH -> {
                    requireView().findViewById<TextView>(R.id.tvDate).text = Dates.lastMonth().toText(it, "MMMM")
                }
                LAST_WEEK -> {
                    requireView().findViewById<TextView>(R.id.tvDate).text =
                        "${Dates.startDateOfLastWeek().toText(it, "MMM dd")} - ${Dates.endDateOfLastWeek().toText(it, "MMM dd")}"
                }

                TOMORROW -> {
                    requireView().findViewById<TextView>(R.id.tvDate).text = Dates.tomorrow().toText(it, "MMM d, yyyy")
                }
            }
        }
    }

    /**
     * A toDateTime of 0 means one day was picked. Its end is then taken from Dates.endOfThisDate,
     * and the label shows that day. A range whose ends fall on the same date is also shown as one
     * day.
     */
    override fun onDateSelected(fromDateTime: Long, toDateTime: Long) {
        selectedDateIndex = CUSTOM
        if (toDateTime != 0L) {
            this.fromDateTime = fromDateTime
            this.toDateTime = toDateTime
            if (Dates.isSameDate(fromDateTime, toDateTime)) {
                requireView().findViewById<TextView>(R.id.tvDate).text = context?.let { Dates.getDate(fromDateTime).toText(it, "MMM d, yyyy") }.toString()
            } else {
                requireView().findViewById<TextView>(R.id.tvDate).text =
                    "${context?.let { Dates.getDate(fromDateTime).toText(it, "MMM dd") }} - ${context?.let { Dates.getDate(toDateTime).toText(it, "MMM dd") }}"
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvDate).text = context?.let { Dates.getDate(fromDateTime).toText(it, "MMM d, yyyy") }.toString()
            this.fromDateTime = fromDateTime
            this.toDateTime = Dates.endOfThisDate(fromDateTime).time
        }
        refreshFixtureData()
    }

    /**
     * Sets up the list with a vertical layout manager and attaches the endless scroll listener
     * that drives paging.
     */
    private fun initAdapter() {
        adapter = FixturesAdapter()
        val linearLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvFixTure).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvFixTure).adapter = adapter

        // For scrolling
        scrollListener = object : EndlessOnScrollListener(linearLayoutManager) {
            // Records the page and fetches it as new data, so the results go through the paging
            // and timer logic in the success callback.
            override fun onLoadMore(currentPage: Int) {
                currentFixturePage = currentPage
                repairDataAndFetchFixture(selectedLeagues, currentPage, true)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvFixTure).addOnScrollListener(scrollListener)
    }

    /**
     * Builds a request for one page and sends it. Fresh loads pass isFetchNewData as true, and
     * timed refreshes of pages already shown pass false.
     */
    private fun repairDataAndFetchFixture(leagues: ArrayList<String>, page: Int, isFetchNewData: Boolean) {
        // Stops late callers, such as the load-more path and the refresh timer, from reaching
        // requireView after the fragment has been detached or its view destroyed.
        if (!isAdded || view == null) return
        requireView().findViewById<TextView>(R.id.tvNoMatch)?.visibility = View.GONE
        // Turns the date key into concrete bounds at request time, so a relative range such as
        // TODAY is recomputed on each fetch.
        when (selectedDateIndex) {
            TODAY -> {
                this.fromDateTime = Dates.today().time
                this.toDateTime = Dates.todayMidnight().time
            }
            YESTERDAY -> {
                this.fromDateTime = Dates.yesterday().time
                this.toDateTime = Dates.yesterdayMidnight().time
            }
            THIS_MONTH -> {
                this.fromDateTime = Dates.thisMonth().time
                this.toDateTime = Dates.endOfThisMonth().time
            }
            THIS_WEEK -> {
                this.fromDateTime = Dates.startDateOfThisWeek().time
                this.toDateTime = Dates.endDateOfThisWeek().time
            }
            LAST_MONTH -> {
                this.fromDateTime = Dates.lastMonth().time
                this.toDateTime = Dates.endOfLastMonth().time
            }
            LAST_WEEK -> {
                this.fromDateTime = Dates.startDateOfLastWeek().time
                this.toDateTime = Dates.endDateOfLastWeek().time
            }
            TOMORROW -> {
                this.fromDateTime = Dates.tomorrow().time
                this.toDateTime = Dates.tomorrowMidnight().time
            }
        }
        // The leagues are copied into a new list, so the request keeps the filter as it was even
        // if selectedLeagues changes before the reply. The stale-result check below compares
        // against this copy.
        val hasFilterChange = FilterMatchRequest(fromDateTime, toDateTime, ArrayList(leagues))
        // Cancel Current Refresh Task
        cancelRefreshFixtureTimer()
        // The callback can arrive after the user has moved on to another filter, hence the check
        // that follows.
        viewModel.getFixture(hasFilterChange, page, isFetchNewData) {
            when (it) {
                is Result.Success -> {
                    // Compare current select filter of callback to prevent refresh when not mach
                    if (hasFilterChange.startDate != this.fromDateTime || hasFilterChange.endDate != this.toDateTime || hasFilterChange.competitionIds != selectedLeagues) return@getFixture
                    // A null data payload is ignored, and the list and empty-state view are left
                    // as they are.
                    it.data?.let { response ->
                        adapter?.addItems(response.matches, isFetchNewData)
                        adapter?.let { adapter: FixturesAdapter ->
                            requireView().findViewById<TextView>(R.id.tvNoMatch).run {
                                // The "no match" text appears only when the adapter is empty after
                                // this page is added.
                                this.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
                            }
                        }
                        if (isFetchNewData) {
                            // Pages hold 20 items, and count is divided as an integer. With count
                            // 45, 45 / 20 = 2, so pages 1 and 2 allow another load and page 3 does
                            // not.
                            val isFullPage = currentFixturePage <= response.count / 20
                            scrollListener.isNextPageAvailable = isFullPage
                            // Only fresh loads arm the timer here. Timed refreshes pass false, and
                            // scheduleRefreshFixture re-arms the timer itself.
                            adapter?.getMatchList()?.let { matches ->
                                setUpRefreshFixtureTimer(matches)
                            }
                        }
                    }
                }

                is Result.DataError -> {
                    // Errors are handed to NetworkUtils only when a context is still available.
                    context?.let { ctx: Context ->
                        NetworkUtils.handleError(ctx, it)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Replaces the whole selection with the ids returned by the dialog.
     */
    override fun onLeaguesSelected(leagues: ArrayList<LeagueBasicResponse>) {
        selectedLeagues.clear()
        leagues.forEach {
            selectedLeagues.add(it.competitionId.toString())
        }
        // One league shows its name. Any other count, zero included, shows the formatted count
        // string.
        if (leagues.size == 1) {
            requireView().findViewById<TextView>(R.id.tvCompetition).text = leagues[0].name
        } else {
            requireView().findViewById<TextView>(R.id.tvCompetition).text =
                String.format(getString(R.string.app_fixture_competition_leagues_title), leagues.size)
        }
        refreshFixtureData()
    }

    /**
     * Runs in lifecycleScope, so a pending refresh is dropped when the fragment's lifecycle ends.
     * The list is cleared even when no fetch follows.
     */
    fun refreshFixtureData() {
        lifecycleScope.launch {
            delay(100)
            adapter?.clearData()
            // After the dialog has been shown once, an empty league selection leaves the list
            // empty rather than fetching everything.
            if (isFirstTimeShowCompetition || selectedLeagues.isNotEmpty()) {
                if (isAdded) {
                    // Restarts the endless scroll from the first page, so loading more continues
                    // from page 2.
                    scrollListener.resetPage()
                }
                currentFixturePage = 1
                repairDataAndFetchFixture(selectedLeagues, 1, true)
            }
        }
    }

    /**
     * Also called before every fetch, so a request in flight is never overtaken by an older timer.
     */
    fun cancelRefreshFixtureTimer() {
        refreshFixtureTimer?.cancel()
        refreshFixtureTimer = null
    }

    /**
     * Arms a one-shot timer for the delay found by getFirstMatchTimeNotFinish. When that returns
     * -1, nothing is armed.
     */
    private fun setUpRefreshFixtureTimer(match: ArrayList<Match>) {
        val futureTime = getFirstMatchTimeNotFinish(match)
        if (futureTime != -1L) {
            cancelRefreshFixtureTimer()
            // The tick interval equals the total, so onTick does no work and only onFinish
            // matters. For example, a match starting in 10 minutes gives 600000 ms before
            // scheduleRefreshFixture runs.
            refreshFixtureTimer = object : CountDownTimer(futureTime, futureTime) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    scheduleRefreshFixture()
                }
            }
            refreshFixtureTimer?.start()
        }
    }

    /**
     * Scans in list order and stops at the first match that is NOT_STARTED or LIVE. A match not yet
     * started gives the time left until its kick-off, at least the fixed 30 s wait of a live match.
     * -1 means nothing is pending, and no timer is armed.
     */
    private fun getFirstMatchTimeNotFinish(match: ArrayList<Match>): Long {
        match.forEach {
            // A kick-off time already in the past gives a negative difference, which is raised to
            // HALF_MINUTE.
            if (it.matchStatus == "NOT_STARTED") return (it.date - Dates.currentTime).coerceAtLeast(Dates.HALF_MINUTE)
            if (it.matchStatus == "LIVE") return Dates.HALF_MINUTE
        }
        return -1
    }

    /**
     * Refreshes, in place, the pages already shown that still hold unfinished matches, then
     * re-arms the timer.
     */
    fun scheduleRefreshFixture() {
        adapter?.getMatchList()?.let { matchList ->
            if (matchList.isEmpty()) return
            // The integer division can add one extra page. For 45 items it gives 3 pages (indices
            // 0–19, 20–39, 40–59). For 40 items the third range is empty and is skipped by the
            // bounds check.
            val numberOfPages = matchList.size / 20 + 1
            for (page in 1..numberOfPages) {
                val rangeFirstIndex = page * 20
                // Refetch each page that still holds an unfinished match
                for (index in (rangeFirstIndex - 20)..<rangeFirstIndex) {
                    // The break sends at most one request per page, however many unfinished
                    // matches it holds.
                    if (index < matchList.size && matchList[index].isMatchNotFinish()) {
                        repairDataAndFetchFixture(selectedLeagues, page, false)
                        break
                    }
                }
            }
            // The requests above run asynchronously, so the timer is armed from the list as it
            // stands before their results arrive.
            setUpRefreshFixtureTimer(matchList)
        }
    }
}
