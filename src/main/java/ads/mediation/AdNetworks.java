/*
 * Fixed table of supported ad networks, each with a numeric id, a display name and a lowercase
 * lookup key, plus linear lookups over it. The lookups differ in what they return on a miss, so
 * callers must check for the matching sentinel.
 */
package ads.mediation;

import java.util.Arrays;
import java.util.List;

public class AdNetworks {
    public static final List<NetworkInfo> NETWORKS = Arrays.asList(
            new NetworkInfo(0, "AdColony", "adcolony"),
            new NetworkInfo(1, "AdMob", "admob"),
            new NetworkInfo(2, "AppLovin", "applovin"),
            new NetworkInfo(3, "Chartboost", "chartboost"),
            new NetworkInfo(4, "Facebook", "facebook"),
            new NetworkInfo(5, "InMobi", "inmobi"),
            new NetworkInfo(6, "IronSource", "ironsource"),
            new NetworkInfo(7, "Maio", "maio"),
            new NetworkInfo(8, "Pangle", "tiktok"),
            new NetworkInfo(9, "Tapjoy", "tapjoy"),
            new NetworkInfo(10, "UnityAds", "unityads"),
            new NetworkInfo(11, "Vungle", "vungle")
    );

    public static int getCount() {
        return NETWORKS.size();
    }

    /**
     * Matches the display name case-insensitively, not the key, and returns -1 when nothing
     * matches.
     */
    public static int getIdByName(String name) {
        for (NetworkInfo info : NETWORKS) {
            if (info.getName().equalsIgnoreCase(name)) {
                return info.getId();
            }
        }
        return -1;
    }

    /**
     * On a miss this builds a fresh entry with id -1 instead of returning null, so callers never
     * need a null check here.
     */
    public static NetworkInfo getNetworkById(int id) {
        for (NetworkInfo info : NETWORKS) {
            if (info.getId() == id) {
                return info;
            }
        }
        return new NetworkInfo(-1, "Unknown", "unknown");
    }


    /**
     * Compares against the key, not the display name; a key with no entry comes back unchanged, so
     * the result can be a key rather than a name.
     */
    public static String keyToName(String key) {
        for (NetworkInfo info : AdNetworks.NETWORKS) {
            if (info.getKey().equalsIgnoreCase(key)) {
                return info.getName();
            }
        }
        return key;
    }

    /**
     * On a miss this returns an empty string, so getNameById(99) gives "".
     */
    public static String getNameById(int id) {
        for (NetworkInfo info : NETWORKS) {
            if (info.getId() == id) {
                return info.getName();
            }
        }
        return "";
    }
}
