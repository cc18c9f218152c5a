package app.measurement;

/** A clock read in microseconds. */
public interface TimeSource {
    /**
     * Returned in microseconds, not milliseconds or nanoseconds.
     */
    long getTime();
}
