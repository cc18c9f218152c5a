/*
 * Supplies wall-clock milliseconds as a TimeSource through a lazily created shared instance.
 */
package app.time;

public class SystemTimeSource implements TimeSource {
    public static SystemTimeSource instance;

    public static SystemTimeSource getInstance() {
        if (instance == null) {
            instance = new SystemTimeSource();
        }
        return instance;
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
