package ad.render;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Finds the browser to open Custom Tabs in.
 */
public final class BrowserPackageResolver {
    /**
     * The default browser's package when it offers the Custom Tabs service, else null.
     */
    public static String resolvePackageName(Context context) {
        // With no candidate list, only the default browser is checked; other Custom Tabs browsers
        // are not considered.
        return CustomTabsClient.getPackageName(context, null);
    }
}
