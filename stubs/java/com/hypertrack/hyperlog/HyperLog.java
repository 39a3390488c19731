// Stand-in for HyperLog (com.hypertrack.hyperlog): logs to Logcat and, once initialized, appends each
// formatted line to a file in the app's files dir, which it can copy out and delete.
package com.hypertrack.hyperlog;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

public class HyperLog {
    private static final String LOG_FILE = "hyperlog.log";
    private static File logFile;
    private static LogFormat logFormat;
    private static int logLevel = Log.WARN;

    public static synchronized void initialize(Context context) {
        logFile = new File(context.getFilesDir(), LOG_FILE);
        logFormat = new LogFormat(context);
    }

    public static synchronized void setLogLevel(int level) {
        logLevel = level;
    }

    public static synchronized void setLogFormat(LogFormat format) {
        logFormat = format;
    }

    public static void e(String tag, String message) {
        if (Log.ERROR >= logLevel) Log.e(tag, message);
        store(Log.ERROR, tag, message);
    }

    private static synchronized void store(int level, String tag, String message) {
        if (logFile == null || message == null || message.isEmpty()) return;
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(logFormat.formatLogMessage(level, tag, message));
            writer.write('\n');
        } catch (IOException e) {
            Log.e("HyperLog", "can't write log file", e);
        }
    }

    /** Copies the logs written so far to a new file in the files dir; it doesn't exist if there are none. */
    public static synchronized File getDeviceLogsInFile(Context context) {
        File file = new File(context.getFilesDir(), "logs_" + System.currentTimeMillis() + ".txt");
        if (logFile != null && logFile.exists()) {
            try {
                Files.copy(logFile.toPath(), file.toPath());
            } catch (IOException e) {
                Log.e("HyperLog", "can't copy log file", e);
            }
        }
        return file;
    }

    public static synchronized void deleteLogs() {
        if (logFile != null) logFile.delete();
    }
}
