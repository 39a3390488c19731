package io.tordazo.manager

import android.app.Activity
import android.content.Context

/**
 * Ad consent for AdMobManager. No consent form is offered here: gathering consent completes at
 * once without an error, after which ads may be requested, and no privacy options form is
 * required.
 */
class GoogleMobileAdsConsentManager private constructor() {

    class FormError(val errorCode: Int, val message: String)

    var canRequestAds = false
        private set

    val isPrivacyOptionsRequired: Boolean
        get() = false

    fun gatherConsent(activity: Activity, onConsentGatheringComplete: (FormError?) -> Unit) {
        canRequestAds = true
        onConsentGatheringComplete(null)
    }

    fun showPrivacyOptionsForm(activity: Activity, onConsentFormDismissed: (FormError?) -> Unit) {
        onConsentFormDismissed(null)
    }

    companion object {
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager().also { instance = it }
            }
    }
}
