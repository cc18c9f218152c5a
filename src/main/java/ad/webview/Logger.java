/*
 * Logging entry points that return at once unless LogSettings.logEnabled is set.
 */
package ad.webview;

public class Logger {
    public static void logEmpty() {
        logWithLevel("", 1);
    }

    public static void logWithLevel(String msg, int logLevel) {
        if (!LogSettings.isEnabled()) {
            return;
        }

    }

    public static void logDetailed(String caller, String status, String msg, Throwable e) {
        if (!LogSettings.isEnabled()) {
            return;
        }

    }

    /**
     * Only the throwable produces output: with logging on and e non-null, its stack trace is
     * printed.
     */
    public static void logError(String caller, String status, Throwable e) {
        if (!LogSettings.isEnabled()) {
            return;
        }
        if (e != null) {
            e.printStackTrace();
        }
    }
}
