// Stand-in for the mediation SDK's impression cap: kind "ad_unit_cap" or "placement_cap", limit per period (ms).
package caps;

import java.util.List;

public class Cap {
    public final String kind;
    public final long period;
    public final Integer limit;
    public final List<String> placements;
    public final String label;

    public Cap(String kind, long period, Integer limit, List<String> placements, String label) {
        this.kind = kind;
        this.period = period;
        this.limit = limit;
        this.placements = placements;
        this.label = label;
    }

    public String getKind() {
        return kind;
    }

    public long getPeriod() {
        return period;
    }

    public Integer getLimit() {
        return limit;
    }

    public List<String> getPlacements() {
        return placements;
    }

    public String getLabel() {
        return label;
    }
}
