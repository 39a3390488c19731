/*
 * Starts app screens and outside store pages from any Context. Most methods build an Intent, put
 * extras in a Bundle under fixed string keys and call startActivity. Both open overloads also set
 * DataManager.canLogScreenViewEvent before starting. openMainScreenAndSentLoginEvent loads the
 * cached balance and starts a background affiliate request whose callback sends the login event
 * and user id. It then resets the task stack to the main activity. showSubscriptionView shows
 * PremiumSubscriptionFragment through Utils.currentFragmentManager instead of starting an
 * activity.
 */
package io.tordazo.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.android.billingclient.api.BillingClient
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.data.dto.notification.PushData
import io.tordazo.ui.component.cardshop.RewardsActivity
import io.tordazo.ui.component.main.TordaZoActivity
import io.tordazo.ui.component.premium.PremiumSubscriptionFragment
import io.tordazo.ui.component.profile.AccountProfileActivity
import io.tordazo.ui.component.profile.UserProfileActivity
import io.tordazo.ui.component.wallet.WalletActivity
import io.tordazo.utils.model.Currency
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ScreenUtils {
    /**
     * Currency defaults to INR and is stored as a Parcelable under shopCurrency, next to the shop
     * type string.
     */
    fun openCardShop(context: Context, type: String, currency: Currency = Currency.INR) {
        val bundle = Bundle()
        bundle.putString("shopType", type)
        bundle.putParcelable("shopCurrency", currency)
        val intent = Intent(context, RewardsActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    fun openPlayStore(context: Context, packageName: String) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=$packageName")
            )
            // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context, such as an
            // application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (anfe: android.content.ActivityNotFoundException) {
            // No Play Store app installed, fall back to the web page
            val intent = Intent(
                Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id=$packageName")
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    fun openAppleStore(context: Context) {
        val intent = Intent(
            Intent.ACTION_VIEW, Uri
                .parse("https://itunes.apple.com/app/idAPP_STORE_ID")
        )
        context.startActivity(intent)
    }

    fun openSubscriptionPage(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions"))
        context.startActivity(intent)
    }

    fun openOpponentProfile(context: Context, userId: String, teamName: String, allowSendMsg: Boolean = true) {
        // When Utils.canOpenProfileView rejects the team name, nothing starts and the caller gets
        // no signal.
        if (Utils.canOpenProfileView(teamName)) {
            val bundle = Bundle()
            bundle.putString("userId", userId)
            bundle.putBoolean("allowSendMsg", allowSendMsg)
            val intent = Intent(context, UserProfileActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    fun openMyProfile(context: Context, userId: String, targetScreen: ProfileTargetScreen) {
        val bundle = Bundle()
        bundle.putString("userId", userId)
        // The key targetScreen is also used by openWalletFlow, but there it holds a
        // DepositTargetScreen.
        bundle.putParcelable("targetScreen", targetScreen)
        val intent = Intent(context, AccountProfileActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    fun open(context: Context, activityName: Class<*>, bundle: Bundle) {
        // The flag is set before startActivity, so it is already true when the started screen
        // comes up.
        DataManager.canLogScreenViewEvent = true
        val intent = Intent(context, activityName)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * Works like the Bundle overload but adds no extras.
     */
    fun open(context: Context, activityName: Class<*>) {
        DataManager.canLogScreenViewEvent = true
        val intent = Intent(context, activityName)
        context.startActivity(intent)
    }

    fun openMainScreenAndSentLoginEvent(context: Context, localStorage: LocalStorage, pushData: PushData? = null) {
        // The balance is read from the cache synchronously, before the background request and the
        // launch.
        DataManager.loadBalanceFromCache(localStorage)
        // GlobalScope is not tied to any screen, so the request keeps running after this method
        // returns and the task is cleared.
        GlobalScope.launch {
            ApiUtils.getMobileAffiliateInfo {
                // The login event and the user id are sent only inside this callback, after
                // getMobileAffiliateInfo calls it.
                AnalyticsManager.shared.sentLoginEvent(context, localStorage)
                setUserIdentifier(context, localStorage)
            }
        }
        val bundle = Bundle().apply {
            putBoolean("FIRST_RUN", true)
            // KEY_PUSH_DATA is added only when pushData is not null.
            pushData?.let { putParcelable("KEY_PUSH_DATA", it) }
        }
        val intent = Intent(context, TordaZoActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every existing activity in the task, which
        // leaves the main activity as the only one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    fun setUserIdentifier(context: Context, localStorage: LocalStorage) {
        // Does nothing when mobileAffiliateInfo or its mauticId is null.
        localStorage.mobileAffiliateInfo?.mauticId?.let {
            AnalyticsManager.shared.setUserId(context, it)
        }
    }

    fun openDepositFlow(context: Context) {
        openWalletFlow(context, targetScreen = DepositTargetScreen.DEPOSIT)
    }

    fun openTopUpFlow(context: Context) {
        openWalletFlow(context, targetScreen = DepositTargetScreen.TOPUP)
    }

    /**
     * Shared by openDepositFlow and openTopUpFlow, which pass different DepositTargetScreen values
     * and are otherwise the same.
     */
    private fun openWalletFlow(context: Context, targetScreen: DepositTargetScreen) {
        val intent = Intent(context, WalletActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("targetScreen", targetScreen)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    fun showSubscriptionView(billingClient: BillingClient? = null) {
        // Does nothing when there is no current fragment manager.
        Utils.currentFragmentManager?.let {
            // The class name serves as the tag, so a call made while the fragment is already shown
            // does nothing. showNow commits at once, so the tag can be found right away.
            if (it.findFragmentByTag(PremiumSubscriptionFragment::class.java.name) == null) {
                PremiumSubscriptionFragment.newInstance(billingClient)
                    .showNow(it, PremiumSubscriptionFragment::class.java.name)
            }
        }
    }
}
