package io.tordazo.utils

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.tordazo.TordaZoApplication

object PresenterUtils {

    /**
     * A won challenge result allows the in-app review once a month: the flag is set and the main
     * screen is asked to show the review (CHECK_INAPP_REVIEW).
     */
    fun handleShowInAppReview(netResult: Int) {
        val context = TordaZoApplication.applicationContext() ?: return
        val localStorage = Utils.getLocalStorage(context) ?: return
        if (netResult > 0 && Utils.isDifferentMonthFromLastReview()) {
            localStorage.canShowInAppReview = true
            localStorage.inappReviewUpdateDate = System.currentTimeMillis()
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(BroadcastConstant.checkInappReview))
        }
    }

    fun shareForumContent(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, url)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
