// Stand-in for the Tapdaq SDK's entry point (Tapdaq is not served by the registry): no network. One
// process-wide instance keeps the loaded full-screen ads by ad type and placement. A load answers on
// the main looper, with no fill unless a test sets `fill`; a shown ad is displayed at once and closed
// after AD_MILLIS (a rewarded one is verified first); a banner or native ad is a plain view showing "Ad".
// Its settings (user id, privacy, mute, ...) are kept in memory; it needs no start, so it is ready at once.
package core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import ads.NativeAd;
import ads.NativeAdOptions;
import com.tapdaq.sdk.a_2;

public class SdkManager {
    /** Stand-in switch (not in the SDK): true makes every load fill with a plain ad. */
    public static boolean fill;
    public static final long AD_MILLIS = 5000;
    /** Ad types, as the SDK numbers them. */
    protected static final int STATIC = 1, VIDEO = 2, REWARDED = 3;
    private static SdkManager instance;
    private final Set<String> loaded = new HashSet<>();
    private final Config config = new Config();

    /** The SDK's settings. */
    public static class Config {
        private String pluginVersion, userId, adMobContentRating = "";
        private boolean muted, autoReload, forwardUserId;
        private a_2 userSubjectToGdpr = a_2.UNKNOWN, gdprConsent = a_2.UNKNOWN, ageRestrictedUser = a_2.UNKNOWN,
                userSubjectToUSPrivacy = a_2.UNKNOWN, usPrivacy = a_2.UNKNOWN;

        public String getPluginVersion() { return pluginVersion; }
        public String getUserId() { return userId; }
        public boolean isMuted() { return muted; }
        public void setMuted(boolean muted) { this.muted = muted; }
        public boolean isAutoReload() { return autoReload; }
        public void setAutoReload(boolean autoReload) { this.autoReload = autoReload; }
        public boolean isForwardUserId() { return forwardUserId; }
        public void setForwardUserId(boolean forwardUserId) { this.forwardUserId = forwardUserId; }
        public a_2 getUserSubjectToGdpr() { return userSubjectToGdpr; }
        public a_2 getGdprConsent() { return gdprConsent; }
        public a_2 getAgeRestrictedUser() { return ageRestrictedUser; }
        public a_2 getUserSubjectToUSPrivacy() { return userSubjectToUSPrivacy; }
        public a_2 getUSPrivacy() { return usPrivacy; }
        public String getAdMobContentRating() { return adMobContentRating; }
        public void setAdMobContentRating(String rating) { this.adMobContentRating = rating; }
    }

    public static SdkManager getInstance() {
        if (instance == null) instance = new SdkManager();
        return instance;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public Config getConfig() {
        return config;
    }

    /** 1: ready (the stand-in needs no start). */
    public int getStatus() {
        return 1;
    }

    public void setUserId(Context context, String userId) { config.userId = userId; }
    public void setUserSubjectToGdpr(Context context, a_2 value) { config.userSubjectToGdpr = value; }
    public void setGdprConsent(Context context, a_2 value) { config.gdprConsent = value; }
    public void setAgeRestrictedUser(Context context, a_2 value) { config.ageRestrictedUser = value; }
    public void setUserSubjectToUSPrivacy(Context context, a_2 value) { config.userSubjectToUSPrivacy = value; }
    public void setUSPrivacy(Context context, a_2 value) { config.usPrivacy = value; }

    public void loadInterstitial(Activity activity, String placement, TMAdListener listener) {
        load(STATIC, placement, listener);
    }

    public boolean isInterstitialReady(Activity activity, String placement) {
        return loaded.contains(STATIC + ":" + placement);
    }

    public void showInterstitial(Activity activity, String placement, TMAdListener listener) {
        show(STATIC, placement, listener);
    }

    public void loadVideo(Activity activity, String placement, TMAdListener listener) {
        load(VIDEO, placement, listener);
    }

    public void showVideo(Activity activity, String placement, TMAdListener listener) {
        show(VIDEO, placement, listener);
    }

    public void loadRewardedVideo(Activity activity, String placement, TMAdListener listener) {
        load(REWARDED, placement, listener);
    }

    public boolean isRewardedVideoReady(Activity activity, String placement) {
        return loaded.contains(REWARDED + ":" + placement);
    }

    public void showRewardedVideo(Activity activity, String placement, TMAdListener listener) {
        show(REWARDED, placement, listener);
    }

    /** Returns the banner's view (width and height in dp); it shows the ad once loaded. */
    public View loadBanner(Activity activity, String placement, int width, int height, TMAdListener listener) {
        float density = activity.getResources().getDisplayMetrics().density;
        View view = plainAd(activity, listener);
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (width * density), (int) (height * density)));
        return view;
    }

    /** Returns the native ad's view; it shows the ad once loaded. */
    public View loadNativeAd(Activity activity, String placement, TMAdListener listener) {
        return plainAd(activity, listener);
    }

    /** Hands the listener a native ad once loaded. */
    public void loadNativeAd(Activity activity, String placement, NativeAdOptions options, TMAdListener listener) {
        boolean filled = fill;
        post(() -> {
            if (filled) {
                listener.didLoad(new NativeAd());
            } else {
                listener.didFailToLoad("No fill");
            }
        }, 0);
    }

    protected void load(int type, String placement, TMAdListener listener) {
        boolean filled = fill;
        post(() -> {
            if (filled) {
                loaded.add(type + ":" + placement);
                listener.didLoad();
            } else {
                listener.didFailToLoad("No fill");
            }
        }, 0);
    }

    protected void show(int type, String placement, TMAdListener listener) {
        if (!loaded.remove(type + ":" + placement)) return;
        post(listener::didDisplay, 0);
        post(() -> {
            if (type == REWARDED) listener.didVerify();
            listener.didClose();
        }, AD_MILLIS);
    }

    protected View plainAd(Activity activity, TMAdListener listener) {
        FrameLayout view = new FrameLayout(activity);
        boolean filled = fill;
        post(() -> {
            if (filled) {
                TextView text = new TextView(activity);
                text.setText("Ad");
                view.addView(text);
                listener.didLoad();
            } else {
                listener.didFailToLoad("No fill");
            }
        }, 0);
        return view;
    }

    protected static void post(Runnable r, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delay);
    }
}
