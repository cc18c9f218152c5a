/*
 * A tracking event that also carries a vendor key and verification parameters, and turns itself
 * into a JSON string with its type, URL, event type, event id and extras.
 */
package ad.render;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class VerificationEvent extends TrackingEvent {
    public final String vendorKey;
    public final String verificationParams;

    public VerificationEvent(String vendorKey, String verificationParams, String type, String url, Map<String, String> extras) {
        super(type, 0, url, extras);
        this.vendorKey = vendorKey;
        this.verificationParams = verificationParams;
    }

    @Override
    public final String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", this.type);
            json.put("url", this.url);
            json.put("eventType", this.eventType);
            json.put("eventId", this.eventId);
            // A null or empty vendor key or parameter string is left out of the JSON instead of
            // being written empty.
            if (!TextUtils.isEmpty(this.vendorKey)) {
                json.put("vendorKey", this.vendorKey);
            }
            if (!TextUtils.isEmpty(this.verificationParams)) {
                json.put("verificationParams", this.verificationParams);
            }
            Map<String, String> map = this.extras;
            // A null extras map is treated as an empty one.
            if (map == null) {
                map = new HashMap<>();
            }
            // The extras are passed to p1_2.c with "," as the separator, and its result becomes
            // the "extras" value.
            json.put("extras", com.inmobi.media.p1_2.c(map, ","));
        } catch (JSONException e) {
            // A JSON failure is reported, and an empty string is returned instead of partial JSON.
            com.inmobi.media.g1_2.a().f(new CrashEvent(e));
            return "";
        }
        return json.toString();
    }
}
