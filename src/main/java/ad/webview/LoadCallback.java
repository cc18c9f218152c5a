package ad.webview;

public interface LoadCallback {

    /**
     * entryUrl is the page the WebView should open, or null when there is none.
     */
    void onLoaded(String entryUrl);
}
