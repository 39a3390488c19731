/*
 * Builds the modal shown after a lineup is created, which offers the next step: joining a
 * challenge for coins or rupees, topping up coins, or making a deposit. initView clears the
 * container, adds a header, then adds one or two action sections. Which sections appear depends on
 * friendly mode, the real-money build flag and the coin and INR balances read from DataManager.
 * Each section button leads to joinChallenge, topupCoins or deposit, and each of these dismisses
 * the dialog before opening a screen or sending a broadcast. The injected localStorage supplies
 * the profile and per-user settings that pick the deposit wording.
 */
package io.tordazo.ui.custom

import android.os.Bundle
import android.text.SpannableString
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.R
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.extensions.displayCurrency
import io.tordazo.extensions.makeVisible
import io.tordazo.ui.component.deposit.TopupCoinsActivity
import io.tordazo.ui.component.wallet.WalletActivity
import io.tordazo.utils.BroadcastManager
import io.tordazo.utils.DataManager
import io.tordazo.utils.DepositTargetScreen
import io.tordazo.utils.ScreenUtils
import io.tordazo.utils.StringUtils
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency

import javax.inject.Inject

@AndroidEntryPoint
class LineupCreatedDialog : Hilt_LineupCreatedDialog() {

    /**
     * Hilt injects this when the fragment attaches, so it is ready before onViewCreated calls
     * initView.
     */
    @Inject
    lateinit var localStorage: LocalStorage

    companion object {
        /**
         * showNow runs the fragment transaction synchronously, so the dialog is attached and its
         * view exists by the time this returns. The class name serves as the fragment tag.
         */
        fun create(fragmentManager: FragmentManager): LineupCreatedDialog {
            val dialog = LineupCreatedDialog()
            dialog.setStyle(
                STYLE_NORMAL, R.style.DefaultDialog
            )
            dialog.showNow(fragmentManager, LineupCreatedDialog::class.java.name)
            return dialog
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.dialog_lineup_created, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closes without any follow-up action, unlike the section buttons wired in initView.
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            dismiss()
        }

        initView()
    }

