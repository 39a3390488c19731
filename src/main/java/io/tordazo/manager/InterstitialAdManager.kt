/*
 * Keeps one interstitial ad preloaded and shows it on request through the shared instance. A load
 * starts only when the consent manager allows ad requests, no load is running, and no fresh ad is
 * held; a held ad stays fresh for one hour after loading. showInterstitialIfAvailable calls its
 * callback right away when an ad is already showing or none is ready. Otherwise the dismiss or
 * show-failure handler calls it, so the caller continues either way. Each finished show discards
 * the ad and starts loading the next one.
 */
package io.tordazo.manager

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import io.tordazo.utils.Logger
import java.util.Date

class InterstitialAdManager {

    companion object {
        val shared = InterstitialAdManager()
    }

    private var interstitialAd: AdManagerInterstitialAd? = null
    private var adIsLoading: Boolean = false
    var isShowingAd = false

    private var loadTime: Long = 0

    fun loadInterstitialAd(context: Context) {

        // Because consent is checked here, the reloads triggered from the dismiss and failure
        // handlers are gated too.
        if (AdMobManager.shared.googleMobileAdsConsentManager?.canRequestAds != true) return

        // An expired ad is replaced as well.
        if (!adIsLoading && !isAdAvailable()) {
            adIsLoading = true
            val adRequest = AdManagerAdRequest.Builder().build()


            AdManagerInterstitialAd.load(context, AdMobUnit.INTERSTITIAL_AD_ID, adRequest, object : AdManagerInterstitialAdLoadCallback() {

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Logger.d("=====> InterstitialAdLoad load fail ${adError?.message}")
                    // A failed load leaves isAdAvailable false, so the next show or load call
                    // retries.
                    interstitialAd = null
                    adIsLoading = false
                }

                override fun onAdLoaded(ad: AdManagerInterstitialAd) {
                    Logger.d("=====>InterstitialAd load success")
                    interstitialAd = ad
                    adIsLoading = false
                    // Starts the one-hour freshness window that isAdAvailable measures.
                    loadTime = Date().time
                }
            })
        }
    }

    fun showInterstitialIfAvailable(activity: Activity, callback: () -> Unit = {}) {

        if (isShowingAd) {
            Logger.d("=====> <showInterstitialIfAvailable> callback when isShowingAd : ${isShowingAd}")
            callback()
            return
        }

        // Only a no-argument callback is given, so the caller cannot tell whether an ad was shown.
        if (!isAdAvailable()) {
            if (AdMobManager.shared.googleMobileAdsConsentManager?.canRequestAds == true) {
                loadInterstitialAd(activity)
            }
            Logger.d("=====> <showInterstitialIfAvailable> callback when !isAdAvailable()")
            callback()
            return
        }

        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null
                isShowingAd = false
                loadInterstitialAd(activity)
                Logger.d("=====> <showInterstitialIfAvailable> callback when onAdDismissedFullScreenContent")
                callback()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                interstitialAd = null
                isShowingAd = false
                loadInterstitialAd(activity)
                Logger.d("=====> <showInterstitialIfAvailable> callback when onAdFailedToShowFullScreenContent")
                callback()
            }

            override fun onAdShowedFullScreenContent() {
                Logger.d("====> <showInterstitialIfAvailable> onAdShowedFullScreenContent")
            }
        }

        // Set before show so that overlapping calls during display skip straight to their
        // callbacks.
        isShowingAd = true
        interstitialAd?.show(activity)
    }

    private fun isAdAvailable(): Boolean {
        // An ad loaded 90 minutes ago gives 5,400,000 ms, which is not below 3,600,000, so it
        // counts as unavailable and a show request triggers a reload instead.
        return interstitialAd != null && AdMobManager.shared.wasLoadTimeLessThanNHoursAgo(1, loadTime)
    }
}
