// Stand-in for the mediation SDK's ad unit settings: name, ad type, placement and impression caps.
package config;

import java.util.List;

import caps.Cap;

public class AdUnit {
    public final String name;
    public final int type;
    public final String placement;
    public final List<Cap> caps;

    public AdUnit(String name, int type, String placement, List<Cap> caps) {
        this.name = name;
        this.type = type;
        this.placement = placement;
        this.caps = caps;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getPlacement() {
        return placement;
    }

    public List<Cap> getCaps() {
        return caps;
    }
}
