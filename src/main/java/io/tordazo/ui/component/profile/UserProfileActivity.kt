/*
 * Shows another user's profile, loaded by the user id passed in the launching intent, and lets the
 * viewer add or remove them as a friend or open a head-to-head chat. onCreate inflates the binding
 * first, then initView sets the country label's visibility, initData reads the extras and requests
 * the profile, and initListener wires the close button. When the profile arrives, setupProfileData
 * fills the views and attaches click handlers that capture that profile. switchFriendButton then
 * rebinds the friend button after each confirmed add or remove.
 */
package io.tordazo.ui.component.profile

import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.challenge.Opponent
import io.tordazo.databinding.ActivityOpponentProfileBinding
import io.tordazo.extensions.countryCodeToEmojiFlag
import io.tordazo.extensions.getDisplayCountryName
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.network.model.account.UserProfileResponse
import io.tordazo.ui.component.message.MessagesActivity
import io.tordazo.utils.MessageManager
import io.tordazo.utils.Utils
import javax.inject.Inject

@AndroidEntryPoint
class UserProfileActivity : Hilt_UserProfileActivity() {
    /**
     * Assigned in onCreate before any init step runs, so every helper below can use it.
     */
    private lateinit var binding: ActivityOpponentProfileBinding

    @Inject
    lateinit var localStorage: LocalStorage

    private val viewModel: ProfileViewModel by viewModels()

    private var userProfile: UserProfileResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpponentProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        if (Utils.isRealMoneyVersion()) {
            binding.tvCountryFlag.makeGone()
        } else {
            binding.tvCountryFlag.makeVisible()
        }
    }

    private fun initData() {
        // Without a userId nothing is requested, and the send-message layout keeps whatever
        // visibility the layout file gives it.
        val userId = intent.extras?.getString("userId")
        // Yields null when there are no extras, or false when the key is absent, so only an
        // explicit true shows the send-message layout.
        val isAllowSendMsg = intent.extras?.getBoolean("allowSendMsg")
        userId?.let {
            if (isAllowSendMsg == true) {
                binding.layoutSendMsg.makeVisible()
            } else {
                binding.layoutSendMsg.makeGone()
            }
            // The callback runs only if the view model delivers a profile, so the views stay
            // unfilled until then.
            viewModel.getUserProfile(this, userId) {
                userProfile = it
                setupProfileData(it)
            }
        }
    }

    private fun initListener() {
        binding.btnClose.setOnSingleClickListener {
            finish()
        }
    }

    private fun setupProfileData(userProfile: UserProfileResponse) {
        binding.apply {
            ivJersey.showBigJersey(userProfile.userTeam?.jersey)
            tvTeamName.text = userProfile.userTeam?.teamName
            tvRealName.text = userProfile.name
            // A null country code leaves the label empty rather than showing "null".
            tvCountryFlag.text = userProfile.countryCode?.let { code ->
                "${code.getDisplayCountryName()} ${code.countryCodeToEmojiFlag()}"
            } ?: ""
            layoutSendMsg.setOnClickListener {
                val bundle = Bundle()
                bundle.putParcelable(
                    "ARG_CHAT_BUNDLE",
                    MessageManager.createH2HChatBundle(
                        localStorage.user, Opponent(
                            userId = userProfile.userId,
                            name = userProfile.name ?: "",
                            teamName = userProfile.userTeam?.teamName ?: "",
                            jersey = userProfile.userTeam?.jersey
                        )
                    )
                )

                open(MessagesActivity::class.java, bundle = bundle)
            }
            switchFriendButton(userProfile.isFriend, userProfile.userId)
        }
    }

    /**
     * Each successful add or remove calls this again with the opposite state, replacing both the
     * label and the listener. The button's action therefore always matches the last state the view
     * model confirmed.
     */
    private fun switchFriendButton(isFriend: Boolean, userId: String) {
        if (isFriend) {
            binding.btnAddFriend.setText(R.string.app_remove_friend_button_title)
            binding.btnAddFriend.setOnClickListener {
                viewModel.removeFriend(this, userId) {
                    switchFriendButton(false, userId)
                }
            }
        } else {
            binding.btnAddFriend.setText(R.string.app_add_friend_button_title)
            binding.btnAddFriend.setOnClickListener {
                viewModel.addFriend(this, userId) {
                    switchFriendButton(true, userId)
                }
            }
        }
    }
}
