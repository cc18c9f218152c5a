/*
 * Tracking settings and deliver-test flag used when decorating ad URLs.
 */
package ad.webview;

import org.json.JSONObject;

public interface MediaInfo {
    JSONObject toJson();

    TrackingConfig getTrackingConfig();

    String getDeliverTest();
}
