// Stand-in for the Tapdaq debugger's banner view (see com.tapdaq.sdk.TMBannerAdView): a load through
// one network adapter or at the view's own size answers as the SDK's banner does.
package com.tapdaq.sdk.debug;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.tapdaq.sdk.TMBannerAdView;

import core.AdNetworkAdapter;
import listeners.BannerListener;
import model.BannerSize;
import sizes.AdSizes;

public class TDBannerAdViewDebugger extends TMBannerAdView {
    public TDBannerAdViewDebugger(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner at the view's current size (custom). */
    public void z(Activity activity, String placement, BannerListener listener) {
        float density = getResources().getDisplayMetrics().density;
        y(activity, placement, AdSizes.fromDimensions((int) (getWidth() / density), (int) (getHeight() / density)), listener);
    }

    /** Loads a banner of the size through the adapter. */
    public void B(Activity activity, String placement, BannerSize size, AdNetworkAdapter adapter, BannerListener listener) {
        y(activity, placement, size, listener);
    }

    /** Loads a banner at the view's current size through the adapter. */
    public void C(Activity activity, String placement, AdNetworkAdapter adapter, BannerListener listener) {
        z(activity, placement, listener);
    }
}
