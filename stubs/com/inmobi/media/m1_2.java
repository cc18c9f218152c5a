// Stand-in for com.inmobi.media.m1_2 of the InMobi SDK (the ad container that receives the events
// of a landing page opened in a Custom Tab): only the members the carried code calls.
package com.inmobi.media;

import android.content.Context;

public class m1_2 {
    public final Context context;

    public m1_2(Context context) {
        this.context = context;
    }

    /** Opens the url without a Custom Tab, in the device's browser. */
    public void a(String url) {
        o1_2.h(context, url);
    }

    /** The Custom Tab showing the landing page came up; nothing to track in this stand-in. */
    public void e() {
    }

    /** The Custom Tab was hidden; nothing to track in this stand-in. */
    public void f() {
    }
}
