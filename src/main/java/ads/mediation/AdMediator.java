package ads.mediation;

import java.util.ArrayList;
import java.util.List;

import app.stats.ActivityContextProvider;
import core.AdNetworkAdapter;

/**
 * Keeps the network adapters registered for mediation, in registration order.
 */
public class AdMediator {
    public final ActivityContextProvider contextProvider;
    public final ConfigProvider configProvider;
    /**
     * Duplicates are allowed, and getAdapter returns the first match in registration order.
     */
    public final List<AdNetworkAdapter> adapters = new ArrayList<>();

    public AdMediator(ActivityContextProvider contextProvider, ConfigProvider configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public void registerAdapter(AdNetworkAdapter adapter) {
        // A second adapter for the same network never wins a lookup while the first is registered.
        adapters.add(adapter);
    }

    /**
     * Case-insensitive match on the network name. Returns null when no adapter is registered for it.
     */
    public AdNetworkAdapter getAdapter(String networkName) {
        for (AdNetworkAdapter adapter : adapters) {
            // A null networkName matches nothing, since equalsIgnoreCase returns false for null.
            if (adapter.getNetworkInfo().getName().equalsIgnoreCase(networkName)) {
                return adapter;
            }
        }
        return null;
    }
}
