package io.tordazo.utils

import android.content.Context

import com.hypertrack.hyperlog.LogFormat

/**
 * Log lines as HyperLogUtil stores them for upload: time, OS version, level, tag and message;
 * the sender and device id are left out, since the upload path already names the user.
 */
class CustomLogMessageFormat(context: Context) : LogFormat(context) {

    override fun getFormattedLogMessage(
        logLevelName: String,
        tag: String,
        message: String,
        timeStamp: String,
        senderName: String,
        osVersion: String,
        deviceUUID: String
    ): String {
        return "$timeStamp | $osVersion | [$logLevelName/$tag]: $message"
    }
}
