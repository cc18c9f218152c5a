package ads.internal;

/** A setting with a fixed value. */
public final class Flag<T> {
    /**
     * Final, so a flag's value never changes after construction.
     */
    public final T value;

    public Flag(T value) {
        this.value = value;
    }

    public T get() {
        return this.value;
    }
}
