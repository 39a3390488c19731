/*
 * Shows one challenge's event timeline. newInstance supplies the challenge, the opponent and a
 * parent callback. When the view is created, the fragment fills the prize and stat views and may
 * ask the view model for the timeline, using the challenge id, both user ids and the language
 * code. The observed result merges both participants' events into one list, sorted newest first
 * with time headers, and hands it to TimelineAdapter. While the challenge is active, points also
 * go to the views and the parent. The parent calls reloadData and displayChallengeTime, and both
 * return early when the fragment is not added.
 */
package io.tordazo.ui.component.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.Result
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.cardshop.BoosterCard
import io.tordazo.data.dto.challenge.TimelineEventItemView
import io.tordazo.data.dto.dashboard.ChallengeStatus
import io.tordazo.data.dto.dashboard.TimelineEventType
import io.tordazo.data.enums.BoostFrom
import io.tordazo.data.enums.ScreenAction
import io.tordazo.databinding.FragmentChallengeTimelineBinding
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.setUpBackgroundResource
import io.tordazo.extensions.toText
import io.tordazo.mvp.BoosterCardContract
import io.tordazo.network.NetworkUtils
import io.tordazo.network.model.bet.OpponentInfo
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.network.model.dashboard.NewTimelineResponse
import io.tordazo.ui.adapter.TimelineAdapter
import io.tordazo.ui.component.cardshop.BoosterCardFragment
import io.tordazo.utils.Dates
import io.tordazo.utils.Utils
import io.tordazo.utils.observe
import java.lang.ref.WeakReference
import javax.inject.Inject

