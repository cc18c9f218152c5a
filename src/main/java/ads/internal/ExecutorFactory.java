/*
 * Creates ExecutorServices in three shapes: a pool with a given thread count, a single thread, or
 * a default. Each call takes an int poolType.
 */
package ads.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
    ExecutorService newThreadPool(int threads, ThreadFactory threadFactory, int poolType);

    ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, int poolType);

    ExecutorService newDefaultExecutor(int poolType);
}
