package executor;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs SDK work on one background thread, in the order it was handed in.
 */
public class TaskExecutor {
    private static TaskExecutor instance;
    /**
     * One thread, so tasks run one at a time in the order handed in.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TaskExecutor");
        // A daemon thread does not keep the runtime from exiting.
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    /**
     * The activity is the caller's; the task itself keeps what it needs of it.
     */
    public void execute(Activity activity, Runnable task) {
        executor.execute(task);
    }
}
