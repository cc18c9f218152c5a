/*
 * Ad listener that also receives video errors by creative id.
 */
package ad.webview;

public interface VideoAdsListener extends AdCallback {
    void onVideoError(int creativeId);
}
