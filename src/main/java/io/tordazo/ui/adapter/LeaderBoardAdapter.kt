/*
 * Feeds a view pager with three ranking pages. Each page is a fragment built from the ranking list
 * and the rank limit found at the same index of the two constructor lists. Titles come from string
 * resources: index 0 is this week, index 1 is last week, and any other index is the all-time tab.
 * Created fragments are recorded by position in a weak map and removed from it when the pager
 * destroys their page.
 */
package io.tordazo.ui.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import io.tordazo.R
import io.tordazo.data.dto.profile.Ranking
import io.tordazo.ui.component.profile.RankingFragment

import java.util.WeakHashMap

class LeaderBoardAdapter(
    fm: FragmentManager,
    private val context: Context,
    private val displayList: ArrayList<List<Ranking>>,
    private val rankLimitList: ArrayList<Int>
) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    companion object {
        const val PAGE_THIS_WEEK = 0
        const val PAGE_LAST_WEEK = 1
        private const val NUM_PAGES = 3
    }

    private val fragments: WeakHashMap<Int, Fragment> = WeakHashMap()

    // Returns total number of pages
    override fun getCount(): Int {
        return NUM_PAGES
    }

    // Returns the fragment to display for that page
    override fun getItem(position: Int): Fragment {
        // Both lists need at least three entries, because getCount is fixed at 3 and an index past
        // their size throws.
        val listItem = displayList[position]
        val limit = rankLimitList[position]
        val fragment = RankingFragment.newInstance(listItem, limit)
        fragments[position] = fragment
        return fragment
    }

    // Returns the page title for the top indicator
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            PAGE_THIS_WEEK -> context.resources.getString(R.string.app_this_week_title)

            PAGE_LAST_WEEK -> context.resources.getString(R.string.app_last_week_title)

            else -> context.resources.getString(R.string.app_leaderboard_all_time_tab)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        fragments.remove(position)
    }
}
