// Stand-in for com.inmobi.media.p1_2 of the InMobi SDK (its network utilities): only the members
// the carried SDK code calls.
package com.inmobi.media;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class p1_2 {

    /**
     * True when the device has a connected network, as ConnectivityManager reports it.
     */
    public static boolean g() {
        Context context = l1_2.g();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
