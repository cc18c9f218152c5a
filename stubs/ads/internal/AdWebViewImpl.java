// Stand-in for the Google Mobile Ads SDK's ad web view: a WebView that plays every AdWebView role.
// Setters keep their values for the matching getters; what the SDK would fill in stays null.
package ads.internal;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.internal.ads.c_2;
import com.google.android.gms.internal.ads.mm_2;
import com.google.android.gms.internal.ads.pm_2;
import com.google.android.gms.internal.ads.wg_2;
import com.google.android.gms.internal.ads.zzcgz;

import common.Predicate;
import wrapper.ObjectHandle;

import java.util.HashMap;
import java.util.Map;

public class AdWebViewImpl extends WebView implements AdWebView {
    public final zzcgz sdkInfo;
    public final AdOverlayController overlayController = new AdOverlayController();
    public final Map<String, JsHandler<? super AdWebView>> jsHandlers = new HashMap<>();
    public final Map<String, AdResource> resources = new HashMap<>();
    public final Map<Integer, Boolean> flags = new HashMap<>();
    public Context adContext;
    public AdWebViewClient adWebViewClient;
    public AdClickHandler adClickListener;
    public AdEventListener adListener;
    public AdOverlayListener adOverlayListener;
    public com.google.android.gms.ads.internal.overlay.zzl overlay;
    public com.google.android.gms.ads.internal.overlay.zzl overlayListener;
    public wg_2 adState;
    public mm_2 adSpec;
    public pm_2 adParams;
    public ObjectHandle adView;
    public String adUnitId;
    public boolean destroyed, closed, customClose, adVisible, interstitial, loading, testMode, flagEnabled, started;
    public int requestedOrientation = -1;
    public int visibilityState;

    public AdWebViewImpl(Context context, zzcgz sdkInfo) {
        super(context);
        this.adContext = context;
        this.sdkInfo = sdkInfo;
    }

    @Override public void stopLoadingAd() { stopLoading(); this.loading = false; }
    @Override public boolean isDestroyed() { return this.destroyed; }
    @Override public FutureResult<String> getJavascriptFuture() { return null; }
    @Override public void setRequestedOrientation(int orientation) { this.requestedOrientation = orientation; }
    @Override public Context getAdContext() { return this.adContext; }
    @Override public void setCustomClose(boolean enabled) { this.customClose = enabled; }
    @Override public boolean isClosed() { return this.closed; }
    @Override public void setAdClickListener(AdClickHandler handler) { this.adClickListener = handler; }
    @Override public void setAdVisible(boolean visible) { this.adVisible = visible; }
    @Override public void setInterstitial(boolean interstitial) { this.interstitial = interstitial; }
    @Override public void setContext(Context context) { this.adContext = context; }
    @Override public boolean applyFlag(boolean enabled, int flag) { this.flags.put(flag, enabled); return true; }
    @Override public AdWebViewClient getAdWebViewClient() { return this.adWebViewClient; }
    @Override public void setVisibilityState(int state) { this.visibilityState = state; }
    @Override public View getView() { return this; }
    @Override public boolean isRemoved() { return getParent() == null; }
    @Override public void setAdWebViewClient(AdWebViewClient client) { this.adWebViewClient = client; }
    @Override public mm_2 getAdSpec() { return this.adSpec; }
    @Override public com.google.android.gms.ads.internal.overlay.zzl getAdOverlay() { return this.overlay; }
    @Override public WebViewClient getCurrentWebViewClient() { return getWebViewClient(); }
    @Override public void setOverlay(com.google.android.gms.ads.internal.overlay.zzl overlay) { this.overlay = overlay; }
    @Override public void reloadAd() { reload(); }
    @Override public void addJavascriptInterface(String name, JsHandler<? super AdWebView> handler) { this.jsHandlers.put(name, handler); }
    @Override public wg_2 getAdState() { return this.adState; }
    @Override public void setAdState(wg_2 state) { this.adState = state; }
    @Override public AdClickHandler getAdClickListener() { return this.adClickListener; }
    @Override public void setAdListener(AdEventListener listener) { this.adListener = listener; }
    @Override public com.google.android.gms.ads.internal.overlay.zzl getOverlayListener() { return this.overlayListener; }
    @Override public void setOverlayListener(com.google.android.gms.ads.internal.overlay.zzl listener) { this.overlayListener = listener; }
    @Override public void clearAdContent() { loadUrl("about:blank"); }
    @Override public AdEventListener getAdListener() { return this.adListener; }
    @Override public boolean hasAdContent() { return getUrl() != null; }
    @Override public c_2 getAdHandle() { return null; }
    @Override public void setAdOverlayListener(AdOverlayListener listener) { this.adOverlayListener = listener; }
    @Override public Activity getActivity() { return this.adContext instanceof Activity ? (Activity) this.adContext : null; }
    @Override public ObjectHandle getAdView() { return this.adView; }
    @Override public void setFlagEnabled(boolean enabled) { this.flagEnabled = enabled; }
    @Override public pm_2 getAdParams() { return this.adParams; }
    @Override public void setAdInfo(mm_2 spec, pm_2 params) { this.adSpec = spec; this.adParams = params; }
    @Override public void finishLoading() { this.loading = false; }
    @Override public String getAdUnitId() { return this.adUnitId; }
    @Override public void registerJavascriptInterface(String name, JsHandler<? super AdWebView> handler) { this.jsHandlers.put(name, handler); }
    @Override public void putResource(String key, AdResource resource) { this.resources.put(key, resource); }
    @Override public zzcgz getSdkInfo() { return this.sdkInfo; }
    @Override public zza getAdAdapter() { return null; }
    @Override public AdMetrics getAdMetrics() { return null; }
    @Override public AdOverlayController getAdOverlayController() { return this.overlayController; }
    @Override public boolean isAdLoading() { return this.loading; }
    @Override public void setLoading(boolean loading) { this.loading = loading; }
    @Override public void registerJavascriptListener(String name, Predicate<JsHandler<? super AdWebView>> predicate) { }
    @Override public void resetAd() { clearAdContent(); this.closed = false; }
    @Override public void setTestMode(boolean enabled) { this.testMode = enabled; }
    @Override public boolean isInitialized() { return this.adWebViewClient != null; }
    @Override public void attachView(ObjectHandle view) { this.adView = view; }
    @Override public void loadHtmlContent(String baseUrl, String content, String mimeType) { loadDataWithBaseURL(baseUrl, content, mimeType, "UTF-8", null); }
    @Override public WebView getWebView() { return this; }
    @Override public void dismiss() { this.closed = true; }
    @Override public void onStart() { this.started = true; }
    @Override public void onStop() { this.started = false; }

    @Override
    public void destroy() {
        this.destroyed = true;
        super.destroy();
    }
}
