// Stand-in for Firebase Dynamic Links: a built short link (here the long link itself).
package com.google.firebase.dynamiclinks

import android.net.Uri

interface ShortDynamicLink {
    val shortLink: Uri?

    object Suffix {
        const val SHORT = 2
    }
}
