package waterfall;

import ads.mediation.AdManager;
import ads.mediation.AdMediator;
import ads.mediation.AdNetworks;
import model.WaterfallResponse;
import model.WaterfallTypeAdapter;

/**
 * Builds the item chain from a parsed response, keeping the server's order and giving each item
 * the registered adapter of its network.
 */
public class WaterfallFactory {
    public static WaterfallItem create(WaterfallResponse response, int adFormat, String placementId) {
        // One mediator lookup serves the whole chain.
        AdMediator mediator = AdManager.getInstanceOrDefault();
        WaterfallItem first = null;
        WaterfallItem last = null;
        for (WaterfallTypeAdapter entry : response.getItems()) {
            String networkName = AdNetworks.keyToName(entry.network);
            // The adapter is null when no adapter is registered for that network.
            WaterfallItem item = new WaterfallItem(networkName, entry.adUnitId, adFormat, placementId, mediator.getAdapter(networkName));
            if (first == null) {
                first = item;
            } else {
                // Appends at the tail, so the chain keeps the server's order.
                last.next = item;
            }
            last = item;
        }
        // Null when the response has no items, so callers must handle a missing waterfall.
        return first;
    }
}
