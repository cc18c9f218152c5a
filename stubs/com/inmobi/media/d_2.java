// Stand-in for com.inmobi.media.d_2 of the InMobi SDK (one cached asset): only the local file path
// the carried code reads.
package com.inmobi.media;

public class d_2 {
    /** Path of the asset's file on this device. */
    public String e;

    public d_2(String path) {
        this.e = path;
    }
}
