/*
 * Immutable record of one ad network: numeric id, display name, and lookup key used by AdNetworks.
 */
package ads.mediation;

public final class NetworkInfo {
    public final int id;
    public final String name;
    public final String key;

    public NetworkInfo(int id, String name, String key) {
        this.id = id;
        this.name = name;
        this.key = key;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
