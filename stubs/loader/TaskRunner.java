// Stand-in for the partner ad SDK's task runner: runs tasks on the main thread.
package loader;

import android.os.Handler;
import android.os.Looper;

public class TaskRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void execute(Runnable task) {
        MAIN.post(task);
    }
}
