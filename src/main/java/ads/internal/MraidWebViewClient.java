/*
 * Intercepts resource requests from ad web views. Each request is first reported to an optional
 * observer. URLs whose file name is not mraid.js go to the superclass handler with a non-null
 * header map. For mraid.js, the code notifies the overlay controller and picks one of three
 * flag-stored script sources from the client and view state. It then builds the response from the
 * view's context, its SDK info and that source.
 */
package ads.internal;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.io.File;
import java.util.Collections;
import java.util.Map;

public class MraidWebViewClient extends com.google.android.gms.internal.ads.tg_2 {
    public MraidWebViewClient(AdWebView adWebView, AdRequestTracker tracker, boolean enabled) {
        super(adWebView, tracker, enabled);
    }

    public final WebResourceResponse interceptMraidRequest(WebView webView, String url, Map<String, String> headers) {
        String scriptSource;
        // Requests from any other WebView get null after a warning; nothing is reported to the
        // observer.
        if (!(webView instanceof AdWebView)) {
            AdLog.warn("Tried to intercept request from a WebView that wasn't an AdWebView.");
            return null;
        }
        AdWebView adWebView = (AdWebView) webView;
        // The observer hears every URL from an AdWebView before the mraid.js check, so it sees
        // both script and ordinary requests.
        RequestObserver observer = this.u;
        if (observer != null) {
            observer.onRequest(url, headers, 1);
        }
        // File.getName keeps the text after the last slash, so a URL ending in a path segment
        // named MRAID.JS matches case-insensitively, while one ending in mraid.js?v=1 does not.
        if (!"mraid.js".equalsIgnoreCase(new File(url).getName())) {
            if (headers == null) {
                headers = Collections.emptyMap();
            }
            return super.a(url, headers);
        }
        if (adWebView.getAdOverlayController() != null) {
            adWebView.getAdOverlayController().onScriptRequested();
        }
        // Precedence matters: an enabled client selects its script even when the view is
        // destroyed, and the destroyed-view script applies only to a disabled client.
        if (adWebView.getAdWebViewClient().isEnabled()) {
            scriptSource = FlagStore.instance().getValue(Flags.MRAID_SCRIPT_FOR_ENABLED_CLIENT);
        } else if (adWebView.isDestroyed()) {
            scriptSource = FlagStore.instance().getValue(Flags.MRAID_SCRIPT_FOR_DESTROYED_VIEW);
        } else {
            scriptSource = FlagStore.instance().getValue(Flags.MRAID_SCRIPT_DEFAULT);
        }
        zzt.zzc();
        return zzs.zzB(adWebView.getContext(), adWebView.getSdkInfo().a, scriptSource);
    }
}
