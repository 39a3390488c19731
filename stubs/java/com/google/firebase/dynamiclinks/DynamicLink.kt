// Stand-in for Firebase Dynamic Links: builds the long link locally
// (<domainUriPrefix>/?link=...&apn=...&ibi=...), the form the real service also accepts.
package com.google.firebase.dynamiclinks

import android.app.ActivityThread
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DynamicLink internal constructor(val uri: Uri) {

    class Builder {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        /**
         * Calling a setter twice adds a second copy of its keys to the link here, while the real
         * builder keeps one value per key (the later one).
         */
        private val parameters = mutableListOf<Parameters>()

        fun setAndroidParameters(value: AndroidParameters) = apply { parameters += value }
        fun setIosParameters(value: IosParameters) = apply { parameters += value }
        fun setNavigationInfoParameters(value: NavigationInfoParameters) = apply { parameters += value }
        fun setGoogleAnalyticsParameters(value: GoogleAnalyticsParameters) = apply { parameters += value }
        fun setSocialMetaTagParameters(value: SocialMetaTagParameters) = apply { parameters += value }

        fun buildDynamicLink(): DynamicLink {
            val prefix = requireNotNull(domainUriPrefix) { "FDL domain is missing. Set with setDomainUriPrefix()." }
            val target = requireNotNull(link) { "Link must be set" }
            val builder = Uri.parse(prefix.trimEnd('/') + "/").buildUpon().appendQueryParameter("link", target.toString())
            parameters.flatMap { it.query.entries }.forEach { builder.appendQueryParameter(it.key, it.value) }
            return DynamicLink(builder.build())
        }

        /** There is no link-shortening service here: the short link is the long link. */
        fun buildShortDynamicLink(suffix: Int): Task<ShortDynamicLink> = try {
            // The suffix argument is not used here, while the real service uses it to choose
            // between a short and an unguessable path.
            val longLink = buildDynamicLink().uri
            Tasks.forResult<ShortDynamicLink>(object : ShortDynamicLink {
                override val shortLink: Uri = longLink
            })
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    open class Parameters internal constructor(internal val query: Map<String, String>)

    class AndroidParameters internal constructor(query: Map<String, String>) : Parameters(query) {
        class Builder(private val packageName: String) {
            constructor() : this(ActivityThread.currentApplication()?.packageName ?: "")

            var fallbackUrl: Uri? = null
            fun build() = AndroidParameters(queryOf("apn" to packageName, "afl" to fallbackUrl?.toString()))
        }
    }

    class IosParameters internal constructor(query: Map<String, String>) : Parameters(query) {
        class Builder(private val bundleId: String) {
            var appStoreId: String? = null
            fun build() = IosParameters(queryOf("ibi" to bundleId, "isi" to appStoreId))
        }
    }

    class NavigationInfoParameters internal constructor(query: Map<String, String>) : Parameters(query) {
        class Builder {
            var forcedRedirectEnabled: Boolean = false
            fun build() = NavigationInfoParameters(queryOf("efr" to if (forcedRedirectEnabled) "1" else null))
        }
    }

    class GoogleAnalyticsParameters internal constructor(query: Map<String, String>) : Parameters(query) {
        class Builder {
            var source: String? = null
            var medium: String? = null
            var campaign: String? = null
            fun build() = GoogleAnalyticsParameters(
                queryOf("utm_source" to source, "utm_medium" to medium, "utm_campaign" to campaign)
            )
        }
    }

    class SocialMetaTagParameters internal constructor(query: Map<String, String>) : Parameters(query) {
        class Builder {
            var title: String? = null
            var imageUrl: Uri? = null
            fun build() = SocialMetaTagParameters(queryOf("st" to title, "si" to imageUrl?.toString()))
        }
    }
}

private fun queryOf(vararg pairs: Pair<String, String?>): Map<String, String> =
    pairs.mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
