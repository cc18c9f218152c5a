/*
 * Writes to Android's Log under one tag, at error, info, debug or warning level.
 */
package util;

import android.util.Log;

/**
 * The SDK's log.
 */
public class Logger {
    public static final String TAG = "AdSdk";

    public static void log(Throwable error) {
        // String.valueOf logs a missing message as the text "null"; the throwable's stack trace is
        // logged with it.
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }
}
