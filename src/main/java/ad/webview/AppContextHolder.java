/*
 * Keeps one process-wide Android Context in a static field for file-path lookups.
 */
package ad.webview;

import android.content.Context;

public class AppContextHolder {
    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static void initContext(Context _context) {
        // The first non-null context wins; getFilesDirPath needs initContext first.
        if (context == null) {
            context = _context;
        }
    }

    public static String getFilesDirPath() {
        return context.getFilesDir().getAbsolutePath();
    }
}
