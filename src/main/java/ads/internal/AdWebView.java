/*
 * Declares the full surface of a web view that hosts an ad. It merges many role interfaces with
 * methods that mirror android.webkit.WebView and android.view.View, such as loadUrl, loadData,
 * measure, getParent and setWebViewClient. On top of those it adds ad-specific state: spec and
 * parameter objects, click, event and overlay listeners, JavaScript handler registration,
 * visibility flags and lifecycle hooks. MraidWebViewClient shows the expected use. It casts an
 * intercepted WebView to this type after an instanceof check, then reads its overlay controller,
 * its ad web view client, its destroyed flag, its context and its SDK info.
 */
package ads.internal;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzl;
import com.google.android.gms.internal.ads.zzcgz;

import common.Predicate;
import wrapper.ObjectHandle;

public interface AdWebView extends AdClickSource, AdEventTarget, AdViewHost, MessageReceiver, WebViewHost, ContextSource, ScriptHost, VisibilitySource, SizeSource, zzl, OverlaySource, ActivitySource, RendererHost, SessionSource {
    void stopLoadingAd();

    /**
     * MraidWebViewClient consults this only when the ad web view client is not enabled, to pick
     * the script for a destroyed view.
     */
    boolean isDestroyed();

    FutureResult<String> getJavascriptFuture();

    void setRequestedOrientation(int orientation);

    Context getAdContext();

    void setCustomClose(boolean enabled);

    boolean isClosed();

    void setAdClickListener(AdClickHandler handler);

    void setAdVisible(boolean visible);

    void setInterstitial(boolean interstitial);

    void setContext(Context context);

    boolean applyFlag(boolean enabled, int flag);

    @Override
    AdWebViewClient getAdWebViewClient();

    void setVisibilityState(int state);

    @Override
    View getView();

    boolean isRemoved();

    /**
     * Separate from setWebViewClient: this pair deals in AdWebViewClient, whose isEnabled result
     * decides which mraid script MraidWebViewClient serves.
     */
    void setAdWebViewClient(AdWebViewClient client);

    boolean canGoBack();

    void destroy();

    @Override
    com.google.android.gms.internal.ads.mm_2 getAdSpec();

    com.google.android.gms.ads.internal.overlay.zzl getAdOverlay();

    WebViewClient getCurrentWebViewClient();

    void setOverlay(com.google.android.gms.ads.internal.overlay.zzl overlay);

    void reloadAd();

    /**
     * addJavascriptInterface, registerJavascriptInterface and registerJavascriptListener all take
     * a name. The first two bind a handler, and the third binds a Predicate over handlers.
     */
    void addJavascriptInterface(String name, JsHandler<? super AdWebView> handler);

    @Override
    Context getContext();

    int getHeight();

    @Override
    com.google.android.gms.internal.ads.wg_2 getAdState();

    ViewGroup.LayoutParams getLayoutParams();

    /**
     * Same signature as View.getLocationOnScreen, so a View subclass already satisfies it; that
     * method writes x and y into the first two slots of the array.
     */
    void getLocationOnScreen(int[] location);

    int getMeasuredHeight();

    int getMeasuredWidth();

    ViewParent getParent();

    int getWidth();

    void goBack();

    @Override
    void setAdState(com.google.android.gms.internal.ads.wg_2 state);

    AdClickHandler getAdClickListener();

    void setAdListener(AdEventListener listener);

    com.google.android.gms.ads.internal.overlay.zzl getOverlayListener();

    void setOverlayListener(com.google.android.gms.ads.internal.overlay.zzl listener);

    void clearAdContent();

    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    AdEventListener getAdListener();

    boolean hasAdContent();

    void measure(int widthMeasureSpec, int heightMeasureSpec);

    @Override
    com.google.android.gms.internal.ads.c_2 getAdHandle();

    void setAdOverlayListener(AdOverlayListener listener);

    @Override
    Activity getActivity();

    ObjectHandle getAdView();

    void setFlagEnabled(boolean enabled);

    void onPause();

    void onResume();

    @Override
    com.google.android.gms.internal.ads.pm_2 getAdParams();

    /**
     * Spec and params are set together here but read back separately through getAdSpec and
     * getAdParams.
     */
    void setAdInfo(com.google.android.gms.internal.ads.mm_2 spec, com.google.android.gms.internal.ads.pm_2 params);

    void finishLoading();

    String getAdUnitId();

    void registerJavascriptInterface(String name, JsHandler<? super AdWebView> handler);

    @Override
    void putResource(String key, AdResource resource);

    @Override
    zzcgz getSdkInfo();

    @Override
    zza getAdAdapter();

    @Override
    void setBackgroundColor(int color);

    void setOnClickListener(View.OnClickListener listener);

    void setOnTouchListener(View.OnTouchListener listener);

    void setWebChromeClient(WebChromeClient client);

    void setWebViewClient(WebViewClient client);

    @Override
    AdMetrics getAdMetrics();

    AdOverlayController getAdOverlayController();

    boolean isAdLoading();

    void setLoading(boolean loading);

    void registerJavascriptListener(String name, Predicate<JsHandler<? super AdWebView>> predicate);

    void resetAd();

    void setTestMode(boolean enabled);

    boolean isInitialized();

    void attachView(ObjectHandle view);

    void loadHtmlContent(String baseUrl, String content, String mimeType);

    WebView getWebView();

    void dismiss();

    void onStart();

    void onStop();
}
