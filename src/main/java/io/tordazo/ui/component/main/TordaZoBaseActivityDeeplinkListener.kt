/*
 * Forwards a pending dynamic link's URI to the activity. Null data or a null link is ignored.
 */
package io.tordazo.ui.component.main

import com.google.firebase.dynamiclinks.PendingDynamicLinkData

internal class TordaZoBaseActivityDeeplinkListener(private val activity: TordaZoBaseActivity) :
    Function1<PendingDynamicLinkData?, Unit> {
    override fun invoke(data: PendingDynamicLinkData?) {
        data?.link?.let {
            activity.handleDeeplink(it)
        }
    }
}
