// Stand-in for Google Mobile Ads (see MobileAds): where a native ad's media goes.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Empty here, while the SDK shows the content.
     */
    public void setMediaContent(MediaContent content) {}
}
