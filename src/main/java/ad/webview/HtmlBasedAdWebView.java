package ad.webview;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import jp.maio.sdk.android.HtmlBasedAdActivity;

public class HtmlBasedAdWebView extends WebView {

    public final CommandHandler commandHandler;

    public HtmlBasedAdWebView(Context context, AdApi adManager, HtmlLoader htmlLoader, final HtmlBasedAdActivity activity) {
        // Wraps the AdApi in an HtmlBasedCommandHandler so commands from the page reach the ad
        // API.
        this(context, new HtmlBasedCommandHandler(adManager), htmlLoader, activity);
    }

    public HtmlBasedAdWebView(Context context, CommandHandler commandHandler, HtmlLoader htmlLoader, final HtmlBasedAdActivity activity) {
        super(context);
        this.commandHandler = commandHandler;

        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d("CONSOLE", consoleMessage.message());
                // Only that exact message triggers the activity callback; every other console
                // message is just logged, and returning true marks each one as handled.
                if (consoleMessage.message().equals("Uncaught ReferenceError: Maio is not defined") && activity != null) {
                    activity.onScriptError();
                }
                return true;
            }
        });
        this.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // WebResourceError.getDescription needs API level 23, so on older devices load
                // errors are not logged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Logger.logError("HtmlBasedAdWebView", "Error: " + error.getDescription().toString(), null);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Logger.logError("HtmlBasedAdWebView", "request: " + request.getUrl(), null);
                // Only local files may load; every other request gets an empty response
                if (request.getUrl().getScheme().equals("file")) {
                    return null;
                }
                // Returning null lets the WebView fetch a resource itself, so file URLs get null
                // while every other scheme gets a response with no MIME type, encoding or data,
                // which keeps the page off the network.
                return new WebResourceResponse(null, null, null);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Logger.logError("HtmlBasedAdWebView", "call url: " + url, null);
                if (!url.startsWith("native://")) {
                    return false;
                }
                return HtmlBasedAdWebView.this.commandHandler.handle(new WebViewCallbackBridge(webView), url);
            }
        });

        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);

        htmlLoader.load(new LoadCallback() {
            @Override
            public void onLoaded(final String entryUrl) {
                // The loader can call back from another thread, so loadUrl is posted to the view's
                // thread; with no entry page the activity is told, as for a page script that fails.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (entryUrl != null) {
                            HtmlBasedAdWebView.this.loadUrl(entryUrl);
                        } else if (activity != null) {
                            activity.onScriptError();
                        }
                    }
                });
            }
        });
    }
}
