// Stand-in for com.inmobi.ads.c_2 of the InMobi SDK: holds the publisher callbacks class b_2 that
// the crash handler looks at.
package com.inmobi.ads;

import com.inmobi.ads.controllers.PublisherCallbacks;

public class c_2 {

    public static class b_2 extends PublisherCallbacks {
    }
}
