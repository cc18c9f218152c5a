/*
 * Declares one accessor that returns an AdMetrics value.
 */
package ads.internal;

public interface OverlaySource {
    AdMetrics getAdMetrics();
}
