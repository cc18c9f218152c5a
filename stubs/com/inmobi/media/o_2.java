// Stand-in for com.inmobi.media.o_2 of the InMobi SDK (the web view that shows an HTML ad): only
// the close call the carried code makes.
package com.inmobi.media;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

public class o_2 extends WebView {

    public o_2(Context context) {
        super(context);
    }

    /** Closes the ad: takes the view off the screen and releases the web view. */
    public void L() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }
}
