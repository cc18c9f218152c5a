/*
 * Base node of the ad layout tree: a type, a name, a kind, a Style and a list of tracking events,
 * plus layout fields that the main constructor sets to defaults. fireEvents passes each event
 * whose eventType matches to dispatchEvent, together with the caller's extras.
 */
package ad.render;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LayoutNode {
    public Object data;
    public Object tag;
    public String type;
    public String kind;
    public String name;
    public String value;
    public List<TrackingEvent> events;
    public Map<String, Object> properties;
    public LayoutNode parent;
    public LayoutNode sibling;
    public boolean enabled;
    public int weight;
    public String caption;
    public byte paddingTop;
    public byte paddingLeft;
    public byte paddingRight;
    public byte spacing;
    public Style style;
    public int zIndex;
    public int selectedIndex;
    public byte alignment;
    public String text;

    /**
     * The default node is a CONTAINER named "root" with an empty type and a default Style.
     */
    public LayoutNode() {
        this("", "root", "CONTAINER", new Style());
    }

    public final void setText(String txt) {
        // Stores the trimmed text; a null argument throws NullPointerException.
        text = txt.trim();
    }

    public final void setValue(String v) {
        value = v.trim();
    }

    public LayoutNode(String type, String name, String kind, Style st, List<TrackingEvent> events) {
        this.type = type;
        this.name = name;
        this.kind = kind;
        style = st;
        data = null;
        enabled = false;
        alignment = 0;
        caption = "";
        paddingTop = 0;
        paddingLeft = 0;
        paddingRight = 0;
        spacing = 2;
        zIndex = 0;
        selectedIndex = -1;
        value = "";
        new JSONObject();
        // Copies the given events into the node's own list, so later changes to the caller's list
        // do not affect the node.
        this.events = new LinkedList<>();
        this.events.addAll(events);
        properties = new HashMap<>();
    }

    public LayoutNode(String type, String key, String kind, Style st) {
        this(type, key, kind, st, new LinkedList());
    }

    public static void dispatchEvent(TrackingEvent event, Map<String, String> extras) {
        // Passes the event's URL and the caller's extras to p1_2.b, and passes that result, the
        // event's own extras and true on to g_2.d().g.
        com.inmobi.media.g_2.d().g(com.inmobi.media.p1_2.b(event.url, extras), event.extras, true);
    }

    public final void addEvents(List<TrackingEvent> events) {
        this.events.addAll(events);
    }

    public final void fireEvents(String eventType, Map<String, String> extras) {
        if (this.events.size() == 0) {
            return;
        }
        for (TrackingEvent event : this.events) {
            // Matching is exact and case-sensitive, and events fire in list order, so a duplicate
            // event fires twice.
            if (eventType.equals(event.eventType)) {
                dispatchEvent(event, extras);
            }
        }
    }
}
