package ads.internal;

/** Supplies an instance of T. */
public interface Provider<T> {
    /**
     * Whether an instance is new or shared depends on the implementation; SingletonProvider shares
     * one.
     */
    T get();
}
