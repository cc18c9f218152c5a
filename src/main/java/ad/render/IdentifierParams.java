/*
 * Builds a map of hashed device identifiers and serialises it to JSON, which buildIdentifierMap
 * stores under the u-id-map key. collectIdentifiers fills the map through addHashedIds, which adds
 * an MD5 and a SHA-1 hex digest of the Android ID when the matching HashConfig flags are on.
 */
package ad.render;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IdentifierParams {

    public HashConfig config;

    public IdentifierParams(HashConfig config) {
        this.config = config;
    }

    public final HashMap<String, String> buildIdentifierMap() {
        HashMap<String, String> params = new HashMap<>();
        params.put("u-id-map", toJson());
        return params;
    }

    /**
     * Digests are added only when id is null, and both calls in collectIdentifiers pass null; an
     * exception stops further additions but keeps entries already put.
     */
    public final void addHashedIds(Map<String, String> params, String id) {
        try {
            if (config.md5Enabled && (id == null)) {
                DeviceIdentity.getInstance();
                DeviceIdentity.getInstance();
                // digest may yield null or TEST_EMULATOR here, and either value is stored under
                // UM5 as is.
                params.put("UM5", DeviceIdentity.digest(DeviceIdentity.getAndroidId(), "MD5"));
            }
            if (config.sha1Enabled && (id == null)) {
                DeviceIdentity.getInstance();
                DeviceIdentity.getInstance();
                params.put("O1", DeviceIdentity.digest(DeviceIdentity.getAndroidId(), "SHA-1"));
            }
        } catch (Exception e) {
            return;
        }
    }

    public final String toJson() {
        Map<String, String> map = collectIdentifiers();
        return new JSONObject(map).toString();
    }

    public final Map<String, String> collectIdentifiers() {
        Map<String, String> params = new HashMap<>();
        try {
            if (config.providerEnabled) {
                DeviceIdentity.getInstance().getProvider();
            }

            addHashedIds(params, null);

        } catch (Exception ignored) {
            // Reached only when the provider step throws, since addHashedIds catches its own
            // exceptions; the hashed IDs are then still added.
            addHashedIds(params, null);
        }

        return params;
    }
}