    private fun initView() {
        // Clearing first stops the content from doubling if initView runs again on the same view.
        // The header is added next, so it stays above the sections.
        requireView().findViewById<LinearLayout>(R.id.layoutContainer).removeAllViews()

        var tmpView = layoutInflater.inflate(
            R.layout.layout_lineup_created_header,
            requireView().findViewById<LinearLayout>(R.id.layoutContainer),
            false
        )
        requireView().findViewById<LinearLayout>(R.id.layoutContainer).addView(tmpView)

        // Texts for every branch are prepared here, although each branch reads only some of them.
        // playForCoinsButtonTitle is a var because the friendly, non-real-money branch replaces
        // it.
        val freeDescriptionTitle =
            getString(R.string.app_lineup_created_rm_friendly_play_for_free_description_title)
        var playForCoinsButtonTitle = getString(R.string.app_play_for_coins_button_title)
        val playForCoinsTitle = getString(R.string.app_lineup_created_play_for_coins_title)
        val ftpChallengeDescription =
            getString(R.string.app_lineup_created_ftp_play_challenge_description_title)
        // Puts the coin balance, formatted by displayCurrency, into the localized template as its
        // single argument.
        val ftpChallengeText = String.format(
            ftpChallengeDescription, DataManager.balanceCards.coins.displayCurrency()
        )
        val boldChallengeText = StringUtils.boldAndItalicText(ftpChallengeText)
        // Holds the profile stats kept for INR, or null when the profile has no INR entry. Only
        // its playedChallenge count is read below.
        val info = localStorage.userProfile.currencyRelatedInfos.find { it.currency == Currency.INR }
        // True only for a user with no INR history. The INR main balance must be at or below zero,
        // with a missing card counting as 0.0. The settings for the current user id must show no
        // deposits, with missing settings counting as 0. No INR challenges may have been played,
        // with missing info counting as 0. For example, balance 0.0 with depositCount 1 gives
        // false.
        val showFirstDeposit =
            (DataManager.balanceCards.inr?.mainBalance ?: 0.0) <= 0 && ((localStorage.userSettings.get(
                localStorage.user.id
            ))?.depositCount ?: 0) <= 0 && (info?.playedChallenge
                ?: 0) <= 0

        val rupeeDescription: SpannableString
        // Picks the text shown beside the deposit button. It is used only in the two real-money
        // cases where the INR balance is below 25.
        if (showFirstDeposit) {
            val firstDepositDescription =
                getString(R.string.app_lineup_created_rm_first_deposit_description_title)
            val firstDepositText = String.format(
                firstDepositDescription, "₹" + 3500.displayCurrency()
            )
            rupeeDescription = StringUtils.boldAndItalicText(firstDepositText)
        } else {
            val rmDepositDescription =
                getString(R.string.app_lineup_created_rm_deposit_description_title)
            val rmDepositText = String.format(rmDepositDescription, "₹" + 292.displayCurrency())
            rupeeDescription = StringUtils.boldAndItalicText(rmDepositText)
        }
        val depositButtonTitle = getString(R.string.app_deposit_rupees_button_title)

        val rmChallengeDescription =
            getString(R.string.app_lineup_created_rm_play_challenge_description_title)
        // Puts the INR main balance, with a rupee prefix, into the template. This text is shown
        // only when that balance is at least 25.
        val rmChallengeText = String.format(
            rmChallengeDescription, "₹" + DataManager.balanceCards.inr?.mainBalance?.displayCurrency()
        )
        val boldRupeeText = StringUtils.boldAndItalicText(rmChallengeText)
        val playForRupeesButtonTitle = getString(R.string.app_play_for_rupees_button_title)

        val topupDescription = getString(R.string.app_lineup_created_rm_topup_description_title)
        // Fills the template with a fixed string rather than a balance.
        val topupText = String.format(topupDescription, "50")

        val topupCoinsButtonTitle = getString(R.string.app_topup_coins_button_title)


        if (DataManager.isFriendlyMode()) {//show join a challenge option in case of friendly mode
            // Friendly mode uses one combined section whatever the balances. Only its title, body
            // text and coin button label depend on the real-money flag.
            tmpView = layoutInflater.inflate(
                R.layout.layout_play_friendly_mode,
                requireView().findViewById<LinearLayout>(R.id.layoutContainer),
                false
            )


            var playForFreeTitle = ""
            // Real-money builds keep the default coin button label and the plain description.
            // Other builds show the bold coin-balance text and switch the label to the
            // join-a-challenge title.
            if (Utils.isRealMoneyVersion()) {
                playForFreeTitle = getString(R.string.app_lineup_created_play_for_free_title)
                tmpView.findViewById<View>(R.id.layoutJoinChallenge)
                    .findViewById<TextView>(R.id.tvContent).text = freeDescriptionTitle
            } else {
                playForFreeTitle =
                    getString(R.string.app_lineup_created_ftp_play_challenge_title)
                tmpView.findViewById<View>(R.id.layoutJoinChallenge)
                    .findViewById<TextView>(R.id.tvContent)
                    .setText(boldChallengeText, TextView.BufferType.SPANNABLE)
                playForCoinsButtonTitle = getString(R.string.app_join_a_challenge_button_title)
            }

            tmpView.findViewById<View>(R.id.layoutJoinChallenge)
                .findViewById<TextView>(R.id.tvPlayForFree).text =
                playForFreeTitle

            tmpView.findViewById<View>(R.id.layoutJoinChallenge)
                .findViewById<TextView>(R.id.btnPlayForCoins).text =
                playForCoinsButtonTitle

            // In both builds, this section's coin button joins a coin challenge. btnTopupCoins is
            // looked up on the section root rather than inside layoutJoinChallenge.
            tmpView.findViewById<View>(R.id.layoutJoinChallenge)
                .findViewById<TextView>(R.id.btnPlayForCoins)
                .setOnClickListener {
                    joinChallenge(Currency.COINS)
                }

            tmpView.findViewById<TextView>(R.id.btnTopupCoins).setOnClickListener {
                topupCoins()
            }

            requireView().findViewById<LinearLayout>(R.id.layoutContainer).addView(tmpView)
        } else if (Utils.isRealMoneyVersion()) {
            // A missing INR card counts as 0.0, which places the user in one of the below-25
            // cases. For example, inr = 30.0 with coins = 40 reaches the last case: the rupee
            // section comes first with a button that joins an INR challenge, and the coin section
            // below it becomes a top-up offer.
            val coins = DataManager.balanceCards.coins
            val inr = DataManager.balanceCards.inr?.mainBalance ?: 0.0

            // Both sections are inflated without attaching, so each case can choose their order.
            // The rupee section goes on top exactly when inr is at least 25.
            val playForFreeView = layoutInflater.inflate(
                R.layout.layout_play_for_free,
                requireView().findViewById<LinearLayout>(R.id.layoutContainer),
                false
            )
            val playForRupeesView = layoutInflater.inflate(
                R.layout.layout_play_for_rupee,
                requireView().findViewById<LinearLayout>(R.id.layoutContainer),
                false
            )

            // The thresholds inr 25 and coins 50 split the balances into four cases, and each case
            // fills the same two views differently.
            if (inr < 25 && coins >= 50) {// free to play
                // There are enough coins, so the coin button joins a coin challenge, while the
                // rupee section asks for a deposit.
                playForFreeView.findViewById<TextView>(R.id.tvPlayFreeDes).text = freeDescriptionTitle
                playForFreeView.findViewById<TextView>(R.id.btnPlayForCoins).text =
                    playForCoinsButtonTitle
                playForFreeView.findViewById<TextView>(R.id.btnPlayForCoins).setOnClickListener {
                    joinChallenge(Currency.COINS)
                }

                playForRupeesView.findViewById<TextView>(R.id.tvPlayRupeeDes)
                    .setText(rupeeDescription, TextView.BufferType.SPANNABLE)
                playForRupeesView.findViewById<TextView>(R.id.btnDeposit).text = depositButtonTitle
                playForRupeesView.findViewById<TextView>(R.id.btnDeposit).setOnClickListener {
                    deposit()
                }
                requireView().findViewById<LinearLayout>(R.id.layoutContainer)
                    .addView(playForFreeView)
                requireView().findViewById<LinearLayout>(R.id.layoutContainer)
                    .addView(playForRupeesView)
            } else if (inr >= 25 && coins >= 50) {// paid to play
                // These are the same views as the first case, but the rupee button is relabeled to
                // join an INR challenge instead of opening the deposit screen.
                playForRupeesView.findViewById<TextView>(R.id.tvPlayRupeeDes)
                    .setText(boldRupeeText, TextView.BufferType.SPANNABLE)
                playForRupeesView.findViewById<TextView>(R.id.btnDeposit).text =
                    playForRupeesButtonTitle
                playForRupeesView.findViewById<TextView>(R.id.btnDeposit).setOnClickListener {
                    joinChallenge(Currency.INR)
                }

                playForFreeView.findViewById<TextView>(R.id.tvPlayFreeDes).text = freeDescriptionTitle
                playForFreeView.findViewById<TextView>(R.id.btnPlayForCoins).text =
                    playForCoinsButtonTitle
                playForFreeView.findViewById<TextView>(R.id.btnPlayForCoins).setOnClickListener {
                    joinChallenge(Currency.COINS)
                }

                requireView().findViewById<LinearLayout>(R.id.layoutContainer)
                    .addView(playForRupeesView)
                requireView().findViewById<LinearLayout>(R.id.layoutContainer)
                    .addView(playForFreeView)
            } else if (inr < 25 && coins < 50) {//cannot play
                // With too few coins, the coin section's title, text and button turn into a top-up
                // offer. The same btnPlayForCoins view now calls topupCoins.
                playForFreeView.findViewById<TextView>(R.id.tvPlayForFree).text = playForCoinsTitle
                playForFreeView.findViewById<TextView>(R.id.tvPlayFreeDes).text = topupText
                playForFreeView.findViewById<TextView>(R.id.btnPlayForCoins).text =
                    topupCoinsButtonTitle
                playForFreeView.findViewById<TextView>(R.id.btnPlayForCoins).setOnClickListener {
                    topupCoins()
                }

                playForRupeesView.findViewById<TextView>(R.id.tvPlayRupeeDes)
                    .setText(rupeeDescription, TextView.BufferType.SPANNABLE)
                playForRupeesView.findViewById<TextView>(R.id.btnDeposit).text = depositButtonTitle
                playForRupeesView.findViewById<TextView>(R.id.btnDeposit).setOnClickListener {
                    deposit()
                }
                requireView().findViewById<LinearLayout>(R.id.layoutContainer)
                    .addView(playForFreeView)
                requireView().findViewById<LinearLayout>(R.id.layoutContainer)
                    .addView(playForRupeesView)
            } else if (inr >= 25 && coins < 50) {//can play with paid money, but cannot play by free coins
                playForRupeesView.findViewById<TextView>(R.id.tvPlayRupeeDes)
                    .setText(boldRupeeText, TextView.BufferType.SPANNABLE)
                playForRupeesView.findViewById<TextView>(R.id.btnDeposit).text =
                    playForRupeesButtonTitle
                playForRupeesView.findViewById<TextView>(R.id.btnDeposit).setOnClickListener {
                    joinChallenge(Currency.INR)
                }

                playForFreeView.findViewById<TextView>(R.id.tvPlayForFree).text = playForCoinsTitle
                playForFreeView.findViewById<TextView>(R.id.tvPlayFreeDes).text = topupText
                playForFreeView.findViewById<TextView>(R.id.btnPlayForCoins).text =
                    topupCoinsButtonTitle
                playForFreeView.findViewById<TextView>(R.id.btnPlayForCoins).setOnClickListener {
                    topupCoins()
                }
                requireView().findViewById<LinearLayout>(R.id.layoutContainer)
                    .addView(playForRupeesView)
                requireView().findViewById<LinearLayout>(R.id.layoutContainer)
                    .addView(playForFreeView)
            }

        } else {//show join a challenge option in case of free to play mode
            // Coin-only builds outside friendly mode show a single section with the bold
            // coin-balance text. viewMarginTop is made visible only in this layout.
            tmpView = layoutInflater.inflate(
                R.layout.layout_join_or_create_challenge,
                requireView().findViewById<LinearLayout>(R.id.layoutContainer),
                false
            )
            tmpView.findViewById<TextView>(R.id.tvContent)
                .setText(boldChallengeText, TextView.BufferType.SPANNABLE)
            tmpView.findViewById<TextView>(R.id.btnPlayForCoins).setOnClickListener {
                joinChallenge(Currency.COINS)
            }
            tmpView.findViewById<TextView>(R.id.btnTopupCoins).setOnClickListener {
                topupCoins()
            }
            tmpView.findViewById<View>(R.id.viewMarginTop).makeVisible()

            requireView().findViewById<LinearLayout>(R.id.layoutContainer).addView(tmpView)
        }
    }

    /**
     * Dismisses first, then broadcasts the chosen currency so the challenges tab is shown for it.
     * context?.let skips the broadcast when the fragment has no context.
     */
    private fun joinChallenge(currency: Currency) {
        dismiss()
        context?.let {
            BroadcastManager.sendNotifyShowChallengesTabWithCurrency(
                it, currency
            )
        }
    }

    /**
     * The same top-up button leads to TopupCoinsActivity in real-money builds and to
     * WalletActivity otherwise.
     */
    private fun topupCoins() {
        dismiss()
        if (Utils.isRealMoneyVersion()) {
            context?.let { ScreenUtils.open(it, TopupCoinsActivity::class.java) }
        } else {
            context?.let { ScreenUtils.open(it, WalletActivity::class.java) }
        }
    }

    /**
     * Opens WalletActivity with the "targetScreen" extra set to DepositTargetScreen.DEPOSIT,
     * passed as a Parcelable. The wallet screen must read that same key.
     */
    private fun deposit() {
        dismiss()
        context?.let {
            val intent = Intent(it, WalletActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("targetScreen", DepositTargetScreen.DEPOSIT)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
