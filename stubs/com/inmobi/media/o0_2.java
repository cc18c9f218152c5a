// Stand-in for com.inmobi.media.o0_2 of the InMobi SDK (GIF player for API levels below 28): decodes
// the file with android.graphics.Movie.
package com.inmobi.media;

import android.graphics.Movie;

import java.io.IOException;

public class o0_2 extends n0_2 {
    public final Movie movie;

    public o0_2(String path) throws IOException {
        super(path);
        movie = Movie.decodeFile(path);
        if (movie == null) {
            throw new IOException("Not a GIF: " + path);
        }
    }
}
