// Stand-in for com.inmobi.media.j1_2 of the InMobi SDK (one HTTP request: method, url, body
// parameters and extra headers); i1_2 runs it.
package com.inmobi.media;

import java.util.LinkedHashMap;
import java.util.Map;

import ad.render.RequestContext;

public class j1_2 {
    public final String method;
    public final String url;
    public final RequestContext context;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    /** Per-request flags the SDK sets; this stand-in does not read them. */
    public boolean w;
    public boolean o;

    public j1_2(String method, String url, RequestContext context) {
        this.method = method;
        this.url = url;
        this.context = context;
    }

    /** Adds body parameters (the query string of a GET). */
    public void g(Map<String, String> bodyParams) {
        params.putAll(bodyParams);
    }

    /** Adds request headers. */
    public void b(Map<String, String> extraHeaders) {
        headers.putAll(extraHeaders);
    }
}
