/*
 * A layout node of kind GIF whose data is the e value of the cached asset found for the given
 * string, or null when none is cached. When an asset is found, one of two renderer types is built
 * from that same value.
 */
package ad.render;

import android.os.Build;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class GifNode extends LayoutNode {
    public com.inmobi.media.n0_2 renderer;

    public GifNode(String type, String key, Style st, String data, byte flags, JSONObject json) {
        this(type, key, st, data, new LinkedList(), flags, json);
    }

    public GifNode(String type, String key, Style st, String data, List<TrackingEvent> events, byte flags, JSONObject json) {
        super(type, key, "GIF", st, events);
        AssetCache.getInstance();
        com.inmobi.media.d_2 loadedData = AssetCache.getAsset(data);
        this.data = loadedData == null ? null : loadedData.e;
        if (loadedData != null) {
            try {
                String gifData = loadedData.e;
                // Below Android P (API 28) the o0_2 type is used; from P on, the l0_2 type.
                renderer = Build.VERSION.SDK_INT < Build.VERSION_CODES.P ? new com.inmobi.media.o0_2(gifData) : new com.inmobi.media.l0_2(gifData);
            } catch (Exception e) {
                // A failure while building leaves renderer null and is reported as a CrashEvent,
                // so the node is still created.
                renderer = null;
                com.inmobi.media.g1_2.a().f(new CrashEvent(e));
            }
        }
        // Flags become the alignment only when a JSON object is passed.
        if (json != null) {
            this.alignment = flags;
        }
    }
}
