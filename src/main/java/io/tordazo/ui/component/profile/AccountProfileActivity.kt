/*
 * Shows a user's profile screen: onCreate sets layout visibility, asks the view model for the
 * profile named by the "userId" extra, and wires the click handlers. When the profile arrives it
 * is kept in userProfile, the team, name, friends, cards and country views are filled, and then
 * the statistics for the view model's current currency are shown. The currency switch view calls
 * switchToCurrency, which reads from the stored profile, so stats can only appear after the load
 * callback has run. Extras may also send the user straight on to the forum or to KYC in settings.
 */
package io.tordazo.ui.component.profile

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.databinding.ActivityMyProfileBinding
import io.tordazo.extensions.countryCodeToEmojiFlag
import io.tordazo.extensions.displayCurrency
import io.tordazo.extensions.getDisplayCountryName
import io.tordazo.extensions.makeGone
import io.tordazo.extensions.makeInVisible
import io.tordazo.extensions.makeVisible
import io.tordazo.extensions.setOnSingleClickListener
import io.tordazo.network.model.account.CurrencyInfo
import io.tordazo.network.model.account.UserProfileResponse
import io.tordazo.ui.component.setting.FriendsActivity
import io.tordazo.ui.component.setting.SettingsActivity
import io.tordazo.ui.component.wallet.WalletActivity
import io.tordazo.ui.component.webview.WebViewActivity
import io.tordazo.ui.custom.CurrencySwitchView
import io.tordazo.ui.custom.PieChart
import io.tordazo.utils.DataManager
import io.tordazo.utils.ProfileTargetScreen
import io.tordazo.utils.ScreenUtils
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency
import kotlin.math.roundToInt

/**
 * Implements SwitchCurrencyListener so layoutSwitchCurrency can report currency choices back to
 * this activity.
 */
@AndroidEntryPoint
class AccountProfileActivity : Hilt_AccountProfileActivity(), CurrencySwitchView.SwitchCurrencyListener {
    private lateinit var binding: ActivityMyProfileBinding
    private val viewModel: ProfileViewModel by viewModels()
        
    /**
     * Stays null until the view model callback runs; switchToCurrency does nothing while it is
     * null.
     */
    private var userProfile: UserProfileResponse? = null
        
