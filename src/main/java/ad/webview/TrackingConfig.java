/*
 * Click log URL and log timeout used for ad info and view logs.
 */
package ad.webview;

public interface TrackingConfig {
    String getLogClickUrl();

    String getTrackingUrl();

    int getTimeoutMs();

    int getMaxRetries();
}
