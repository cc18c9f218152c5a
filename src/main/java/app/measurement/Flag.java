package app.measurement;

/** A named flag of a {@link FlagFactory}; nothing overrides it, so it reads its default. */
public final class Flag<T> {
    public final String name;
    private final T defaultValue;

    Flag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /**
     * Always returns the default passed in; the name plays no part in the value.
     */
    public T get() {
        return defaultValue;
    }
}
