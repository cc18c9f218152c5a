// Stand-in for Google Mobile Ads (see MobileAds): loads one native ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) { this.builder = builder; }

    public void loadAd(AdRequest request) {
        MobileAds.answer(() -> {
            if (builder.onLoaded != null) builder.onLoaded.onNativeAdLoaded(new NativeAd("Ad"));
        }, error -> { if (builder.adListener != null) builder.adListener.onAdFailedToLoad(error); });
    }

    public static class Builder {
        private AdListener adListener;
        private NativeAd.OnNativeAdLoadedListener onLoaded;

        /**
         * The ad unit id is ignored here; the SDK loads from that unit.
         */
        public Builder(Context context, String adUnitId) {}

        public Builder withAdListener(AdListener listener) { adListener = listener; return this; }
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { onLoaded = listener; return this; }
        /**
         * The options are dropped here, unlike the SDK.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public AdLoader build() { return new AdLoader(this); }
    }
}
