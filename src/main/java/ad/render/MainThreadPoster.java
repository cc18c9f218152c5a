/*
 * Lazily created singleton that queues runnables onto the main thread through one Handler bound to
 * the main looper.
 */
package ad.render;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadPoster {

    public final Handler mainHandler;

    public MainThreadPoster() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static final class MainThreadHolder {
        public static final MainThreadPoster INSTANCE = new MainThreadPoster();
    }

    public static MainThreadPoster getInstance() {
        return MainThreadHolder.INSTANCE;
    }

    public final void post(Runnable task) {
        // Returns at once; the task runs later on the main thread, even when called from it.
        mainHandler.post(task);
    }
}
