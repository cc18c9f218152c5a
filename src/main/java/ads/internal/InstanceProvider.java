package ads.internal;

/** Provides one instance fixed when it is made. */
public final class InstanceProvider<T> implements Provider<T> {
    public final T instance;

    /**
     * Private, so instances come only from of.
     */
    private InstanceProvider(T instance) {
        this.instance = instance;
    }

    public static <T> InstanceProvider<T> of(T instance) {
        return new InstanceProvider<>(instance);
    }

    @Override
    public T get() {
        // The same instance on every call, null included if one was passed.
        return this.instance;
    }
}
