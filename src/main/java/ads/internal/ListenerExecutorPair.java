package ads.internal;

import java.util.concurrent.Executor;

/** A listener with the executor its callbacks run on. */
public final class ListenerExecutorPair<T> {
    public final T listener;
    public final Executor executor;

    /**
     * Both are final and kept as passed, without null checks.
     */
    public ListenerExecutorPair(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
