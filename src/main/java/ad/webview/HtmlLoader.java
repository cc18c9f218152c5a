/*
 * Prepares the ad HTML and reports its entry page through LoadCallback.
 */
package ad.webview;

public interface HtmlLoader {

    void load(LoadCallback callback);
}
