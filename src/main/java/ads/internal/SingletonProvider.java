package ads.internal;

/** Asks the wrapped provider once and hands the same instance to every later get. */
public final class SingletonProvider<T> implements Provider<T> {
    public final Provider<T> provider;
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built instance, not a
     * half-published one.
     */
    public volatile T instance;

    private SingletonProvider(Provider<T> provider) {
        this.provider = provider;
    }

    public static <T> Provider<T> of(Provider<T> provider) {
        return new SingletonProvider<>(provider);
    }

    @Override
    public T get() {
        T result = this.instance;
        // The lock is taken only while nothing is cached. A null result from the wrapped provider
        // is never cached, so that provider is asked again on the next get.
        if (result == null) {
            synchronized (this) {
                result = this.instance;
                if (result == null) {
                    result = this.provider.get();
                    this.instance = result;
                }
            }
        }
        return result;
    }
}
