/*
 * Routes the user after launch to onboarding, sign-in, team creation or the main screen. For users
 * who are not subscribed, it races an app-open ad against a three-second timer. Whichever finishes
 * first opens the main screen, and the ad callbacks cancel the timer. shouldDisplayMainScreen
 * stops a late ad callback from navigating again after the timer has already opened the main
 * screen.
 */
package io.tordazo.ui.component.welcome

import android.os.Bundle
import android.os.CountDownTimer
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.dto.notification.PushData
import io.tordazo.manager.AdMobManager
import io.tordazo.manager.AppOpenAdManager
import io.tordazo.mapper.PushDataMapper
import io.tordazo.network.model.user.User
import io.tordazo.ui.component.authorization.CreateUserActivity
import io.tordazo.ui.component.authorization.SignInActivity
import io.tordazo.ui.component.main.TordaZoActivity
import io.tordazo.ui.component.onboarding.OnboardingSlidesActivity
import io.tordazo.utils.KeyStoreManager
import io.tordazo.utils.Utils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WelcomeActivity : Hilt_WelcomeActivity() {

    private var countDownTimer: CountDownTimer? = null
    /**
     * Set to false once the main screen has opened; the ad callbacks check it so a callback that
     * arrives after navigation does nothing.
     */
    private var shouldDisplayMainScreen = true

    override fun gotoOnBoardingScreen() {
        open(OnboardingSlidesActivity::class.java)
        finish()
    }

    override fun navigateForward() {
        if (KeyStoreManager.isUserLoggedIn(localStorage)) {
            viewModel.fetchUserInfo(this@WelcomeActivity)
        } else {
            open(SignInActivity::class.java)
            finish()
        }
    }

    override fun checkArgumentsAndOpen(user: User) {
        // A user with no team is sent to create one first; subscription is checked only once a
        // team exists.
        if (Utils.teamEmpty(user.userTeam)) {
            open(CreateUserActivity::class.java)
            finish()
        } else {
            if (user.isUserSubscribed()) {
                openMainScreen()
            } else {
                // Each callback branch cancels the timer first, so the main screen opens from the
                // ad path or the timer path, not both.
                AdMobManager.shared.initAdmob(this@WelcomeActivity) { isInitialized ->
                    if (isInitialized) {
                        AppOpenAdManager.shared.loadAd(this@WelcomeActivity) { loadSuccess ->
                            countDownTimer?.cancel()
                            if (shouldDisplayMainScreen) {
                                if (loadSuccess) {
                                    AppOpenAdManager.shared.showAdIfAvailable(this@WelcomeActivity) {
                                        openMainScreen()
                                    }
                                } else {
                                    openMainScreen()
                                }
                            }
                        }
                    } else {
                        countDownTimer?.cancel()
                        if (shouldDisplayMainScreen) {
                            openMainScreen()
                        }
                    }
                }
                // Started right after AdMob initialisation is requested, so three seconds is the
                // longest wait if no ad callback arrives.
                createTimer()
            }
        }
    }

    // Opens the main screen after the timeout unless an ad is being shown
    private fun createTimer() {
        countDownTimer = object : CountDownTimer(3000L, 1000L) {
            // Intermediate ticks are ignored; only the timeout matters.
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // While an ad is on screen, navigation is left to the completion callback passed
                // to showAdIfAvailable.
                if (!AppOpenAdManager.shared.isShowingAd) {
                    openMainScreen()
                }
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops onFinish from opening the main screen after the activity is
        // destroyed.
        countDownTimer?.cancel()
    }

    private fun openMainScreen() {
        // Uses a parcelable from the launch intent if present, otherwise maps the raw extras; it
        // stays null when there are no extras.
        val pushData = intent.extras?.let {
            it.getParcelable<PushData>("KEY_PUSH_DATA") ?: PushDataMapper.map(it)
        }
        // The login event is sent without waiting, so navigation is not delayed by it.
        GlobalScope.launch {
            AnalyticsManager.shared.sentLoginEvent(this@WelcomeActivity, localStorage)
        }
        val bundle = Bundle().apply {
            putBoolean("FIRST_RUN", true)
            putParcelable("KEY_PUSH_DATA", pushData)
        }
        open(TordaZoActivity::class.java, bundle)
        finish()
        shouldDisplayMainScreen = false
    }
}
