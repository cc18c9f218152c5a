// Stand-in for the Tapdaq SDK's entry point (Tapdaq is not served by the registry): no network. One
// process-wide instance keeps the loaded full-screen ads by ad type and placement. A load answers on
// the main looper, with no fill unless a test sets `fill`; a shown ad is displayed at once and closed
// after AD_MILLIS (a rewarded one is verified first); a banner or native ad is a plain view showing "Ad".
package core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public class SdkManager {
    /** Stand-in switch (not in the SDK): true makes every load fill with a plain ad. */
    public static boolean fill;
    public static final long AD_MILLIS = 5000;
    /** Ad types, as the SDK numbers them. */
    protected static final int STATIC = 1, REWARDED = 3;
    private static SdkManager instance;
    private final Set<String> loaded = new HashSet<>();

    public static SdkManager getInstance() {
        if (instance == null) instance = new SdkManager();
        return instance;
    }

    public void loadInterstitial(Activity activity, String placement, TMAdListener listener) {
        load(STATIC, placement, listener);
    }

    public boolean isInterstitialReady(Activity activity, String placement) {
        return loaded.contains(STATIC + ":" + placement);
    }

    public void showInterstitial(Activity activity, String placement, TMAdListener listener) {
        show(STATIC, placement, listener);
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
