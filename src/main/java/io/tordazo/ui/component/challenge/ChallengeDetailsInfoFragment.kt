/*
 * Shows a challenge's jersey-and-prize view and its stats view for a ChallengeInfo given through
 * newInstance or reloadData. The challenge is held in a plain field rather than in the fragment
 * arguments, and initView fills both views from it, doing nothing while it is null. reloadData and
 * displayChallengeTime act only while the fragment is added, and calls made at other times are
 * dropped.
 */
package io.tordazo.ui.component.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.databinding.FragmentChallengeDetailBinding
import io.tordazo.network.model.dashboard.ChallengeInfo

import javax.inject.Inject

@AndroidEntryPoint
class ChallengeDetailsInfoFragment : Hilt_ChallengeDetailsInfoFragment() {

    companion object {
        fun newInstance(challenge: ChallengeInfo): ChallengeDetailsInfoFragment {
            // The challenge is set directly on the new instance before it is attached.
            return ChallengeDetailsInfoFragment().apply { this.challenge = challenge }
        }
    }

    private lateinit var binding: FragmentChallengeDetailBinding
    private var challenge: ChallengeInfo? = null

    @Inject
    lateinit var localStorage: LocalStorage

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChallengeDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // With no challenge, both views stay as inflated.
        challenge?.let { data ->
            binding.viewJerseyAndPrize.setupView(data)
            binding.viewChallengeStats.setupView(data)
        }
    }

    fun reloadData(challenge: ChallengeInfo) {
        // When the fragment is not added, the new challenge is not stored either.
        if (isAdded) {
            this.challenge = challenge
            initView()
        }
    }

    fun displayChallengeTime(challengeTime: String) {
        if (isAdded) binding.viewJerseyAndPrize.displayChallengeTime(challengeTime)
    }
}
