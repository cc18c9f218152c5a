package request;

import java.util.List;
import java.util.Map;

import core.AdNetworkAdapter;

/**
 * Receives the request data gathered from each adapter.
 */
public abstract class AdRequestCallback {
    /**
     * WaterfallRequester calls it once, before request returns, with entries in adapter order.
     */
    public abstract void onComplete(Map<AdNetworkAdapter, List<Object>> paramMap);
}
