// Stand-in for the IronSource mediation SDK (com.ironsource.sdk:mediationsdk, not served by the registry):
// no network. A load answers on the main looper, with no fill unless a test sets `fill`; a shown ad
// opens at once and closes after AD_MILLIS (a rewarded one gives its reward first).
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    /** Stand-in switch (not in the SDK): true makes every load fill with a plain ad. */
    public static boolean fill;
    public static final long AD_MILLIS = 5000;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;

    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO, BANNER }

    /**
     * init does nothing here, unlike the SDK, which starts itself for the app key and the listed
     * ad units.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... units) {}

    /**
     * setMetaData ignores its key and value here, unlike the SDK, which applies them.
     */
    public static void setMetaData(String key, String value) {}

    public static void setInterstitialListener(InterstitialListener listener) { interstitialListener = listener; }

    public static void setRewardedVideoListener(RewardedVideoListener listener) { rewardedVideoListener = listener; }

    public static boolean isInterstitialReady() { return interstitialReady; }

    public static boolean isRewardedVideoAvailable() { return rewardedVideoAvailable; }

    public static void loadInterstitial() {
        boolean filled = fill;
        post(() -> {
            interstitialReady = filled;
            if (filled) interstitialListener.onInterstitialAdReady();
            else interstitialListener.onInterstitialAdLoadFailed(noFill());
        }, 0);
    }

    public static void loadRewardedVideo() {
        boolean filled = fill;
        post(() -> {
            rewardedVideoAvailable = filled;
            rewardedVideoListener.onRewardedVideoAvailabilityChanged(filled);
        }, 0);
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            post(() -> interstitialListener.onInterstitialAdShowFailed(noFill()), 0);
            return;
        }
        interstitialReady = false;
        post(() -> {
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
        }, 0);
        post(() -> interstitialListener.onInterstitialAdClosed(), AD_MILLIS);
    }

    public static void showRewardedVideo() {
        if (!rewardedVideoAvailable) {
            post(() -> rewardedVideoListener.onRewardedVideoAdShowFailed(noFill()), 0);
            return;
        }
        rewardedVideoAvailable = false;
        post(() -> rewardedVideoListener.onRewardedVideoAdOpened(), 0);
        post(() -> {
            rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
            rewardedVideoListener.onRewardedVideoAdClosed();
        }, AD_MILLIS);
    }

    /**
     * The size is ignored here, unlike the SDK, whose banner takes that size.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        boolean filled = fill;
        post(() -> {
            if (banner.getBannerListener() == null) return;
            if (filled) {
                TextView text = new TextView(banner.getContext());
                text.setText("Ad");
                banner.addView(text);
                banner.getBannerListener().onBannerAdLoaded();
            } else {
                banner.getBannerListener().onBannerAdLoadFailed(noFill());
            }
        }, 0);
    }

    /**
     * Only the listener is cleared here; the SDK also tears down the banner's ad.
     */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) banner.setBannerListener(null);
    }

    private static IronSourceError noFill() {
        return new IronSourceError(509, "No fill");
    }

    private static void post(Runnable r, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delay);
    }
}
