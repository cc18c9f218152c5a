package app.measurement;

/** Factories for {@link Supplier}. */
public final class Suppliers {
    /**
     * Only static factories; never instantiated.
     */
    private Suppliers() {}

    /** A supplier that always returns the given instance. */
    public static <T> Supplier<T> wrap(T instance) {
        // Returns the same captured instance on every call, including null.
        return () -> instance;
    }

    /** A supplier that asks the delegate once and returns that value from then on. */
    public static <T> Supplier<T> memoize(Supplier<T> delegate) {
        return new MemoizedSupplier<>(delegate);
    }
}
