package com.dravezo.o_url_player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Map;

import events.PlayerEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's WebView player, inflated from activity_web_view (view_web).
 */
public class AnasMugallyPlayer extends WebView {

    private static final String EMBED_URL = "https://www.dailymotion.com/embed/video/";
    private static final String BRIDGE = "playerBridge";

    private Function1<? super PlayerEvent, Unit> eventListener;

    public AnasMugallyPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the Dailymotion player page for the params: "video" is the video's link without its
     * scheme (host/video/ID) or its id, the others go to the player's query. The player's
     * postMessage events (play, pause, video_end, ...) reach the event listener.
     */
    public void postParams(Map<String, String> params) {
        // Params must hold "video"; a missing key throws. Query and fragment are dropped:
        // "host/video/ID?t=3" keeps "host/video/ID".
        String video = params.get("video").split("[?#]")[0];
        // The id is the last path segment; a bare id has no slash, so the index is 0 and it stays
        // whole.
        Uri.Builder embed = Uri.parse(EMBED_URL + video.substring(video.lastIndexOf('/') + 1))
                .buildUpon().appendQueryParameter("api", "postMessage");
        // Every other param is appended to the query, encoded by Uri.Builder.
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (!param.getKey().equals("video")) embed.appendQueryParameter(param.getKey(), param.getValue());
        }
        // The script forwards only messages with event= followed by lowercase letters or
        // underscores.
        String page = "<html><body style=\"margin:0;background:#000\">"
                + "<iframe src=\"" + embed.build() + "\" width=\"100%\" height=\"100%\" frameborder=\"0\""
                + " allow=\"autoplay; fullscreen\"></iframe><script>"
                + "window.addEventListener('message', function(e) {"
                + " var m = /(?:^|&)event=([a-z_]+)/.exec(String(e.data));"
                + " if (m) " + BRIDGE + ".onEvent(m[1]); });"
                + "</script></body></html>";
        // Added before loading, since an interface only reaches pages loaded after it is added.
        addJavascriptInterface(new Bridge(), BRIDGE);
        // The base URL gives the page the player's site as its origin instead of a blank one.
        loadDataWithBaseURL("https://www.dailymotion.com", page, "text/html", "utf-8", null);
    }

    public void setEventListener(Function1<? super PlayerEvent, Unit> listener) {
        eventListener = listener;
    }

    /** Stops the page and destroys the WebView; it is not used afterwards. */
    public void release() {
        // Cleared first, so events already posted to the main thread find no listener.
        eventListener = null;
        removeJavascriptInterface(BRIDGE);
        stopLoading();
        destroy();
    }

    /** Called by the page's script on the WebView's bridge thread. */
    private class Bridge {
        @JavascriptInterface
        public void onEvent(String type) {
            // The bridge is called off the main thread; the listener runs on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (eventListener != null) eventListener.invoke(new PlayerEvent(type));
            });
        }
    }
}
