/*
 * Shows a three-tab leaderboard (this week, last week, all time) for the signed-in user. Each
 * resume asks the view model for data, and the LiveData observer passes the result to
 * handleLeaderboardResponse. For each tab that method compares the fresh ranks with a list cached
 * in LocalStorage. Where they differ, it computes each entry's up, down or flat arrow and caches
 * the new list; where they match, it reuses the cached list. It then stores the user's rank label
 * and builds the ViewPager and tabs. Across reloads, LocalStorage holds the cached lists and
 * activeTab holds the last selected page.
 */
package io.tordazo.ui.component.leaderboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.profile.Ranking
import io.tordazo.data.enums.RankingType
import io.tordazo.mapper.RankingMapper
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.account.LeaderBoardResponse
import io.tordazo.network.model.account.Rank
import io.tordazo.ui.adapter.LeaderBoardAdapter
import io.tordazo.ui.custom.ProfileHeaderView
import io.tordazo.utils.DataManager
import io.tordazo.utils.FromScreen
import io.tordazo.utils.ScreenRecordUtils
import io.tordazo.utils.Utils
import io.tordazo.utils.observe

import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

@AndroidEntryPoint
class LeaderboardFragment : Hilt_LeaderboardFragment() {

    /**
     * Assigned in onViewCreated; reloadData relies on this, and onResume only runs after the view
     * has been created.
     */
    private lateinit var viewModel: LeaderboardViewModel