    /**
     * The binding must be inflated before the three init calls because each of them touches
     * binding views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        initView()
        initData()
        initListener()
    }
    
    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than only once, so these titles are read again from
        // resources each time the screen comes back to the foreground.
        localize()
    }
    
    private fun localize() {
        binding.tvTotalWonTitle.text = getString(R.string.app_total_won_title)
        binding.tvCardAmountTitle.text = getString(R.string.app_cards_inventory_title)
        binding.tvFriendsTitle.text = getString(R.string.app_challenge_friends_header_title)
        
        binding.tvChallengeResult.text = getString(R.string.app_challenge_results_title)
        // The wins, losses and ties titles are each set twice from the same strings, once for the
        // percentage block and once for the count block.
        binding.tvWinPercentTitle.text = getString(R.string.app_wins_title)
        binding.tvLossesPercentTitle.text = getString(R.string.app_losses_title)
        binding.tvTiePercentTitle.text = getString(R.string.app_ties_title)
        
        binding.tvTotalChallengeTitlte.text = getString(R.string.app_total_challenges_title)
        binding.tvWinCountTitle.text = getString(R.string.app_wins_title)
        binding.tvLossesCountTitle.text = getString(R.string.app_losses_title)
        binding.tvTiesCountTitle.text = getString(R.string.app_ties_title)
    }

    private fun initView() {
        // Real-money builds show the currency switch in place of the flag and skip the premium
        // check entirely. Other builds make the switch invisible, so it still takes space, and
        // non-premium users get a blocking layout that opens the subscription view when tapped.
        if (Utils.isRealMoneyVersion()) {
            binding.layoutSwitchCurrency.makeVisible()
            binding.tvCountryFlag.makeGone()
        } else {
            binding.layoutSwitchCurrency.makeInVisible()
            binding.tvCountryFlag.makeVisible()

            if (DataManager.isPremiumUser()) {
                binding.layoutChallengeResult.makeVisible()
                binding.layoutBlockChallengeResult.makeGone()
            } else {
                binding.layoutChallengeResult.makeGone()
                binding.layoutBlockChallengeResult.makeVisible()
                binding.layoutBlockChallengeResult.setOnSingleClickListener {
                    ScreenUtils.showSubscriptionView()
                }
            }
        }
    }

    private fun initData() {
        // With no extras, nothing is loaded and no redirect happens. Without a "userId",
        // userProfile stays null and the stat views keep their layout values.
        intent.extras?.let { bundle ->
            bundle.getString("userId")?.let { id ->
                viewModel.getUserProfile(this, id) { response ->
                    userProfile = response
                    // The profile fields are filled first, then switchToCurrency runs. It depends
                    // on userProfile being assigned on the line above, or it would return without
                    // filling the stats.
                    setupProfileData(response)
                    switchToCurrency(viewModel.currentCurrency)
                }
            }
            
            // The redirect runs straight away during onCreate, without waiting for the profile
            // load. The new screen opens on top of this one.
            if (bundle.getParcelable<ProfileTargetScreen>("targetScreen") == ProfileTargetScreen.FORUM) {
                openForum()
            } else if (bundle.getParcelable<ProfileTargetScreen>("targetScreen") == ProfileTargetScreen.KYC) {
                openKYC()
            }
        }
    }

    private fun initListener() {
        binding.btnClose.setOnSingleClickListener {
            finish()
        }

        // Registers this activity so a currency the user picks arrives at switchToCurrency.
        binding.layoutSwitchCurrency.initListener(this)
        binding.btnSettings.setOnSingleClickListener {
            open(SettingsActivity::class.java)
        }

        binding.btnForum.setOnSingleClickListener {
            openForum()
        }

        binding.layoutBalance.setOnSingleClickListener {
            open(WalletActivity::class.java)
        }

        binding.layoutCard.setOnSingleClickListener {
            ScreenUtils.openCardShop(this, "INVENTORY")
        }

        binding.layoutFriends.setOnSingleClickListener {
            open(FriendsActivity::class.java)
        }
    }

    private fun openKYC() {
        val bundle = Bundle()
        // SettingsActivity receives the "openKYC" flag as a boolean extra.
        bundle.putBoolean("openKYC", true)
        val intent = Intent(this, SettingsActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun openForum() {
        // The screen view is logged both for the forum button and for the targetScreen redirect,
        // because both paths go through this method.
        AnalyticsManager.shared.logScreenViewEvent(this, "ForumScreen")
        open(
            WebViewActivity::class.java,
            WebViewActivity.createBundle(
                "https://community.example/",
                R.string.app_profile_forum_tab
            )
        )
    }

    private fun setupProfileData(userProfile: UserProfileResponse) {
        binding.ivJersey.showBigJersey(userProfile.userTeam?.jersey)
        binding.tvTeamName.text = userProfile.userTeam?.teamName
        binding.tvRealName.text = userProfile.name
        binding.tvFriends.text = userProfile.friendsCount.toString()
        binding.tvCardAmount.text = userProfile.totalCards.toString()
        // A country code becomes "name flag"; a null code leaves the text empty.
        binding.tvCountryFlag.text = userProfile.countryCode?.let { code ->
            "${code.getDisplayCountryName()} ${code.countryCodeToEmojiFlag()}"
        } ?: ""
    }

    private fun setupCurrencyData(currency: CurrencyInfo) {
        binding.tvTotalWon.text =
            currency.fundsWon.displayCurrency(currency.currency != Currency.COINS)
        binding.tvWinCount.text = currency.wonChallenges.toString()
        binding.tvLossesCount.text = currency.lossChallenges.toString()

        binding.tvTiesCount.text = currency.tieChallenges.toString()

        // playedChallenge is the denominator for all three shares. A count of zero skips the
        // division and gives 0f. Example: 3 won, 1 lost and 0 tied out of 4 played give 75f, 25f
        // and 0f.
        val totalCount = currency.playedChallenge
        binding.tvTotalChallenge.text = totalCount.toString()
        val winPercent = if (currency.wonChallenges != 0) currency.wonChallenges.toFloat()
                .div(totalCount).times(100) else 0f
        val lossPercent = if (currency.lossChallenges != 0) currency.lossChallenges.toFloat()
            .div(totalCount).times(100) else 0f
        val tiePercent =
            if (currency.tieChallenges != 0) currency.tieChallenges.toFloat().div(totalCount)
                .times(100) else 0f

        // Non-zero shares show at least 1%, and the total is kept at 100% at most
        var rWinPercent = if (winPercent > 0f && winPercent.roundToInt() == 0) 1 else winPercent.roundToInt()
        var rTiePercent = if (tiePercent > 0f && tiePercent.roundToInt() == 0) 1 else tiePercent.roundToInt()
        var rLossPercent = if (lossPercent > 0f && lossPercent.roundToInt() == 0) 1 else lossPercent.roundToInt()
        
        // Each step lowers the largest share by one until the total is 100. Example: win 0.4% becomes 1, tie 0.4%
        // becomes 1 and loss 99.2% becomes 99, for 101 in total, so loss drops to 98. When two
        // shares tie for largest, win is lowered first, then tie.
        while (rWinPercent + rTiePercent + rLossPercent > 100) {
            val maxPercent = maxOf(rWinPercent, rTiePercent, rLossPercent)
            when(maxPercent) {
                rWinPercent -> rWinPercent--
                rTiePercent -> rTiePercent--
                else -> rLossPercent--
            }
        }
        // The labels show the adjusted integers, while the pie chart below gets the raw float
        // shares, so a slice can differ slightly from its label.
        binding.tvWinPercentValue.text = "$rWinPercent%"

        binding.tvTiePercentValue.text = "$rTiePercent%"
        binding.tvLossesPercentValue.text = "$rLossPercent%"

        // Each call builds a new PieChart drawable, which replaces the previous image on
        // ivPieChart.
        val pieChart = PieChart()

        pieChart.setupSize(
            resources.getDimensionPixelSize(R.dimen.size_130dp),
            resources.getDimensionPixelSize(R.dimen.formation_margin_10),
            winPercent,
            tiePercent,
            lossPercent,
        )
        binding.ivPieChart.setImageDrawable(pieChart)
    }

    /**
     * Called by the switch view and after the profile loads. It takes the first entry whose
     * currency matches, so later duplicates are ignored.
     */
    override fun switchToCurrency(currency: Currency) {
        userProfile?.let {
            binding.tvCurrencySymbol.text = currency.symbol
            val currencyInfoArrays = it.currencyRelatedInfos
            var realInfo: CurrencyInfo? = null
            for (info in currencyInfoArrays) {
                if (info.currency == currency) {
                    realInfo = info
                    break
                }
            }

            if (realInfo != null) {
                setupCurrencyData(realInfo)
            } else {
                // When the profile has no entry for this currency, a default-constructed
                // CurrencyInfo is shown, so values from an earlier currency do not stay on screen.
                setupCurrencyData(CurrencyInfo())
            }
        }
    }
}
