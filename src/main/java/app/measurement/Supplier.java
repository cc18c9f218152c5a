package app.measurement;

/** Supplies a value of type T. */
public interface Supplier<T> {
    /**
     * Called each time a value is needed; memoized suppliers return one value.
     */
    T get();
}
