// Stand-in for the Google Mobile Ads SDK's ad web view client (obfuscated name tg_2). It hands each
// request to interceptMraidRequest, which a subclass overrides; a returns null, so the WebView loads
// the request itself. The tracker observes the requests; enabled answers isEnabled.
package com.google.android.gms.internal.ads;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ads.internal.AdRequestTracker;
import ads.internal.AdWebView;
import ads.internal.AdWebViewClient;
import ads.internal.RequestObserver;

import java.util.Map;

public class tg_2 extends WebViewClient implements AdWebViewClient {
    public final boolean t;
    public RequestObserver u;
    public int width;
    public int height;

    public tg_2(AdWebView adWebView, AdRequestTracker tracker, boolean enabled) {
        this.u = tracker;
        this.t = enabled;
    }

    @Override
    public boolean isEnabled() {
        return this.t;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return interceptMraidRequest(view, request.getUrl().toString(), request.getRequestHeaders());
    }

    public WebResourceResponse interceptMraidRequest(WebView view, String url, Map<String, String> headers) {
        return a(url, headers);
    }

    public WebResourceResponse a(String url, Map<String, String> headers) {
        return null;
    }

    public void a(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
