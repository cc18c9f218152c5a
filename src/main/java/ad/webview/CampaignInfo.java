/*
 * Zone identifiers plus mute and skip settings sent to the page.
 */
package ad.webview;

public interface CampaignInfo {
    int getZoneId();

    String getZoneEid();

    boolean isDefaultMute();

    boolean isAllowedSkip();

    int getSkippableAfterSec();
}
