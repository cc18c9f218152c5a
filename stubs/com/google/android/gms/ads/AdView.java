// Stand-in for Google Mobile Ads (see MobileAds): a filled banner shows the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) { super(context); }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String id) { adUnitId = id; }
    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize size) { adSize = size; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener listener) { adListener = listener; }

    /**
     * The unit id, size and request are ignored here, while the SDK needs both the unit id and the
     * size set before a load.
     */
    public void loadAd(AdRequest request) {
        MobileAds.answer(() -> {
            TextView text = new TextView(getContext());
            text.setText("Ad");
            removeAllViews();
            addView(text);
            if (adListener != null) adListener.onAdLoaded();
        }, error -> { if (adListener != null) adListener.onAdFailedToLoad(error); });
    }
}
