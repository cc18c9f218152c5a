package app.measurement;

import android.os.SystemClock;

/** Time elapsed since boot, in microseconds. */
public final class TimeSupplier implements TimeSource {
    @Override
    public long getTime() {
        // Includes deep sleep; 2_500_000 ns becomes 2_500 microseconds.
        return SystemClock.elapsedRealtimeNanos() / 1000L;
    }
}
