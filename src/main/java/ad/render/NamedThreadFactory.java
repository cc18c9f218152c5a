package ad.render;

import java.util.concurrent.ThreadFactory;

/**
 * Gives every thread it makes the same name, so a scheduler's thread can be told apart.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Threads inherit daemon status and priority from the creating thread; neither is set
        // here.
        return new Thread(runnable, name);
    }
}
