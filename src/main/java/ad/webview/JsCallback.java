/*
 * Sends a command result string back to the page under its callback id.
 */
package ad.webview;

public interface JsCallback {

    void sendResult(String id, String value);
}
