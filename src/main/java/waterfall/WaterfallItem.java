package waterfall;

import core.AdNetworkAdapter;

/**
 * One network's place in a waterfall. Items are chained through next, so the first item stands
 * for the whole waterfall.
 */
public class WaterfallItem {
    public final String networkName;
    public final String adUnitId;
    public final int adFormat;
    public final String placementId;
    /**
     * Null when no adapter was registered for the network.
     */
    public final AdNetworkAdapter adapter;
    /**
     * Set while WaterfallFactory builds the chain; null on the last item.
     */
    public WaterfallItem next;

    public WaterfallItem(String networkName, String adUnitId, int adFormat, String placementId, AdNetworkAdapter adapter) {
        this.networkName = networkName;
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
        this.placementId = placementId;
        this.adapter = adapter;
    }

    public String getNetworkName() {
        return networkName;
    }

    /**
     * Null when no adapter is registered for the network.
     */
    public AdNetworkAdapter getAdapter() {
        return adapter;
    }
}
