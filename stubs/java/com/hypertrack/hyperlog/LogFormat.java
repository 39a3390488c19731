// Stand-in for HyperLog (com.hypertrack.hyperlog.LogFormat): builds each stored log line; a subclass
// may override getFormattedLogMessage.
package com.hypertrack.hyperlog;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class LogFormat {
    private final String senderName;
    private final String deviceUUID;

    public LogFormat(Context context) {
        senderName = context.getPackageName();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceUUID = id != null ? id : "";
    }

    String formatLogMessage(int logLevel, String tag, String message) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return getFormattedLogMessage(levelName(logLevel), tag, message, format.format(new Date()),
                senderName, "Android-" + Build.VERSION.RELEASE, deviceUUID);
    }

    public String getFormattedLogMessage(String logLevelName, String tag, String message, String timeStamp,
                                         String senderName, String osVersion, String deviceUUID) {
        return timeStamp + " | " + senderName + " : " + osVersion + " | " + deviceUUID
                + " | [" + logLevelName + "/" + tag + "]: " + message;
    }

    private static String levelName(int logLevel) {
        switch (logLevel) {
            case Log.VERBOSE: return "VERBOSE";
            case Log.DEBUG: return "DEBUG";
            case Log.INFO: return "INFO";
            case Log.WARN: return "WARN";
            case Log.ERROR: return "ERROR";
            default: return "ASSERT";
        }
    }
}
