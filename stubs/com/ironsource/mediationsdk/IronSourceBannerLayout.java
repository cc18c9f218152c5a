// Stand-in for the IronSource mediation SDK (see IronSource): a banner; a filled one shows the word "Ad".
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private BannerListener bannerListener;

    public IronSourceBannerLayout(Activity activity) { super(activity); }

    public BannerListener getBannerListener() { return bannerListener; }
    public void setBannerListener(BannerListener listener) { bannerListener = listener; }
}
