/*
 * Returns a callback result to the page by running its native_callback function in the WebView.
 */
package ad.webview;

import android.webkit.WebView;

public final class WebViewCallbackBridge implements JsCallback {
    public final WebView webView;

    public WebViewCallbackBridge(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void sendResult(String id, String result) {
        // id and result are inserted unquoted, so each must already be valid JavaScript, such as a
        // quoted string.
        String js = String.format("javascript:native_callback(%s,%s);", id, result);
        webView.evaluateJavascript(js, null);
    }
}
