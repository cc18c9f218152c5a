// Stand-in for the mediation SDK's stats event, sent as JSON.
package stats;

public class StatsEvent {
    public final String type;
    public final String placement;
    public final long time;

    public StatsEvent(String type, String placement, long time) {
        this.type = type;
        this.placement = placement;
        this.time = time;
    }
}
