/*
 * Builds, for each ad event type, a set that registers one CompositeAdListener with the executor
 * it should run on. Every typed method hands off to wrap, whose flag check decides whether
 * anything is registered at all. The generic parameter lets the same composite object be returned
 * under each listener interface.
 */
package ads.internal;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerSets {
    public static final Set<ListenerExecutorPair<AdClickListener>> clickListeners(CompositeAdListener listener, Executor executor) {
        return wrap(listener, executor);
    }

    public static final Set<ListenerExecutorPair<AdClosedListener>> closedListeners(CompositeAdListener listener, Executor executor) {
        return wrap(listener, executor);
    }

    public static final Set<ListenerExecutorPair<AdLifecycleListener>> lifecycleListeners(CompositeAdListener listener, Executor executor) {
        return wrap(listener, executor);
    }

    public static final Set<ListenerExecutorPair<AdImpressionListener>> impressionListeners(CompositeAdListener listener, Executor executor) {
        return wrap(listener, executor);
    }

    public static final Set<ListenerExecutorPair<AdLoadedListener>> loadedListeners(CompositeAdListener listener, Executor executor) {
        return wrap(listener, executor);
    }

    public static final Set<ListenerExecutorPair<AppEventListener>> appEventListeners(CompositeAdListener listener, Executor executor) {
        return wrap(listener, executor);
    }

    public static final Set<ListenerExecutorPair<AdOpenedListener>> openedListeners(CompositeAdListener listener, Executor executor) {
        return wrap(listener, executor);
    }

    public static final Set<ListenerExecutorPair<AdFailedListener>> failedListeners(CompositeAdListener listener, Executor executor) {
        return wrap(listener, executor);
    }

    public static final Set<ListenerExecutorPair<VideoEventListener>> videoEventListeners(CompositeAdListener listener, Executor executor) {
        return wrap(listener, executor);
    }

    /** Wraps the listener with its executor when the flag is on, else returns an empty set. */
    public static final <T> Set<ListenerExecutorPair<T>> wrap(T listener, Executor executor) {
        // The flag is read on every call, so toggling it affects only sets built afterward, and
        // sets already returned keep their contents. Both results are immutable: the singleton
        // holds exactly one pair, and adding to either one throws UnsupportedOperationException.
        if (AdFlags.listenerSetsEnabled.get().booleanValue()) {
            return Collections.singleton(new ListenerExecutorPair<>(listener, executor));
        }
        return Collections.emptySet();
    }
}
