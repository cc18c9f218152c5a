// Stand-in for Google Mobile Ads (see MobileAds): a plain native ad, only a headline.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final String headline;

    public NativeAd(String headline) { this.headline = headline; }

    public String getHeadline() { return headline; }
    /**
     * These are always null here; the SDK returns the loaded ad's asset, or null when the ad lacks
     * it.
     */
    public String getBody() { return null; }
    public String getCallToAction() { return null; }
    public Image getIcon() { return null; }
    public String getPrice() { return null; }
    public String getStore() { return null; }
    public Double getStarRating() { return null; }
    public String getAdvertiser() { return null; }
    public MediaContent getMediaContent() { return null; }
    public void destroy() {}

    public interface Image {
        Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