@AndroidEntryPoint
class ChallengeDetailsTimelineFragment : Hilt_ChallengeDetailsTimelineFragment(),
    BoosterCardContract,
    AppBarLayout.OnOffsetChangedListener {

    private lateinit var binding: FragmentChallengeTimelineBinding
    private val viewModel: ChallengeDetailsTimelineViewModel by viewModels()
    private var adapter: TimelineAdapter? = null

    private var challenge: ChallengeInfo? = null
    private var opponentInfo: OpponentInfo? = null
    /**
     * Held weakly so the fragment does not keep the parent alive; when get() returns null, point
     * updates to the parent are dropped.
     */
    private var parentCallback: WeakReference<ChallengeTimelineCallback>? = null

    @Inject
    lateinit var localStorage: LocalStorage

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChallengeTimelineBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered here, and initView may start the first timeline request.
        observeViewModel()
        initView()
        initAdapter()
        initListener()
    }

    /**
     * Replaces the challenge, refreshes the prize view, refreshes the stat view only when an
     * opponent is known, and then refetches the timeline.
     */
    fun reloadData(challenge: ChallengeInfo) {
        if (!isAdded) return
        this.challenge = challenge
        binding.viewChallengePrize.setupView(challenge)
        opponentInfo?.let {
            binding.layoutChallengeStatAndJersey.setupView(challenge, it, localStorage)
        }
        getTimelineDetail()
    }

    private fun initView() {
        // Without a challenge nothing is set up and no request is made.
        challenge?.let {
            binding.viewLineMiddle.setUpBackgroundResource(
                R.drawable.timeline_line_middle,
                R.drawable.timeline_line_middle_non_gradient
            )

            // Starts hidden; onOffsetChanged shows it once the app bar is collapsed far enough.
            binding.layoutChallengeStatAndJersey.alpha = 0f
            binding.viewChallengePrize.setupView(it)
            opponentInfo?.let { opponent ->
                binding.layoutChallengeStatAndJersey.setupView(it, opponent, localStorage)
            }
            binding.btnBoost.isVisible = it.isActive() && it.cardAllowed

            // Accepted challenges show the empty state and make no request; past, active and
            // in-review challenges load the timeline; any other state leaves the list empty.
            if (it.isAccepted()) {
                binding.emptyStateContainer.isVisible = true
                binding.rvTimeline.makeGone()
                binding.viewLineMiddle.makeGone()
            } else if (it.isPast() || it.isActive() || it.isInReview()) {
                getTimelineDetail()
            }
        }
    }

    fun displayChallengeTime(challengeTime: String) {
        if (!isAdded) return
        binding.viewChallengePrize.displayChallengeTime(challengeTime)
        binding.layoutChallengeStatAndJersey.displayChallengeTime(challengeTime)
        // Safe-called because the adapter is null until initAdapter has run.
        adapter?.updateCardExpiresTime()
    }

    private fun initAdapter() {
        adapter = TimelineAdapter()
        binding.rvTimeline.layoutManager = LinearLayoutManager(context)
        binding.rvTimeline.adapter = adapter
    }

    private fun initListener() {
        binding.appBar.addOnOffsetChangedListener(this)
        binding.btnBoost.setOnClickListener {
            // Nothing opens when there is no challenge or Utils.currentFragmentManager is null;
            // passing this as the contract makes onLineUpBoosted run after a boost.
            challenge?.let { challenge ->
                Utils.currentFragmentManager?.let {
                    BoosterCardFragment.newInstance(
                        BoostFrom.TIMELINE,
                        challenge.id,
                        null,
                        null,
                        null,
                        null,
                        this
                    ).show(it, BoosterCardFragment::class.java.name)
                }
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once rather than when the result arrives.
            binding.swipeRefreshLayout.isRefreshing = false
            getTimelineDetail()
        }
    }

    private fun getTimelineDetail() {
        // A null context means the fragment is detached, so no request is sent.
        if (context == null) return
        // A missing challenge sends id 0 and a missing opponent sends an empty id; the id list
        // always has two entries, opponent first, then the local user.
        val challengeId = challenge?.id ?: 0L
        val opponentId = opponentInfo?.userId ?: ""
        viewModel.getTimelineDetail(challengeId, listOf(opponentId, localStorage.user.id), localStorage.currentLanguageCode)
    }

    private fun observeViewModel() {
        observe(viewModel.timelineLiveData, ::handleTimelineDetail)
    }

    private fun handleTimelineDetail(result: Result<NewTimelineResponse>) {
        when (result) {
            is Result.Success -> {
                // A success without data is ignored and the list keeps its old items.
                val data = result.data ?: return
                val userId = localStorage.user.id
                // The local user's participant is matched by id, and the opponent is the first
                // participant with any other id.
                val myTimeline = data.participants.find { it.userId == userId }?.timelines
                val opponentTimeline = data.participants.find { it.userId != userId }?.timelines

                val list = mutableListOf<TimelineEventItemView>()
                updateUserPoint(data)

                // Each own kick-off is paired with the first opponent event for the same match id,
                // so both sides of one match share a row.
                myTimeline?.forEach { event ->
                    if (event.type == TimelineEventType.KICK_OFF) {
                        val opponentEvent = opponentTimeline?.find { it.match?.id == event.match?.id }
                        list.add(
                            TimelineEventItemView.kickOffItemView(
                                event,
                                event.match,
                                opponentEvent?.match
                            )
                        )
                    } else {
                        list.add(
                            TimelineEventItemView.normalItemView(
                                event,
                                true,
                                data.status
                            )
                        )
                    }
                }
                // An opponent kick-off is skipped when an item already has an opponentMatchEvent
                // with that match id. For example, if both players kick off match 7, only one row
                // appears; if only the opponent does, the row has a null own match.
                opponentTimeline?.forEach { event ->
                    if (event.type == TimelineEventType.KICK_OFF) {
                        val exists = list.any { it.opponentMatchEvent?.id == event.match?.id }
                        if (!exists) list.add(
                            TimelineEventItemView.kickOffItemView(
                                event,
                                null,
                                event.match
                            )
                        )
                    } else {
                        list.add(
                            TimelineEventItemView.normalItemView(
                                event,
                                false,
                                data.status
                            )
                        )
                    }
                }

                // Sorted newest first by getTime; equal times fall back to a descending getSort.
                // For example, times 200 and 100 put the 200 item first.
                list.sortWith { o1, o2 ->
                    if (o1.getTime() != o2.getTime()) {
                        o2.getTime().compareTo(o1.getTime())
                    } else {
                        o2.getSort().compareTo(o1.getSort())
                    }
                }

                val finalList = mutableListOf<TimelineEventItemView>()
                var currentDate = ""
                // A header is inserted whenever the formatted time differs from the previous one;
                // because the format goes down to seconds, events in the same second share one
                // header.
                list.forEach {
                    val date = context?.let { ctx -> Dates.getDate(it.getTime()).toText(ctx, "dd MMM, HH:mm:ss") }
                    if (currentDate != date) {
                        finalList.add(TimelineEventItemView.headerTimeItemView(date))
                        currentDate = date.toString()
                    }
                    finalList.add(it)
                }

                // The start header goes last, at the oldest end, and uses time 0 when no challenge
                // is set.
                val challengeStartDate = context?.let { ctx -> Dates.getDate(challenge?.challengeTime ?: 0L).toText(ctx, "dd MMM, HH:mm") }
                finalList.add(TimelineEventItemView.headerTimeItemView("${getString(R.string.app_timeline_game_started_title)} $challengeStartDate"))

                // Active challenges get a "last update just now" header at the top and past ones
                // get an "ended" header with finishedTime; other statuses get no top header.
                if (data.status == ChallengeStatus.ACTIVE) {
                    finalList.add(
                        0,
                        TimelineEventItemView.headerTimeItemView(getString(R.string.app_timeline_last_update_title) + " " + getString(R.string.app_timeline_just_now_title))
                    )
                } else if (data.status == ChallengeStatus.PAST) {
                    finalList.add(
                        0,
                        TimelineEventItemView.headerTimeItemView("${getString(R.string.app_timeline_game_ended_title)} ${context?.let { ctx -> Dates.getDate(data.finishedTime).toText(ctx, "dd MMM, HH:mm") }}")
                    )
                }
                adapter?.setItems(finalList)
            }

            is Result.DataError -> context?.let { NetworkUtils.handleError(it, result) }
            else -> {}
        }

    }

    /**
     * Does nothing unless the challenge is active. Sends the local user's points and place, plus
     * the opponent's points (0 when there is no opponent), to both views and to the parent.
     */
    private fun updateUserPoint(timeline: NewTimelineResponse) {
        if (timeline.status != ChallengeStatus.ACTIVE) return

        val userId = localStorage.user.id
        val myParticipant = timeline.participants.find { it.userId == userId }
        val opponentParticipant = timeline.participants.find { it.userId != userId }

        // When the local user is not among the participants, nothing is updated.
        myParticipant?.let {
            binding.viewChallengePrize.updateUserPointAndPlace(it.points, it.place)
            binding.layoutChallengeStatAndJersey.updateUserPointAndPlace(
                it.points,
                it.place,
                opponentParticipant?.points ?: 0
            )

            parentCallback?.get()?.updateUserPointAndPlace(
                it.points,
                it.place,
                opponentParticipant?.points ?: 0
            )
        }
    }

    /**
     * A successful boost changes the timeline, so it is fetched again.
     */
    override fun onLineUpBoosted(card: BoosterCard) {
        if (!isAdded) return

        getTimelineDetail()
    }

    override fun selectTabAt(position: Int, extraAction: ScreenAction) {

    }

    /**
     * verticalOffset is 0 when the bar is expanded and grows negative as it collapses. The toolbar
     * alpha is -offset divided by the prize height: a height of 600 and an offset of -300 give
     * 0.5. At an offset of -250 or lower (height 600), the toolbar hides and the stat layout
     * shows.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Reset on every call so the stat layout hides again when the bar re-expands.
        binding.layoutChallengeStatAndJersey.alpha = 0f
        if (verticalOffset != 0) binding.viewToolbar.alpha = verticalOffset * -1.0f / binding.viewChallengePrize.height
        if (verticalOffset <= binding.viewChallengePrize.height * -1 + 350) {
            binding.viewToolbar.alpha = 0f
            binding.layoutChallengeStatAndJersey.alpha = 1f
        }
    }

    companion object {
        /**
         * Sets the fields directly rather than through arguments and wraps the callback weakly.
         */
        fun newInstance(challenge: ChallengeInfo, opponentInfo: OpponentInfo?, callback: ChallengeTimelineCallback): ChallengeDetailsTimelineFragment {
            val fragment = ChallengeDetailsTimelineFragment()
            fragment.challenge = challenge
            fragment.opponentInfo = opponentInfo
            fragment.parentCallback = WeakReference(callback)
            return fragment
        }
    }
}
