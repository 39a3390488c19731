/*
 * Gathers user consent through a consent manager and starts the Mobile Ads SDK once that consent
 * allows ad requests. It also shows the privacy-options form and offers a freshness check that the
 * ad managers use. initAdmob requests consent asynchronously and also checks canRequestAds right
 * away, so the SDK can start from whichever path first sees permission. The atomic flag lets only
 * the first of those paths start the SDK and fire the callback. The shared instance holds the
 * consent manager that the app-open and interstitial managers read before loading.
 */
package io.tordazo.manager

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.google.android.gms.ads.MobileAds
import io.tordazo.utils.Logger
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

open class AdMobManager {

    companion object {
        val shared = AdMobManager()
    }

    /**
     * getAndSet checks and marks in one step, so when both the immediate check and the consent
     * callback pass, only the first call initializes the SDK; the second returns without invoking
     * its callback.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null

    fun initAdmob(activity: Activity, callback: (Boolean) -> Unit = {}){
        Logger.d("=========> initAdmob")
        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(activity)

        googleMobileAdsConsentManager?.let { consentManager ->
            consentManager.gatherConsent(activity) { consentError ->
                consentError?.let {
                    Logger.e("======> <initAdmob> googleMobileAdsConsentManager error ${it.errorCode}: ${it.message}")
                }

                if (consentManager.canRequestAds) {
                    Logger.d("=========> <initAdmob> call initializeMobileAdsSdk from canRequestAds")
                    initializeMobileAdsSdk(activity, callback)
                }else{
                    // Reports false when the consent outcome does not permit requests, even if
                    // consent gathering itself raised no error.
                    callback(false)
                }
            }
        }

        // Covers consent already granted in an earlier session, so the SDK can start without
        // waiting for gatherConsent to call back.
        if (googleMobileAdsConsentManager?.canRequestAds == true) {
            Logger.d("=========> <initAdmob> call initializeMobileAdsSdk from googleMobileAdsConsentManager?.canRequestAds")
            initializeMobileAdsSdk(activity, callback)
        }
    }

    private fun initializeMobileAdsSdk(activity: Activity, callback: (Boolean) -> Unit = {}) {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            Logger.d("=========> initializeMobileAdsSdk return")
            return
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(activity)
        Logger.d("=========> initializeMobileAdsSdk callback")
        callback(true)
    }

    fun showPrivacyOptionsForm(activity: Activity) {
        googleMobileAdsConsentManager?.let {
            // The form is shown only when the consent manager reports it as required; a form error
            // appears as a short toast.
            if (it.isPrivacyOptionsRequired) {
                it.showPrivacyOptionsForm(activity) { formError ->
                    if (formError != null) {
                        Toast.makeText(activity, formError.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }


    /**
     * For example, numHours 4 gives a limit of 14,400,000 ms, and a load 3 hours ago (10,800,000
     * ms) returns true. A loadTime of 0 yields the full epoch time as the difference, so it
     * returns false.
     */
    fun wasLoadTimeLessThanNHoursAgo(numHours: Long, loadTime: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }
}
