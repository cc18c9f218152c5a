// Stand-in for com.inmobi.media.n0_2 of the InMobi SDK: base type of its GIF players (o0_2, l0_2).
package com.inmobi.media;

public abstract class n0_2 {
    /** The GIF file played. */
    public final String path;

    public n0_2(String path) {
        this.path = path;
    }
}
