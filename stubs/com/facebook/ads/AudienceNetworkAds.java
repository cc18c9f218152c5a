// Stand-in for Facebook Audience Network (audience-network-sdk, not served by the registry): no
// network. A load answers on the main looper, with no fill unless a test sets `fill`; a shown
// interstitial is displayed at once and dismissed after AD_MILLIS.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    /** Stand-in switch (not in the SDK): true makes every load fill with a plain ad. */
    public static boolean fill;
    public static final long AD_MILLIS = 5000;

    /**
     * Does nothing here, while the real SDK starts its initialization.
     */
    public static void initialize(Context context) {}

    /** Stand-in helper: runs onFill, or tells the ad's listener there is no fill, on the main looper. */
    static void answer(Ad ad, Ad.LoadConfig config, Runnable onFill) {
        boolean filled = fill;
        post(() -> {
            if (filled) {
                onFill.run();
                if (config.listener != null) config.listener.onAdLoaded(ad);
            } else if (config.listener != null) {
                config.listener.onError(ad, new AdError(1001, "No Fill"));
            }
        }, 0);
    }

    static void post(Runnable r, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delay);
    }
}
