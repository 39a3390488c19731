/*
 * Wraps the HyperLog library for app logging. initLibrary must run first: it sets up storage,
 * allows only error-level entries and applies a custom format. logError and logInfo then record
 * prefixed messages. pushLogToServer uploads the collected device log file to Firebase Storage and
 * clears the logs once the upload succeeds.
 */
package io.tordazo.utils

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.hypertrack.hyperlog.HyperLog
import io.tordazo.extensions.toText
import java.util.Date

object HyperLogUtil {
    private const val TAG = "Logger"

    fun initLibrary(context: Context) {
        HyperLog.initialize(context)
        HyperLog.setLogLevel(Log.ERROR)
        HyperLog.setLogFormat(CustomLogMessageFormat(context))
    }

    fun logError(msg: String) {
        if (msg.isNotEmpty()) {
            // Empty messages are dropped.
            HyperLog.e(TAG, "ERROR: $msg")
        }
    }

    fun logInfo(msg: String) {
        if (msg.isNotEmpty()) {
            // Written with HyperLog.e so INFO lines still pass the Log.ERROR level set in
            // initLibrary; only the prefix tells them apart.
            HyperLog.e(TAG, "INFO: $msg")
        }
    }

    fun pushLogToServer(context: Context?) {
        context?.let {
            try {
                val logFile = HyperLog.getDeviceLogsInFile(it)
                if (logFile.exists()) {
                    val currentDate = Date(Dates.currentTime).toText(context, "yyyy-MM-dd'T'HHmmss")
                    val localStorage = Utils.getLocalStorage(context)
                    val id = localStorage?.user?.id
                    val firebaseStorage = Firebase.storage
                    val file = Uri.fromFile(logFile)
                    // Upload path is client_logs/<user id>/<timestamp>.log, so each push gets its
                    // own file under the user's folder.
                    val logRef = firebaseStorage.reference.child("client_logs/$id/$currentDate.log")
                    logRef.putFile(file).addOnSuccessListener {
                        // Logs are deleted only after a successful upload, so a failed upload
                        // keeps them for a later push.
                        HyperLog.deleteLogs()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
