/*
 * Creates fixed-size executors with an unbounded queue whose idle threads, core ones included,
 * exit after 60 seconds. The single-thread and default executors are one-thread pools made by the
 * same method.
 */
package ads.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolFactory implements ExecutorFactory {
    @Override
    public final ExecutorService newThreadPool(int threads, ThreadFactory threadFactory, int poolType) {
        // Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait in line
        // instead of starting threads beyond the given count.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(threads, threads, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Lets even core threads end after 60 seconds idle, so an unused pool shrinks to zero
        // threads and restarts them on demand.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot cast back to it and change
        // its pool settings.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    @Override
    public final ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, int poolType) {
        return newThreadPool(1, threadFactory, 1);
    }

    @Override
    public final ExecutorService newDefaultExecutor(int poolType) {
        // Uses the platform default thread factory, unlike the other two methods, which take the
        // caller's.
        return newThreadPool(1, Executors.defaultThreadFactory(), 2);
    }

    public ThreadPoolFactory(ExecutorFactoryHolder holder) {
    }
}
