/*
 * Like BaseFirebaseActivity, but built on BaseDaggerActivity, so it also handles the notification
 * launch animation.
 */
package io.tordazo.ui.base

import io.tordazo.analytics.AnalyticsManager

abstract class BaseFirebaseDaggerActivity : BaseDaggerActivity() {

    override fun onResume() {
        super.onResume()
        AnalyticsManager.shared.logScreenViewEvent(this, javaClass.simpleName)
    }

}
