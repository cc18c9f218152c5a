/*
 * Process-wide execution targets, created when the class loads: mainHandler posts to the UI
 * thread, and executor is a cached pool that adds threads on demand and reuses idle ones.
 */
package ad.webview;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPools {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Runs the view-log uploads one after another.
     */
    public static final Executor rawExecutor = Executors.newSingleThreadExecutor();
}
