// Stand-in for com.inmobi.ads.InMobiBanner of the InMobi SDK (the banner view): the member the
// carried callbacks call and the banner's callbacks class the crash handler looks at.
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;

import ad.render.BannerCallbacks;

public class InMobiBanner extends FrameLayout {

    public InMobiBanner(Context context) {
        super(context);
    }

    /** Drops the ad the banner shows, after a failed load or a dismissal. */
    public void d() {
        removeAllViews();
    }

    /** The banner's publisher callbacks. */
    public static class b_2 extends BannerCallbacks {
    }
}
