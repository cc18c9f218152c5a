// Stand-in for com.inmobi.media.g_2 of the InMobi SDK (its tracker pinger): sends a GET to each
// tracking url through i1_2.
package com.inmobi.media;

import java.util.Map;

public class g_2 {
    static final g_2 INSTANCE = new g_2();

    public static g_2 d() {
        return INSTANCE;
    }

    /** Pings url with extras as request headers, on a new thread when inBackground is set. */
    public void g(String url, Map<String, String> extras, boolean inBackground) {
        j1_2 request = new j1_2("GET", url, null);
        if (extras != null) {
            request.b(extras);
        }
        Runnable ping = () -> new i1_2(request).b();
        if (inBackground) {
            new Thread(ping, "g").start();
        } else {
            ping.run();
        }
    }
}
