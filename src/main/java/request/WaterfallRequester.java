/*
 * Gathers each adapter's request data for one ad format and hands the whole map to the callback on
 * the calling thread.
 */
package request;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import core.AdNetworkAdapter;

/**
 * Gathers each adapter's request data for a waterfall request.
 */
public class WaterfallRequester {
    public void request(List<AdNetworkAdapter> adapters, int adFormat, AdRequestCallback callback) {
        // Insertion order follows the adapter list; a null list still reaches the callback, with
        // an empty map.
        Map<AdNetworkAdapter, List<Object>> paramMap = new LinkedHashMap<>();
        if (adapters != null) {
            for (AdNetworkAdapter adapter : adapters) {
                paramMap.put(adapter, adapter.getRequestParams(adFormat));
            }
        }
        callback.onComplete(paramMap);
    }
}
