/*
 * Mutable holder for a single long timestamp that starts at 0 and has no synchronization.
 */
package ads.internal;

public final class TimestampHolder {
    public long timestamp;
}
