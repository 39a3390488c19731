/*
 * Loads and shows at most one app-open ad at a time through the shared instance. loadAd refuses
 * while a load is running or a fresh ad is held, and it records the load time on success.
 * showAdIfAvailable shows the held ad only when it is under four hours old; otherwise it starts a
 * new load if consent allows and reports false. After the ad is dismissed or fails to show, it is
 * dropped and a replacement load begins, so a later show can find one ready. isShowingAd blocks a
 * second show during display.
 */
package io.tordazo.manager

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import io.tordazo.utils.Logger
import java.util.Date

class AppOpenAdManager {

    companion object {
        val shared = AppOpenAdManager()
    }

    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    var isShowingAd = false

    /**
     * Stays 0 until the first successful load and is then the epoch milliseconds of that load.
     */
    private var loadTime: Long = 0

    fun loadAd(context: Context, callback: (Boolean) -> Unit = {}) {

        Logger.d("=========> call loadAd app open")

        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable()) {
            // Here false means no new load was started, which also happens when a fresh ad is
            // already waiting to be shown.
            Logger.e("=========> <loadAd> App open callback because isLoadingAd: ${isLoadingAd} || isAdAvailable(): ${isAdAvailable()}")
            callback(false)
            return
        }

        isLoadingAd = true
        val request = AdManagerAdRequest.Builder().build()
        AppOpenAd.load(context, AdMobUnit.APP_OPEN_AD_ID, request, object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                Logger.d("=========>  <loadAd> onAdLoaded: App Open ad load success")
                appOpenAd = ad
                isLoadingAd = false
                loadTime = Date().time
                callback(true)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Logger.e("=========>  <loadAd> onAdFailedToLoad: App Open ad onAdFailedToLoad :" + loadAdError.message)
                isLoadingAd = false
                callback(false)
            }
        })
    }

    private fun isAdAvailable(): Boolean {
        // An ad loaded 5 hours ago counts as unavailable, so loadAd will replace it and
        // showAdIfAvailable will not show it.
        return appOpenAd != null && AdMobManager.shared.wasLoadTimeLessThanNHoursAgo(4, loadTime)
    }

    fun showAdIfAvailable(activity: Activity, callback: (Boolean) -> Unit = {}) {

        if (isShowingAd) {
            Logger.d("=========> <showAdIfAvailable> app Open showAdIfAvailable: ${isShowingAd}")
            callback(false)
            return
        }

        if (!isAdAvailable()) {
            Logger.d("=========> <showAdIfAvailable> app Open !isAdAvailable()")
            if (AdMobManager.shared.googleMobileAdsConsentManager?.canRequestAds == true) {
                // The callback below fires immediately with false; this load completes later and
                // serves only the next call.
                loadAd(activity)
            }
            callback(false)
            return
        }

        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                Logger.d("=========> <showAdIfAvailable> onAdDismissedFullScreenContent")
                // The reload checks consent here because loadAd itself does not.
                if (AdMobManager.shared.googleMobileAdsConsentManager?.canRequestAds == true) {
                    loadAd(activity)
                }
                // True is reported only after the user dismisses a shown ad.
                callback(true)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Logger.e("=========> <showAdIfAvailable> app Open onAdFailedToShowFullScreenContent :" + adError.message)
                appOpenAd = null
                isShowingAd = false
                if (AdMobManager.shared.googleMobileAdsConsentManager?.canRequestAds == true) {
                    loadAd(activity)
                }
                callback(false)
            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
            }
        }
        // Set before show so that any call arriving while the ad is on screen returns false at the
        // first guard.
        isShowingAd = true
        appOpenAd?.show(activity)
    }
}
