package ad.render;

import java.util.Map;

/**
 * A url pinged when an event of eventType happens on a layout node; extras go along with the ping.
 */
public class TrackingEvent {
    /** Kind of tracker, where the ad's data names one. */
    public String type;
    public String url;
    public String eventType;
    public int eventId;
    public Map<String, String> extras;

    /**
     * type is left null here; extras is kept as passed, not copied, so later changes to the map
     * show through.
     */
    public TrackingEvent(String eventType, int eventId, String url, Map<String, String> extras) {
        this.eventType = eventType;
        this.eventId = eventId;
        this.url = url;
        this.extras = extras;
    }
}
