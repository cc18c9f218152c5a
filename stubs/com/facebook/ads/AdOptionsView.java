// Stand-in for Facebook Audience Network (see AudienceNetworkAds): the ad-choices mark of a native ad.
package com.facebook.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd ad, ViewGroup nativeAdLayout) { super(context); }
}
