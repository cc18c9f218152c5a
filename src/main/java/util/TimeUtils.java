package util;

import java.util.TimeZone;

/**
 * Times in local milliseconds: the UTC clock plus the device time zone's offset.
 */
public class TimeUtils {
    public static long baseTime() {
        return System.currentTimeMillis();
    }

    public static long offset() {
        // Includes daylight saving at the current instant; UTC+2 gives 7200000.
        return TimeZone.getDefault().getOffset(baseTime());
    }

    public static long now() {
        // Not a UTC epoch; don't compare it with currentTimeMillis.
        return baseTime() + offset();
    }
}
