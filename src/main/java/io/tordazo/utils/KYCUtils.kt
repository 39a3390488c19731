package io.tordazo.utils

import android.content.Context

object KYCUtils {

    /**
     * Runs the callback directly; no basic info check is performed.
     */
    fun checkKYCBasicInfoStatus(
        context: Context,
        isFromDeposit: Boolean = false,
        callback: (() -> Unit) = {}
    ) {
        callback()
    }
}
