/*
 * Reads the duration from a movie header in box-structured media data held in a ByteBuffer and
 * converts it to milliseconds. It caches any positive result.
 */
package ads.internal;

import com.google.android.gms.internal.ads.ng_2;
import com.google.android.gms.internal.ads.y20;
import com.google.android.gms.internal.ads.yx;
import com.google.android.gms.internal.ads.z20;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class Mp4DurationReader {
    /**
     * Zero means not read yet; a failed read leaves it at zero, so the next call parses again.
     */
    public long duration;

    public Mp4DurationReader() {
    }

    /** Returns the movie duration in milliseconds, cached after the first successful read; 0 on failure. */
    public final long readDurationMs(ByteBuffer byteBuffer) {
        if (this.duration > 0L) {
            return this.duration;
        }
        try {
            // The duplicate has its own position and limit, so flipping it leaves the caller's
            // buffer untouched while making the bytes written so far the readable range.
            ByteBuffer copy = byteBuffer.duplicate();
            ((Buffer) copy).flip();
            ng_2 source = new ng_2(copy);
            Iterator<z20> iterator = new y20(source, BoxParsers.defaultParser).n().iterator();
            MovieHeader header;
            yx movieBox;
            while (true) {
                boolean hasNext = iterator.hasNext();
                header = null;
                if (!hasNext) {
                    movieBox = null;
                    break;
                }
                z20 box = iterator.next();
                if (box instanceof MovieContainer) {
                    movieBox = (MovieContainer) box;
                    break;
                }
            }
            for (z20 box : movieBox.n()) {
                if (box instanceof MovieHeader) {
                    header = (MovieHeader) box;
                    break;
                }
            }
            // Example: duration 3000 at timescale 600 gives 3000 * 1000 / 600 = 5000 ms. A missing
            // box, a zero timescale or a parse error throws and lands in the catch, which returns
            // 0.
            return this.duration = header.getDuration() * 1000L / header.getTimescale();
        } catch (RuntimeException | IOException e) {
            return 0L;
        }
    }
}
