/*
 * Supplies the view token added to click URLs and view logs.
 */
package ad.webview;

public interface AdSession {
    String getViewToken();
}
