/*
 * Logs a screen view for dialog fragments on each resume, named by the subclass, but only while
 * there is a host activity.
 */
package io.tordazo.ui.base

import io.tordazo.analytics.AnalyticsManager

abstract class BaseFirebaseDaggerDialogFragment : BaseDaggerDialogFragment() {
    override fun onResume() {
        super.onResume()
        activity?.let {
            AnalyticsManager.shared.logScreenViewEvent(it, javaClass.simpleName)
        }
    }

}
