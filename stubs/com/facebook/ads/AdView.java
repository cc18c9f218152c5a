// Stand-in for Facebook Audience Network (see AudienceNetworkAds): a filled banner shows the word "Ad".
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize size) { super(context); }

    public LoadConfigBuilder buildLoadAdConfig() { return new LoadConfigBuilder(); }

    public void loadAd(LoadConfig config) {
        AudienceNetworkAds.answer(this, config, () -> {
            TextView text = new TextView(getContext());
            text.setText("Ad");
            removeAllViews();
            addView(text);
        });
    }
}
