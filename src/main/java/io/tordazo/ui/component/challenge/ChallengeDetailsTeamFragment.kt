/*
 * Shows the teams of one challenge. The challenge passed in through newInstance or reloadData
 * decides which header controls are visible and fills two header views. It also builds a list of
 * accepted participants, whose clicks open an opponent profile or a per-opponent detail screen.
 * Scrolling the app bar cross-fades the toolbar and the two header views, and the header and list
 * setup is skipped while challenge is null.
 */
package io.tordazo.ui.component.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.enums.BoostFrom
import io.tordazo.databinding.FragmentChallengeTeamsBinding
import io.tordazo.network.model.bet.OpponentInfo
import io.tordazo.network.model.dashboard.ChallengeInfo
import io.tordazo.ui.adapter.ChallengeDetailsTeamAdapter
import io.tordazo.ui.component.cardshop.BoosterCardFragment
import io.tordazo.ui.listener.OnProfileClick
import io.tordazo.ui.listener.OnTeamClickListener
import io.tordazo.utils.ScreenUtils
import io.tordazo.utils.Utils
import javax.inject.Inject

@AndroidEntryPoint
class ChallengeDetailsTeamFragment : Hilt_ChallengeDetailsTeamFragment(), OnTeamClickListener,
    OnProfileClick, AppBarLayout.OnOffsetChangedListener {
    private lateinit var binding: FragmentChallengeTeamsBinding
    private lateinit var adapter: ChallengeDetailsTeamAdapter
    /**
     * Set only by newInstance or reloadData and never written to a Bundle, so a fragment created
     * any other way keeps it null and shows no list.
     */
    private var challenge: ChallengeInfo? = null

    @Inject
    lateinit var localStorage: LocalStorage

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        binding = FragmentChallengeTeamsBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The header, the boost click and the list all read challenge, so it must be set before the
     * view is created for them to appear.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        setupAdapter()
    }

    private fun initView() {
        if (challenge != null) {
            with(binding) {
                // Boost is offered only while the challenge is active and allows cards, and the
                // rank label shows for active or past challenges.
                btnBoost.visibility = if (challenge!!.isActive() && challenge!!.cardAllowed) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tvRank.visibility = if (challenge!!.isActive() || challenge!!.isPast()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                viewJerseyAndPrize.setupView(challenge!!)
                viewChallengeDetail.setupView(challenge!!)
            }
        }
    }

    /**
     * Only initView is re-run, so the list and the boost click keep what was built from the
     * earlier challenge.
     */
    fun reloadData(challenge: ChallengeInfo?) {
        if (isAdded) {
            this.challenge = challenge
            initView()
        }
    }

    fun displayChallengeTime(challengeTime: String) {
        if (isAdded) {
            binding.viewJerseyAndPrize.displayChallengeTime(challengeTime)
            binding.viewChallengeDetail.displayChallengeTime(challengeTime)
        }
    }

    private fun initListener() {
        with(binding) {
            appBar.addOnOffsetChangedListener(this@ChallengeDetailsTeamFragment)
            challenge?.let { challengeInfo ->
                btnBoost.setOnClickListener {
                    val fragmentManager = Utils.currentFragmentManager
                    fragmentManager?.let {
                        BoosterCardFragment.newInstance(BoostFrom.GROUP, challengeInfo.id).show(
                            it,
                            BoosterCardFragment::class.java.name
                        )
                    }
                }
            }
        }
    }

    override fun onProfileClick(position: Int) {
        // Tapping the signed-in user's own row opens nothing.
        if (localStorage.user.id != adapter.getItem(position).userId) {
            val user = adapter.getItem(position)
            context?.let { ScreenUtils.openOpponentProfile(it, user.userId, user.teamName) }
        }
    }

    override fun onTeamClick(team: OpponentInfo) {
        challenge?.let {
            // The user's own team is ignored, and any other team is passed on under the keys
            // ChallengeInfo and OpponentInfo.
            if (localStorage.user.id != team.userId) {
                val args = Bundle()
                args.putParcelable("ChallengeInfo", it)
                args.putParcelable("OpponentInfo", team)
                open(ChallengeDetailsChildActivity::class.java, args)
            }
        }
    }

    private fun setupAdapter() {
        challenge?.let {
            // Only accepted participants are listed, and this fragment serves as both click
            // listeners.
            val challenges = it.participants.filter {
                it.isAccepted
            }.toMutableList()
            adapter = ChallengeDetailsTeamAdapter(
                challenges, localStorage.user.id,
                it.status, this, this, it.isActive() || it.isPast()
            )
            binding.teamsRecycler.layoutManager = LinearLayoutManager(context)
            binding.teamsRecycler.adapter = adapter
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // verticalOffset is zero when expanded and grows negative while collapsing, so the toolbar
        // alpha rises with it: height 600 and offset -150 give 150/900 ≈ 0.17.
        if (verticalOffset != 0) {
            binding.viewToolbar.alpha = verticalOffset * -1f / (binding.viewJerseyAndPrize.height + 300)
            binding.viewJerseyAndPrize.alpha = 1f
            binding.viewChallengeDetail.alpha = 0f
        } else if (verticalOffset == 0) {
            binding.viewJerseyAndPrize.alpha = 1f
            binding.viewChallengeDetail.alpha = 0f
        }
        // This check runs after the branch above and overrides it: with height 600, any offset at
        // or below -300 makes the toolbar and detail view opaque and hides the jersey view.
        if (verticalOffset <= -binding.viewJerseyAndPrize.height + 300) {
            binding.viewToolbar.alpha = 1f
            binding.viewJerseyAndPrize.alpha = 0f
            binding.viewChallengeDetail.alpha = 1f
        }
    }

    companion object {
        fun newInstance(challenge: ChallengeInfo): ChallengeDetailsTeamFragment {
            val fragment = ChallengeDetailsTeamFragment()
            fragment.challenge = challenge
            return fragment
        }
    }
}
