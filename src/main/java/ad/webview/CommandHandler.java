/*
 * Handles one native command URL, replying to the page through JsCallback.
 */
package ad.webview;

public interface CommandHandler {

    boolean handle(JsCallback webView, String urlString);
}
