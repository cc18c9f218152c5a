// Stand-in for Facebook Audience Network (see AudienceNetworkAds): a plain native ad, only a title.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {
    private String advertiserName;

    public NativeAd(Context context, String placementId) {}

    public LoadConfigBuilder buildLoadAdConfig() { return new LoadConfigBuilder(); }

    public void loadAd(LoadConfig config) {
        AudienceNetworkAds.answer(this, config, () -> advertiserName = "Ad");
    }

    public String getAdvertiserName() { return advertiserName; }
    /**
     * These always give null or false here; the SDK returns the loaded ad's text.
     */
    public String getAdBodyText() { return null; }
    public String getAdSocialContext() { return null; }
    public boolean hasCallToAction() { return false; }
    public String getAdCallToAction() { return null; }
    public String getSponsoredTranslation() { return null; }

    public void registerViewForInteraction(View view, MediaView media, ImageView icon, List<View> clickable) {}
    public void unregisterView() {}
}
