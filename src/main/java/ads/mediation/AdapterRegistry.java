/*
 * Tries to build one adapter per known network by reflection and registers each one found with the
 * shared mediator. Networks whose adapter class is absent, or cannot be built, are skipped without
 * error.
 */
package ads.mediation;

import java.util.List;
import java.util.Locale;

import core.AdNetworkAdapter;

// Utility class to instantiate and register network adapters
public class AdapterRegistry {
    public static String ADAPTER_CLASS_FORMAT = "com.tapdaq.adapters.TM%sAdapter";

    //Initialize adapters and register them
    public static void registerAdapters() {
        List<NetworkInfo> networks = AdNetworks.NETWORKS;
        for (NetworkInfo info: networks) {
            AdNetworkAdapter adapter = createAdapter(info);
            if (adapter != null) {
                // Goes through getInstanceOrDefault, so registering works even before any mediator
                // was created with an activity; in that case one with the default config is made.
                AdManager.getInstanceOrDefault().registerAdapter(adapter);
            }
        }

    }

    // Use reflection to initialize adapter class
    public static AdNetworkAdapter createAdapter(NetworkInfo info) {
        // The network's display name fills the %s in the class-name pattern, so each network needs
        // an adapter class named after its display name.
        String className = String.format(Locale.ENGLISH, ADAPTER_CLASS_FORMAT, info.getName());
        try {
            Class<?> adapterClass = Class.forName(className);
            Object obj = adapterClass.getConstructor().newInstance();
            if (obj != null && obj instanceof AdNetworkAdapter) {
                AdNetworkAdapter adapter = (AdNetworkAdapter) obj;
                adapter.setNetworkInfo(info);
                return adapter;
            }
        }
        catch (Exception ex) {
            return null;
        }
        return null;
    }
}
