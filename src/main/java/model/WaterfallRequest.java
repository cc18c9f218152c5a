/*
 * Holds a waterfall request's fields as given and builds the server's JSON body from them in
 * toJson. Each adapter in adapters becomes one entry of the networks array, paired by map lookup
 * with its values in params.
 */
package model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import core.AdNetworkAdapter;

/**
 * What the waterfall server is asked: placement, format, session and the networks that can serve.
 */
public class WaterfallRequest {
    public final String placementId;
    public final String adFormat;
    public final String sessionId;
    public final List<AdNetworkAdapter> adapters;
    public final Map<AdNetworkAdapter, List<Object>> params;

    public WaterfallRequest(String placementId, String adFormat, String sessionId, List<AdNetworkAdapter> adapters, Map<AdNetworkAdapter, List<Object>> params) {
        this.placementId = placementId;
        this.adFormat = adFormat;
        this.sessionId = sessionId;
        this.adapters = adapters;
        this.params = params;
    }

    /**
     * The body sent to the server; each network is named by its key.
     */
    public JSONObject toJson() throws JSONException {
        JSONArray networks = new JSONArray();
        // A null adapters list yields an empty networks array rather than an error.
        if (adapters != null) {
            for (AdNetworkAdapter adapter : adapters) {
                // An adapter with no values in params gets an empty params array; params itself
                // must be non-null whenever adapters has entries.
                List<Object> values = params.get(adapter);
                networks.put(new JSONObject()
                        .put("network", adapter.getNetworkInfo().getKey())
                        .put("params", values == null ? new JSONArray() : new JSONArray(values)));
            }
        }
        // JSONObject.NULL keeps session_id in the body as an explicit null, because org.json's put
        // removes a key given null; a null placementId or adFormat would drop its key that way.
        return new JSONObject()
                .put("placement", placementId)
                .put("format", adFormat)
                .put("session_id", sessionId == null ? JSONObject.NULL : sessionId)
                .put("networks", networks);
    }
}
