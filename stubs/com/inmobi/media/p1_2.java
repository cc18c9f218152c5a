// Stand-in for com.inmobi.media.p1_2 of the InMobi SDK (its network utilities): only the members
// the carried SDK code calls.
package com.inmobi.media;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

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

    /**
     * Fills url's macros: each key of extras found in url is replaced by its URL-encoded value.
     */
    public static String b(String url, Map<String, String> extras) {
        if (url == null || extras == null) {
            return url;
        }
        for (Map.Entry<String, String> macro : extras.entrySet()) {
            try {
                url = url.replace(macro.getKey(), URLEncoder.encode(String.valueOf(macro.getValue()), "UTF-8"));
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        return url;
    }

    /**
     * The map as key=value pairs joined by separator.
     */
    public static String c(Map<String, String> map, String separator) {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (joined.length() > 0) {
                joined.append(separator);
            }
            joined.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return joined.toString();
    }
}
