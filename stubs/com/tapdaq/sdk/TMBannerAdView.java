// Stand-in for the Tapdaq SDK's banner view (see core.SdkManager): no network; a load answers on the
// main looper, with no fill unless SdkManager.fill is set, and a loaded banner is a plain "Ad".
package com.tapdaq.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import core.SdkManager;
import listeners.BannerListener;
import model.BannerSize;

public class TMBannerAdView extends FrameLayout {
    private BannerSize size;
    private boolean ready;
    /** Counts loads and destroys, so an answer to an older load is dropped. */
    private int loads;

    public TMBannerAdView(Activity activity) {
        super(activity);
    }

    public TMBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner of the size for the placement. */
    public void y(Activity activity, String placement, BannerSize size, BannerListener listener) {
        this.size = size;
        int load = ++loads;
        boolean filled = SdkManager.fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (load != loads) return;
            if (filled) {
                removeAllViews();
                TextView text = new TextView(getContext());
                text.setText("Ad");
                text.setGravity(Gravity.CENTER);
                addView(text, new LayoutParams(-1, -1));
                ready = true;
                listener.didLoad();
            } else {
                listener.didFailToLoad("No fill");
            }
        });
    }

    public BannerSize getSize() {
        return size;
    }

    /** Whether a banner is loaded. */
    public boolean u() {
        return ready;
    }

    /** Destroys the banner. */
    public void s(Activity activity) {
        loads++;
        ready = false;
        removeAllViews();
    }
}
