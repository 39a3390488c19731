package io.tordazo.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * Reads the active network from the system on every call, so a change in connectivity shows at
 * once.
 */
class Network(private val context: Context) : NetworkConnectivity {

    override fun getNetworkInfo(): NetworkInfo? =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    override fun isConnected(): Boolean = getNetworkInfo()?.isConnected == true
}
