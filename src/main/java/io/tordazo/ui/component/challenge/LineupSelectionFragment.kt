/*
 * Shows a dialog where the user swipes through a list of lineups and picks one, then hands that
 * lineup back to the caller. open stores the callback and the list before showing the dialog, so
 * onViewCreated can build the pager from that list. setupPager creates one LineUpFragment per
 * entry and drives them with a ViewPager2. Each page change records the position and pushes the
 * mapped lineup into the matching page. Pressing select animates the current page, waits 500 ms,
 * reports the selection and dismisses.
 */
package io.tordazo.ui.component.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.tordazo.R
import io.tordazo.mapper.LineUpMapper
import io.tordazo.network.model.line.up.LineUpResponse
import io.tordazo.ui.base.BaseDaggerDialogFragment
import io.tordazo.ui.component.myteam.LineUpFragment
import io.tordazo.ui.listener.LineUpSelectionCallbacks
import io.tordazo.utils.Utils
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LineupSelectionFragment : BaseDaggerDialogFragment() {
    /**
     * One page fragment per lineup entry, in list order; both the adapter and fetchFragment index
     * into it by pager position.
     */
    val fragmentsList = ArrayList<LineUpFragment>()

    private lateinit var pageListener: ViewPager2.OnPageChangeCallback
    /**
     * Starts at 0 so fetchFragment points at the first page before any swipe.
     */
    private var selectedLineUpPosition = 0

    private var lineupInfoList = listOf<LineUpResponse>()
    /**
     * Stays null until onPageSelected fires; if it is still null, pressing select reports nothing
     * but the dialog is still dismissed.
     */
    var lineUpSelected: LineUpResponse? = null
    /**
     * Held weakly so the dialog does not keep the caller alive; if the caller has been collected,
     * the selection is dropped.
     */
    var parentCallbacks: WeakReference<LineUpSelectionCallbacks>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_select_lineup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        // If open was never called, this list is empty and setupPager returns without setting the
        // pager up.
        setupPager(lineupInfoList.toMutableList())
        initAnimation()
    }

    private fun initView() {
        requireView().findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
        requireView().findViewById<Button>(R.id.btnSelect).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.layoutLineUp).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.layoutTitle).visibility = View.VISIBLE
    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            dismiss()
        }
    }

    private fun initAnimation() {
        lifecycleScope.launch {
            // Short pause after the view is created before the left and right swipe hints play.
            delay(200)
            Utils.animationShowUpAndOutToLeft(
                requireView().findViewById<RelativeLayout>(R.id.viewHintLeft)
            )
            Utils.animationShowUpAndOutToRight(
                requireView().findViewById<RelativeLayout>(R.id.viewHintRight)
            )
        }
    }

    private fun setupPager(history: List<LineUpResponse>) {
        if (!isAdded) return
        // With an empty list there is no adapter, no indicator and no click listener on the select
        // button.
        if (history.isEmpty()) return

        pageListener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedLineUpPosition = position
                // history[position] lines up with fragmentsList[position] because the loop below
                // adds one fragment per entry, in the same order.
                lineUpSelected = history[position]

                fetchFragment()?.updateLineupData(
                    LineUpMapper.map(lineUpSelected!!)
                )
            }
        }

        for (response in history) {
            fragmentsList.add(LineUpFragment.newInstances())
        }

        requireView().findViewById<ViewPager2>(R.id.selectLineUpPager).adapter =
            createViewPagerAdapter()
        requireView().findViewById<ViewPager2>(R.id.selectLineUpPager)
            .registerOnPageChangeCallback(pageListener)

        // The empty tab configurator gives the indicator one unlabelled tab per page.
        TabLayoutMediator(
            requireView().findViewById(R.id.lineUpIndicator),
            requireView().findViewById(R.id.selectLineUpPager)
        ) { _, _ -> }.attach()

        val size = history.size
        // A single lineup hides the indicator with INVISIBLE, so it still keeps its space in the
        // layout.
        requireView().findViewById<TabLayout>(R.id.lineUpIndicator).visibility =
            if (size > 1) View.VISIBLE else View.INVISIBLE

        requireView().findViewById<Button>(R.id.btnSelect).setOnClickListener {
            fetchFragment()?.animateSelectedLineup()
            lifecycleScope.launch {
                // The 500 ms wait lets animateSelectedLineup play before the dialog closes.
                delay(500)
                lineUpSelected?.let {
                    parentCallbacks?.get()?.onLineUpSelected(it)
                }
                dismiss()
            }
        }
    }

    private fun createViewPagerAdapter(): RecyclerView.Adapter<*> {
        return object : FragmentStateAdapter(this) {
            /**
             * Returns the instance built in setupPager rather than creating a new one.
             */
            override fun createFragment(position: Int) = fragmentsList[position]
            override fun getItemCount(): Int = fragmentsList.size
        }
    }

    private fun fetchFragment() = fragmentsList[selectedLineUpPosition]

    fun open(
        fm: FragmentManager,
        callbacks: LineUpSelectionCallbacks,
        lineupInfoList: List<LineUpResponse>
    ) {
        parentCallbacks = WeakReference(callbacks)
        this.lineupInfoList = lineupInfoList

        // The style is set before show so that it applies when the dialog is created.
        setStyle(STYLE_NORMAL, R.style.DefaultDialog)
        show(fm, LineupSelectionFragment::class.java.name)
    }
}
