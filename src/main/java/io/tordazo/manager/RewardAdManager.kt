/*
 * Loads and shows one rewarded ad at a time, gated by the consent manager on AdMobManager.shared.
 * loadRewardAd caches a single ad and stamps its load time. showRewardAdIfAvailable shows that ad
 * only when isAdAvailable passes; otherwise it starts a load and returns without calling back. The
 * two flags block overlapping loads and shows, and the full-screen callback clears the ad after
 * dismissal or failure, so each show needs a fresh load.
 */
package io.tordazo.manager

import android.app.Activity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions

import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.utils.Logger

import java.util.Date

class RewardAdManager {

    var isLoadingAd = false
    var isShowingAd = false

    private var rewardedAd: RewardedAd? = null
    /**
     * Holds epoch millis from Date().time and keeps its old value after the ad is cleared.
     */
    private var loadTime: Long = 0

    companion object {
        /**
         * Single shared instance, so its flags and cached ad are common to every caller.
         */
        val shared = RewardAdManager()
    }

    fun loadRewardAd(
        localStorage: LocalStorage,
        activity: Activity,
        admobId: String,
        adTransactionId: String,
        callback: (Boolean) -> Unit = {}
    ) {
        val consentManager = AdMobManager.shared.googleMobileAdsConsentManager
        // Without consent to request ads this returns early, and the callback is never invoked.
        if (consentManager?.canRequestAds == true) {
            // We are able to load ads.
        } else return
        // The callback is also skipped when a load is in flight or a still-valid ad is already
        // cached.
        if (isLoadingAd || isAdAvailable()) {
            return
        }
        isLoadingAd = true
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            activity,
            admobId,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Logger.e("=====> RewardAd onAdFailedToLoad:" + adError.message)
                    isLoadingAd = false
                    rewardedAd = null
                    callback.invoke(false)
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    Logger.d("=====> RewardAd was loaded.")
                    isLoadingAd = false
                    rewardedAd = ad
                    // isAdAvailable checks this stamp, passing 1 as the hour limit to
                    // AdMobManager.shared.wasLoadTimeLessThanNHoursAgo.
                    loadTime = Date().time

                    // Reward verification carries adTransactionId as custom data plus the stored
                    // user id.
                    val options =
                        ServerSideVerificationOptions.Builder()
                            .setCustomData(adTransactionId)
                            .setUserId(localStorage.user.id)
                            .build()

                    rewardedAd?.setServerSideVerificationOptions(options)

                    callback.invoke(true)
                }
            },
        )
    }

    fun showRewardAdIfAvailable(
        localStorage: LocalStorage,
        activity: Activity,
        admobId: String,
        adTransactionId: String,
        callback: (Boolean) -> Unit = {}
    ) {
        // If the ad is already showing, do not show the ad again.
        if (isShowingAd) {
            return
        }

        // If the ad is not available, load the ad and return.
        if (!isAdAvailable()) {
            val consentManager = AdMobManager.shared.googleMobileAdsConsentManager
            if (consentManager?.canRequestAds == true) {
                // We are able to load ads.
            } else return

            // The caller's callback is not passed on, so nothing fires for this load; a later call
            // must show the ad.
            loadRewardAd(localStorage, activity, admobId, adTransactionId)
            return
        }

        // This is set before show. Both dismissal and show failure clear the ad and isShowingAd,
        // then invoke the callback with true or false.
        rewardedAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    Logger.d("======>Ad was clicked.")
                }

                override fun onAdDismissedFullScreenContent() {
                    Logger.d("======>Ad dismissed fullscreen content.")
                    rewardedAd = null
                    isShowingAd = false
                    callback.invoke(true)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    rewardedAd = null
                    isShowingAd = false
                    callback.invoke(false)
                }

                override fun onAdImpression() {
                    Logger.d("======>Ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    Logger.d("======>Ad showed fullscreen content.")
                }
            }

        if (rewardedAd != null) {
            isShowingAd = true
            // Options are reapplied with this call's transaction id and replace those attached at
            // load time.
            rewardedAd?.setServerSideVerificationOptions(
                ServerSideVerificationOptions.Builder()
                    .setCustomData(adTransactionId)
                    .setUserId(localStorage.user.id)
                    .build()
            )
            // The reward listener is empty, so the caller learns the outcome only through
            // dismissal or failure.
            rewardedAd?.show(activity) {
            }
        } else {
            Logger.e("======>The rewarded ad wasn't ready yet.")
        }
    }

    fun isAdAvailable(): Boolean {
        return rewardedAd != null && AdMobManager.shared.wasLoadTimeLessThanNHoursAgo(1, loadTime)
    }

    /**
     * Drops the cached ad without any other cleanup and clears both flags, so the next load is not
     * blocked.
     */
    fun resetRewardAd() {
        rewardedAd = null
        isLoadingAd = false
        isShowingAd = false
    }
}
