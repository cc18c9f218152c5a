package ads.internal;

/** A Provider that builds its instance when asked. */
public interface Factory<T> extends Provider<T> {
    /**
     * Unlike InstanceProvider, get may build a new object each time.
     */
    @Override
    T get();
}
