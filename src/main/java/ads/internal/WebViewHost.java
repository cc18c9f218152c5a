/*
 * Declares one accessor that returns an AdWebViewClient.
 */
package ads.internal;

public interface WebViewHost {
    AdWebViewClient getAdWebViewClient();
}