    @Inject
    lateinit var localStorage: LocalStorage
    /**
     * -1 means no tab has been chosen yet, so setupViewPager picks a default. After that, page
     * selections update it, so a reload reopens the same tab.
     */
    private var activeTab: Int = -1
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            activeTab = position
        }
    }
    /**
     * Tab indices match the order in which lists are added to leaderboardList: 0 for this week, 1
     * for last week.
     */
    private var TAB_THIS_WEEK = 0
    private val TAB_LAST_WEEK = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_leader_board, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment, so it survives view recreation within the
        // same fragment instance.
        viewModel = ViewModelProvider(this).get(LeaderboardViewModel::class.java)

        observeViewModel()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Every resume starts a fresh fetch; the result arrives later through the observer set up
        // in observeViewModel.
        reloadData()
    }

    private fun initView() {
        ScreenRecordUtils.changeToWireFrameMode()

        requireView().findViewById<ProfileHeaderView>(R.id.viewProfileHeaderLeaderBoard)
            .setParams(
                localStorage,
                childFragmentManager,
                getString(R.string.app_profile_leaderboard_tab),
                FromScreen.LEADER_BOARD
            )

    }

    fun reloadData() {
        // The method is public, so this guard skips the request when the fragment is not attached.
        if (this@LeaderboardFragment.isAdded) {
            viewModel.getLeaderBoards()
        }
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle, so responses stop being handled once the view is destroyed.
        observe(viewLifecycleOwner, viewModel.leaderboardLiveData, ::handleLeaderboardResponse)
    }

    /**
     * Only Success and DataError are acted on; any other Result leaves the screen unchanged.
     */
    fun handleLeaderboardResponse(it: Result<LeaderBoardResponse>) {
        if (it is Result.Success) {
            // A success with null data returns here, before the progress container is hidden.
            val data = it.data ?: return

            requireView().findViewById<ConstraintLayout>(R.id.progressContainer).visibility =
                View.GONE

            // one entry per tab: this week, last week, all time
            val leaderboardList =
                arrayListOf<List<Ranking>>()

            if (data.thisWeek.isNotEmpty()) {
                // A new week drops the cached list. The fresh list then serves as its own
                // baseline, so every entry with a nonzero place gets rankChanged 0.
                if (Utils.isDifferentWeekFromLastRanking()) {
                    localStorage.lastRankingListOfThisWeek = emptyList()
                }
                leaderboardList.add(
                    initRankingListData(
                        data.thisWeek,
                        localStorage.lastRankingListOfThisWeek ?: emptyList(),
                        RankingType.THIS_WEEK,
                        data.rankLimit
                    )
                )
                // The label is capped for display. For example, place 42 is stored as "42" and
                // place 1234 as "999+".
                val userRank = data.thisWeek.firstOrNull { item ->
                    item.userId == localStorage.user.id
                }?.also { user ->
                    localStorage.userRank = if (user.rankPlace < 1000) user.rankPlace.toString()
                    else "999+"
                }

                // The user is missing from this week's list, so the stored rank resets to "0".
                if (userRank == null) {
                    localStorage.userRank = "0"
                }
            } else {
                leaderboardList.add(emptyList())
                localStorage.userRank = "0"
            }

            // An empty placeholder keeps the list index aligned with the tab index.
            if (data.lastWeek.isEmpty()) {
                leaderboardList.add(emptyList())
            } else {
                leaderboardList.add(
                    initRankingListData(
                        data.lastWeek,
                        localStorage.lastRankingListOfLastWeek ?: emptyList(),
                        RankingType.LAST_WEEK,
                        data.rankLimit
                    )
                )
            }

            if (data.allTime.isEmpty()) {
                leaderboardList.add(emptyList())
            } else {
                leaderboardList.add(
                    initRankingListData(
                        data.allTime,
                        localStorage.lastRankingListOfAllTime ?: emptyList(),
                        RankingType.ALL_TIME,
                        data.rankLimit
                    )
                )
            }

            // Calendar.getInstance(...).timeInMillis is epoch milliseconds, so the UTC zone does
            // not change the stored value.
            localStorage.lastTimeCheckUserRankChangedOfThisWeek =
                Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
            // Each tab shows at most rankLimit rows. For example, with rankLimit 50, a list of 30
            // gives 30 and a list of 80 gives 50.
            val rankLimitList = ArrayList<Int>().apply {
                this.add(if (data.thisWeek.size > data.rankLimit) data.rankLimit else data.thisWeek.size)
                this.add(if (data.lastWeek.size > data.rankLimit) data.rankLimit else data.lastWeek.size)
                this.add(if (data.allTime.size > data.rankLimit) data.rankLimit else data.allTime.size)
            }

            setupViewPager(leaderboardList, rankLimitList, data)
        } else if (it is Result.DataError) {
            // The error is only reported while a context is available.
            context?.let { ctx ->
                NetworkUtils.handleError(ctx, it)
            }
        }
    }

    /**
     * Returns the cached list unchanged when the server list matches it field for field. Otherwise
     * it recomputes the arrows, writes the result back to the matching LocalStorage field and
     * returns it.
     */
    private fun initRankingListData(
        currentRankingList: List<Rank>,
        savedRankingList: List<Ranking>,
        rankingType: RankingType,
        rankLimit: Int
    ): List<Ranking> {
        val localStorage = localStorage
        // The comparison is order-sensitive: the same entries in a different order count as a
        // change.
        val hasChangeInRanking = !isEqualRankingList(savedRankingList, currentRankingList)
        // With no cache, the baseline is the current list itself, so every known user compares
        // with an equal place.
        val list = savedRankingList.ifEmpty { currentRankingList.map { RankingMapper.mapRanking(it) } }

        when (rankingType) {
            RankingType.THIS_WEEK -> {
                // calculateRankChange only runs when something changed, so it always receives true
                // here.
                val rankingData = if (hasChangeInRanking) {
                    calculateRankChange(currentRankingList,
                        list, hasChangeInRanking, localStorage
                    ).also { localStorage.lastRankingListOfThisWeek = it }
                } else {
                    localStorage.lastRankingListOfThisWeek ?: emptyList()
                }
                // The user's own arrow is persisted separately. If the user is not in the list,
                // nothing is saved.
                rankingData.firstOrNull { it.userId == localStorage.user.id }?.let {
                    DataManager.saveUserRankChange(localStorage, it.rankChanged)
                }

                return rankingData
            }

            RankingType.LAST_WEEK -> {
                // For last week, only the user's own arrow is computed, and only when their place
                // lies beyond rankLimit. Every other entry is mapped as the server sent it.
                return if (hasChangeInRanking) {
                    val userRank = currentRankingList.filter {
                        it.userId == localStorage.user.id
                    }
                    if (userRank.isNotEmpty() && userRank[0].rankPlace > rankLimit) {
                        // calculateRankChange writes rankChanged onto the user's Rank object,
                        // which is the same object held in currentRankingList. This happens before
                        // displayRankList is mapped on the next line.
                        val rankChange =
                            calculateRankChange(userRank, localStorage.lastRankingListOfLastWeek ?: emptyList(), hasChangeInRanking, localStorage)
                        val displayRankList = currentRankingList.map { RankingMapper.mapRanking(it) }
                        displayRankList.filter {
                            it.userId == localStorage.user.id
                        }.map {
                            it.rankChanged == rankChange[0].rankChanged
                        }
                        localStorage.lastRankingListOfLastWeek = displayRankList
                        displayRankList
                    } else {
                        // Either the user sits within the visible limit or is absent, so no arrows
                        // are computed.
                        val displayRankList = currentRankingList.map { RankingMapper.mapRanking(it) }
                        localStorage.lastRankingListOfLastWeek = displayRankList
                        displayRankList
                    }
                } else {
                    localStorage.lastRankingListOfLastWeek ?: emptyList()
                }
            }

            RankingType.ALL_TIME -> {
                // Works like this week's branch, except that no per-user rank change is saved.
                val rankingData = if (hasChangeInRanking) {
                    calculateRankChange(currentRankingList,
                        list, hasChangeInRanking, localStorage
                    ).also { localStorage.lastRankingListOfAllTime = it }
                } else {
                    localStorage.lastRankingListOfAllTime ?: emptyList()
                }

                return rankingData
            }
        }
    }

    /**
     * Sets rankChanged on each Rank in place, then maps the list. An entry missing from the
     * baseline gets 1. A larger place number means a worse rank: last 3 now 5 gives -1, and last 5
     * now 3 gives 1.
     */
    private fun calculateRankChange(
        currentRankingList: List<Rank>,
        lastRankingList: List<Ranking>,
        hasChangeInLeaderboard: Boolean,
        localStorage: LocalStorage
    ): List<Ranking> {
        currentRankingList.forEach { currentRanking ->
            val lastRanking = lastRankingList.filter { it.userId == currentRanking.userId }
            if (lastRanking.isEmpty()) {
                currentRanking.rankChanged = 1
            } else {
                val lastRankingItem = lastRanking[0]
                // Place 0 keeps its previous arrow within the same day. On a new day it draws one
                // from -1, 0, 1, 1, so 1 comes up two times in four, and the check timestamp is
                // refreshed.
                if (currentRanking.rankPlace == 0) {
                    if (Utils.currentDay == Utils.getDay(localStorage.lastTimeCheckLeaderBoard)) {
                        currentRanking.rankChanged = lastRankingItem.rankChanged
                    } else {
                        currentRanking.rankChanged = arrayListOf(-1, 0, 1, 1).random()
                        localStorage.lastTimeCheckLeaderBoard =
                            Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
                    }
                } else {
                    if (currentRanking.rankPlace > lastRankingItem.rankPlace) {
                        currentRanking.rankChanged = -1
                    } else if (currentRanking.rankPlace < lastRankingItem.rankPlace) {
                        currentRanking.rankChanged = 1
                    } else {
                        // An unchanged place shows a flat arrow when the leaderboard as a whole
                        // changed.
                        if (hasChangeInLeaderboard) {
                            currentRanking.rankChanged = 0
                        } else {
                            currentRanking.rankChanged = lastRankingItem.rankChanged
                        }
                    }
                }
            }
        }
        return currentRankingList.map { RankingMapper.mapRanking(it) }
    }

    /**
     * Compares the lists index by index on user id, team name, place, score and point; rankChanged
     * is not compared. Lists of different sizes are never equal.
     */
    private fun isEqualRankingList(
        first: List<Ranking>,
        second: List<Rank>
    ): Boolean {
        if (first.size != second.size) return false
        first.forEachIndexed { index, ranking ->
            if (second[index].userId != ranking.userId || second[index].teamName != ranking.teamName || second[index].rankPlace != ranking.rankPlace || second[index].score != ranking.score || second[index].point != ranking.point)
                return false
        }
        return true
    }

    private fun setupViewPager(
        displayList: ArrayList<List<Ranking>>,
        rankLimitList: ArrayList<Int>,
        leaderBoardsResponse: LeaderBoardResponse
    ) {
        // A new adapter is built on every response, with the lists and limits aligned by tab
        // index. If there is no context, the adapter becomes null.
        requireView().findViewById<ViewPager>(R.id.viewPagerLeaderBoard).adapter =
            context?.let { ctx -> LeaderBoardAdapter(childFragmentManager, ctx, displayList, rankLimitList) }

        requireView().findViewById<ViewPager>(R.id.viewPagerLeaderBoard)
            .setBackgroundColor(resources.getColor(R.color.dark_base))

        requireView().findViewById<TabLayout>(R.id.tabLeaderBoard).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPagerLeaderBoard))

        Utils.changeFontInViewGroup(
            requireView().findViewById<View>(R.id.tabLeaderBoard) as ViewGroup,
            "fonts/Gotham-Book.otf"
        )

        // Removing the listener before adding it keeps repeated reloads from stacking duplicate
        // listeners.
        requireView().findViewById<ViewPager>(R.id.viewPagerLeaderBoard)
            .removeOnPageChangeListener(pageChangeListener)
        requireView().findViewById<ViewPager>(R.id.viewPagerLeaderBoard)
            .addOnPageChangeListener(pageChangeListener)

        // On the first load, the this-week tab opens unless its list is empty. For example, an
        // empty thisWeek gives index 1.
        if (activeTab == -1) {
            // get active tab
            activeTab = if (leaderBoardsResponse.thisWeek.isEmpty()) TAB_LAST_WEEK
            else TAB_THIS_WEEK
        }

        // No animation, so a reload lands directly on the remembered tab.
        requireView().findViewById<ViewPager>(R.id.viewPagerLeaderBoard)
            .setCurrentItem(activeTab, false)

        // Runs after setupWithViewPager because that call rebuilds the tabs from the adapter,
        // which would replace custom views set earlier.
        for (i in 0 until requireView().findViewById<TabLayout>(R.id.tabLeaderBoard).tabCount) {
            val tab = LayoutInflater.from(context).inflate(R.layout.item_tab, null)
            requireView().findViewById<TabLayout>(R.id.tabLeaderBoard).getTabAt(i)?.customView = tab
        }
    }
}
