// Stand-in for com.inmobi.ads.b_2 of the InMobi SDK: holds the publisher callbacks class a_2 that
// the crash handler looks at.
package com.inmobi.ads;

import com.inmobi.ads.controllers.PublisherCallbacks;

public class b_2 {

    public static class a_2 extends PublisherCallbacks {
    }
}
