package ad.render;

import android.util.Log;

/**
 * The SDK's log: level 1 is an error, 2 a debug line, anything else verbose.
 */
public final class Logger {
    public static void log(byte level, String tag, String message) {
        // Levels other than 1 and 2, including 0, log as verbose.
        Log.println(level == 1 ? Log.ERROR : level == 2 ? Log.DEBUG : Log.VERBOSE, tag, message);
    }
}
