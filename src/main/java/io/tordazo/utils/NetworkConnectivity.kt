/*
 * Lets callers read the current NetworkInfo, which may be null, or ask whether a connection is
 * present.
 */
package io.tordazo.utils

import android.net.NetworkInfo

interface NetworkConnectivity {
    fun getNetworkInfo(): NetworkInfo?

    fun isConnected(): Boolean
}
