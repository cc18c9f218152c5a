package ad.render;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Type of the active network as ConnectivityManager names it (1 is Wi-Fi).
 */
public final class NetworkType {

    /**
     * Returns -1 when there is no context or no active network.
     */
    public static int get() {
        Context context = com.inmobi.media.l1_2.g();
        if (context == null) {
            return -1;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Otherwise a ConnectivityManager TYPE_ constant, for example 0 for mobile and 1 for
        // Wi-Fi.
        return info == null ? -1 : info.getType();
    }
}
