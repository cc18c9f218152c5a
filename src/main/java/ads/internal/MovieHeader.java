package ads.internal;

import com.google.android.gms.internal.ads.z20;

import java.nio.ByteBuffer;

/** The mvhd box. Version 1 has 64-bit times and duration, version 0 32-bit ones. */
public final class MovieHeader implements z20 {
    public final long timescale;
    public final long duration;

    public MovieHeader(ByteBuffer content) {
        // The box starts with a one-byte version, then three bytes of flags.
        int version = content.get() & 0xFF;
        // Skips the flags and the creation and modification times.
        content.position(content.position() + 3 + (version == 1 ? 16 : 8));
        // Unsigned, so 0xFFFFFFFF gives 4294967295, not -1.
        this.timescale = content.getInt() & 0xFFFFFFFFL;
        // Seconds are duration / timescale; for example 90000 / 600 gives 150.
        this.duration = version == 1 ? content.getLong() : content.getInt() & 0xFFFFFFFFL;
    }

    public long getDuration() {
        return this.duration;
    }

    public long getTimescale() {
        return this.timescale;
    }
}
