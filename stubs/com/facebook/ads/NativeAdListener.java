// Stand-in for Facebook Audience Network (see AudienceNetworkAds).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
