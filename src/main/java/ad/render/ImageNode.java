/*
 * A layout node of kind IMAGE whose data is the given string.
 */
package ad.render;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public final class ImageNode extends LayoutNode {
    public ImageNode(String type, String key, Style st, String data, byte flags, JSONObject json) {
        this(type, key, st, data, new LinkedList(), flags, json);
    }

    public ImageNode(String type, String key, Style st, String data, List<TrackingEvent> events, byte flags, JSONObject json) {
        super(type, key, "IMAGE", st, events);
        this.data = data;
        // Flags become the alignment only when a JSON object is passed; otherwise alignment keeps
        // its default of 0.
        if (json != null) {
            this.alignment = flags;
        }
    }
}
