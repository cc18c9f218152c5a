// Stand-in for the Google Mobile Ads SDK's utilities (obfuscated name zzs). zzB answers with the given
// script source as a local JavaScript response instead of fetching it over the network.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

public final class zzs {
    public static WebResourceResponse zzB(Context context, String sdkVersion, String script) {
        return new WebResourceResponse("application/javascript", "UTF-8", new ByteArrayInputStream(script.getBytes(StandardCharsets.UTF_8)));
    }
}
