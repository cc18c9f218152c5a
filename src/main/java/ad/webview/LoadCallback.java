package ad.webview;

public interface LoadCallback {

    /**
     * entryUrl is the page the WebView should open.
     */
    void onLoaded(String entryUrl);
}
