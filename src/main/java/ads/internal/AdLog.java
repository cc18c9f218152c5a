/*
 * Sends warnings and errors to Logcat under the tag Ads; error also logs the throwable's stack
 * trace.
 */
package ads.internal;

import android.util.Log;

public final class AdLog {
    public static final String TAG = "Ads";

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
