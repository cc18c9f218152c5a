// Stand-in for Facebook Audience Network (see AudienceNetworkAds).
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private boolean loaded;
    private InterstitialAdListener listener;

    /**
     * The placement id is ignored here, while the Audience Network SDK requests ads for that
     * placement.
     */
    public InterstitialAd(Context context, String placementId) {}

    public LoadConfigBuilder buildLoadAdConfig() { return new LoadConfigBuilder(); }

    public void loadAd(LoadConfig config) {
        listener = (InterstitialAdListener) config.listener;
        AudienceNetworkAds.answer(this, config, () -> loaded = true);
    }

    public boolean isAdLoaded() { return loaded; }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        AudienceNetworkAds.post(() -> listener.onInterstitialDisplayed(this), 0);
        AudienceNetworkAds.post(() -> listener.onInterstitialDismissed(this), AudienceNetworkAds.AD_MILLIS);
        return true;
    }
}
