// Stand-in for Google Mobile Ads (play-services-ads, not served by the registry): no network. A load
// answers on the main looper, with no fill unless a test sets `fill`; a full-screen ad shows at once
// and is dismissed after AD_MILLIS.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class MobileAds {
    /** Stand-in switch (not in the SDK): true makes every load fill with a plain ad. */
    public static boolean fill;
    public static final long AD_MILLIS = 5000;

    /**
     * Completes on the main looper with an empty status, while the SDK reports each adapter's
     * state.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus() {}), 0);
    }

    /** Stand-in helper: runs onFill or onNoFill (with the no-fill error) on the main looper. */
    public static void answer(Runnable onFill, Consumer<LoadAdError> onNoFill) {
        boolean filled = fill;
        post(() -> {
            if (filled) onFill.run();
            else onNoFill.accept(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        }, 0);
    }

    /** Stand-in helper: a full-screen ad is shown, then gives its reward (if any) and is dismissed. */
    public static void play(Supplier<FullScreenContentCallback> callback, Runnable reward) {
        post(() -> { if (callback.get() != null) callback.get().onAdShowedFullScreenContent(); }, 0);
        post(() -> {
            if (reward != null) reward.run();
            if (callback.get() != null) callback.get().onAdDismissedFullScreenContent();
        }, AD_MILLIS);
    }

    private static void post(Runnable r, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delay);
    }
}
