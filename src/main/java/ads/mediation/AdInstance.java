/*
 * Ties one waterfall item to a placement id and tracks its load state, which starts as WAITING.
 * Code outside this class moves the state to LOADED or FAILED through setState, and isWaiting
 * turns false after any such change. The network name is read through the waterfall item, so that
 * item must be non-null.
 */
package ads.mediation;

import app.stats.ActivityContextProvider;
import waterfall.WaterfallItem;

public class AdInstance {
    public WaterfallItem waterfallItem;
    public LoadState state = LoadState.WAITING;
    public String placementId;

    public AdInstance(ActivityContextProvider contextProvider, WaterfallItem waterfallItem, String placementId) {
        this.waterfallItem = waterfallItem;
        this.placementId = placementId;
    }

    public WaterfallItem getWaterfallItem() {
        return waterfallItem;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getNetworkName() {
        return waterfallItem.getNetworkName();
    }

    public boolean isWaiting() {
        return state == LoadState.WAITING;
    }

    public void setState(LoadState state) {
        this.state = state;
    }

    public enum LoadState {
        FAILED,
        LOADED,
        WAITING
    }
}
