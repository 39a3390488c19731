/*
 * Fills a Firebase Dynamic Links builder for a challenge invite: the invite URL as the deep link,
 * the app prefix as domain, Android and iOS app targets, forced redirect and fixed analytics tags.
 * Each invocation sets these fields on whatever builder it is given.
 */
package io.tordazo.utils

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.googleAnalyticsParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.navigationInfoParameters

internal class ShareChallengeLinkBuilder(
    private val inviteLink: String,
    private val downloadLink: String
) : (DynamicLink.Builder) -> Unit {
    override fun invoke(builder: DynamicLink.Builder) {
        builder.link = Uri.parse(inviteLink)
        builder.domainUriPrefix = Utils.getAppDynamicLinkPrefix()
        builder.androidParameters("com.example.sportsapp") {
            // Only the real-money build falls back to the download page
            if (Utils.isRealMoneyVersion()) {
                fallbackUrl = Uri.parse(downloadLink)
            }
        }
        builder.iosParameters(Utils.iosBundleId()) {
            appStoreId = Utils.iOSAppStoreId()
        }
        builder.navigationInfoParameters  {
            // Forced redirect skips the Dynamic Links preview page and opens the target directly.
            forcedRedirectEnabled = true
        }
        // Fixed campaign tags, so every link built here reports the same source, medium and
        // campaign.
        builder.googleAnalyticsParameters {
            source = "app-invite"
            medium = "tr-share-link"
            campaign = "share-outside-tr"
        }
    }
}
