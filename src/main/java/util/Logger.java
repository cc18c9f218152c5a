package util;

import android.util.Log;

/**
 * The SDK's log.
 */
public class Logger {
    public static final String TAG = "AdSdk";

    public static void log(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }
}
