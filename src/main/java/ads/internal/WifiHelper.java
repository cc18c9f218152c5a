/*
 * The constructor looks up the WifiManager through the application context of the given Context
 * rather than through the Context itself.
 */
package ads.internal;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class WifiHelper {

    public WifiHelper(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

}
