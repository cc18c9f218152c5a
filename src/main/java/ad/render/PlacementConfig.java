/*
 * Parses placement settings from a JSON string through JsonMapper and fills a missing position or
 * enabled flag from a default config.
 */
package ad.render;

import org.json.JSONException;
import org.json.JSONObject;

public class PlacementConfig {
    public String position;
    public int offsetX;
    public int offsetY;
    public int marginX = 0;
    public int marginY = 0;
    public Boolean enabled;

    public PlacementConfig(String position, Boolean enabled) {
        this.position = position;
        this.enabled = enabled;
    }

    /**
     * Returns null when the string is not valid JSON or the mapper yields null. With a null
     * default, position falls back to "top-right" and enabled to true, so "{}" mapped to an empty
     * config gives top-right and enabled.
     */
    public static PlacementConfig parseConfig(String jsonPlacementInfo, PlacementConfig defaultConfig) {
        PlacementConfig result;
        JSONObject json;
        try {
            json = new JSONObject(jsonPlacementInfo);
            result = new JsonMapper<PlacementConfig>().fromJson(json, PlacementConfig.class);

            if (result != null) {
                if (result.position == null) {
                    result.position = (defaultConfig == null) ? "top-right" : defaultConfig.position;
                }
                if (result.enabled == null) {
                    // A non-null default must have enabled set, because it is unboxed here.
                    result.enabled = defaultConfig == null || defaultConfig.enabled.booleanValue();
                }
                return result;
            }
        } catch (JSONException exception) {
            return null;
        }

        return null;
    }
}
