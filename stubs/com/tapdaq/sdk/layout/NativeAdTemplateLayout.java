// Stand-in for the Tapdaq SDK's native ad template: a native ad shows as a plain "Ad".
package com.tapdaq.sdk.layout;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.NativeAd;

public class NativeAdTemplateLayout extends FrameLayout {
    public NativeAdTemplateLayout(Context context) {
        super(context);
    }

    /** Shows the ad in place of any shown before. */
    public void d(NativeAd ad) {
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText("Ad");
        addView(text);
    }

    /** Removes the shown ad. */
    public void b() {
        removeAllViews();
    }
}
