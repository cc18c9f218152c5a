/*
 * nowMicros reads getTime from whatever TimeSource the INSTANCE's memoized supplier returns; each
 * instance builds its own wrapped, memoized TimeSupplier in its constructor.
 */
package app.measurement;

public final class ElapsedClock implements Supplier<TimeSource> {
    public static final ElapsedClock INSTANCE = new ElapsedClock();
    public final Supplier<TimeSource> clock;

    public ElapsedClock() {
        Supplier base = Suppliers.wrap(new TimeSupplier());
        clock = Suppliers.memoize(base);
    }

    public static long nowMicros() {
        return INSTANCE.get().getTime();
    }

    @Override
    public final TimeSource get() {
        return clock.get();
    }
}
